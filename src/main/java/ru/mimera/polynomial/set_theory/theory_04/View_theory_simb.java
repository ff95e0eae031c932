/*
 * Draws text symbols on slots across the view and moves or fades the whole view between them with
 * Android view animations. drawUpdater, arrayMover and arcFlyUpdater store the slot, text and
 * display flags and then start an effect. arrayUpdater stores a row that onDraw shows when
 * arraySignal is set. Because the slots need the view size, init runs once in each constructor
 * with zero size and again on the first draw. Each timed effect lasts 1000 ms and keeps its end
 * state.
 */
package ru.mimera.polynomial.set_theory.theory_04;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import ru.mimera.polynomial.set_theory.ArcTranslateAnimation;

/**
 * Draws one symbol, or a row of symbols, on 17 evenly spaced slots across the width. Animations
 * move the whole view, so a move is the offset from slot start_x to slot stop_x.
 */
public class View_theory_simb extends View {

    int textColor = Color.BLACK;
    Paint paint;
    /**
     * Both are 0 until the first onDraw. In init, a width larger than the height selects the
     * landscape text size.
     */
    float screenX, screenY;
    /**
     * Slot indexes of the row, matched by index with arrayValues. Both arrays are held by
     * reference, so later edits by the caller appear on the next draw.
     */
    int[] arrayPositions;

    /**
     * Pixel X centre of each slot, set by init. While the size is still 0 every entry is 0, so a
     * move built before the first draw has no offset.
     */
    float[] positions_x;
    int here_positions = 17;

    int start_x;
    String st_a;
    String[] arrayValues;

    AlphaAnimation riseAnimation, hideAnimation;
    ArcTranslateAnimation arcTranslateAnimation;
    TranslateAnimation translateAnimation;
    AnimationSet animationSet;

    float textSize;

    boolean portraitMode, showSignal = false, arraySignal = false, screenGet = true;

    public View_theory_simb(Context context) {
        super(context);
        init(here_positions);
    }

    public View_theory_simb(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(here_positions);
    }

    public View_theory_simb(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(here_positions);
    }

    /**
     * Rebuilds text size, paint, both fades and slot positions. Example: 1360 by 680 is wider than
     * tall, so textSize is 1360 / 34 = 40. When the height is equal or larger, screenY / 40 is
     * used.
     */
    public void init(int positions) {

        if (screenX > screenY) {
            portraitMode = false;
            textSize = screenX / 34;
        } else {
            portraitMode = true;
            textSize = screenY / 40;
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        riseAnimation = new AlphaAnimation(0f, 1f);
        riseAnimation.setFillAfter(true);
        riseAnimation.setDuration(1000);

        hideAnimation = new AlphaAnimation(1f, 0f);
        hideAnimation.setFillAfter(true);
        hideAnimation.setDuration(1000);

        // The first slot sits at 2 * textSize, and the rest follow every (screenX - 3 * textSize)
        // / slot count. Example: width 1360 and textSize 40 give work_line 1240 and work_step
        // about 72.94, so slot 0 is at 80 and slot 16 at about 1247.06.
        float work_line = screenX - textSize * 3;
        float work_step = work_line / positions;

        positions_x = new float[positions];

        for (int i = 0; i < positions; i++) {
            positions_x[i] = textSize * 2 + i * work_step;
        }
    }

    /**
     * start_x and stop_x must be slot indexes from 0 to 16. Actions 2 and 3 ignore stop_x, and
     * any other action value only stores the text and flags. arraySignal is left as it is, so both
     * drawings can show at once.
     */
    public void drawUpdater(String text, int start_x, int stop_x, int action, boolean showSignal) {
        // These are stored first, so onDraw places the text at the new slot while the view is
        // offset. A new startAnimation replaces the current one, so offsets from earlier calls do
        // not add up.
        st_a = text;
        this.start_x = start_x;
        this.showSignal = showSignal;

        switch (action) {
            case 1:
                // Shifts by the pixel gap between the slots. Example: slot 0 to slot 16 at width
                // 1360 is about 1167.06 to the right, and a smaller stop_x shifts left.
                translateAnimation = new TranslateAnimation(0,
                        positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                startAnimation(translateAnimation);

                break;
            case 2:
                startAnimation(hideAnimation);
                break;
            case 3:
                startAnimation(riseAnimation);
                break;
            case 4:
                translateAnimation = new TranslateAnimation(0,
                        positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                // With AnimationSet(true) both children use one interpolator, so the fade and the
                // shift run together for 1000 ms.
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);

                break;
            case 5:
                translateAnimation = new TranslateAnimation(0,
                        positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);

                break;
        }
    }

    /**
     * Hides the single symbol and, when arraySignal is true, draws the row from arrayUpdater; the
     * row must be set before that draw.
     */
    public void arrayMover(int start_x, int stop_x, int action, boolean arraySignal) {
        this.start_x = start_x;
        this.arraySignal = arraySignal;
        showSignal = false;

        // These codes differ from drawUpdater: 1 shifts, 2 shifts while fading out, 3 shifts while
        // fading in, and any other value starts nothing.
        switch (action) {
            case 1:
                translateAnimation = new TranslateAnimation(0,
                        positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                startAnimation(translateAnimation);

                break;
            case 2:
                translateAnimation = new TranslateAnimation(0,
                        positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);

                break;
            case 3:
                translateAnimation = new TranslateAnimation(0,
                        positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);

                break;
        }
    }

    /**
     * Moves the symbol from slot start_x to slot stop_x with an ArcTranslateAnimation built from
     * the slot gap, crossX and crossY. Action 0 only moves, 1 adds a fade out and 2 adds a fade
     * in. Other values build the arc without starting it. st_a is left unchanged, so the text from
     * the last drawUpdater call is drawn.
     */
    public void arcFlyUpdater(int start_x, int stop_x, int action, int orientation, boolean showSignal) {

        this.showSignal = showSignal;
        this.start_x = start_x;

        float crossX, crossY;

        if (orientation == 0) {
            // The control offset is half the distance between the slots. Example: textSize 50
            // gives crossY -100 for orientation 0, and +100 for any other value.
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY = -textSize * 2;
        } else {
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY = textSize * 2;
        }
        arcTranslateAnimation = new ArcTranslateAnimation(0,
                positions_x[stop_x] - positions_x[start_x], 0, 0,
                crossX, crossY);

        arcTranslateAnimation.setFillAfter(true);
        arcTranslateAnimation.setDuration(1000);

        switch (action) {
            case 0:
                startAnimation(arcTranslateAnimation);
                break;
            case 1:
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(arcTranslateAnimation);
                startAnimation(animationSet);
                break;
            case 2:
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(arcTranslateAnimation);
                startAnimation(animationSet);
                break;
        }

    }

    /**
     * Only keeps the arrays and draws nothing. arrayMover decides whether they show. values must
     * not be shorter than positions, and each position must be a slot index from 0 to 16.
     */
    public void arrayUpdater(int[] positions, String[] values) {

        this.arrayPositions = positions;
        this.arrayValues = values;

    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {

        // The view size is only known once drawing starts, so layout is recomputed on the first draw
        if(screenGet) {
            screenX = getWidth();
            screenY = getHeight();
            screenGet = false;
            // init now uses the real size, so this frame already draws at the final slots.
            // invalidate requests one further frame.
            init(here_positions);
            invalidate();
        }

        if (showSignal) {
            // The y value is the baseline, and with centred alignment the symbol is centred on its
            // slot with its baseline at mid-height. st_a must be set whenever showSignal is true.
            canvas.drawText(st_a, positions_x[start_x], screenY / 2, paint);
        }

        if (arraySignal) {
            // Runs over arrayPositions and draws each value on the same baseline as the single
            // symbol.
            for(int i = 0; i < arrayPositions.length; i++) {
                canvas.drawText(arrayValues[i], positions_x[arrayPositions[i]], screenY / 2, paint);
            }
        }
    }
}
