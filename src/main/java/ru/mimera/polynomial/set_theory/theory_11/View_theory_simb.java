/*
 * Draws one text label, or a row of labels, on a horizontal line of evenly spaced slots, and
 * animates the whole view between slots with fades and straight or arc-shaped moves. init derives
 * the text size and the slot x-coordinates from screenX and screenY. Those are zero during
 * construction, so the first onDraw reads the real size, reruns init and invalidates. The updater
 * methods store what to draw (text, start slot, visibility flags) and start an animation whose
 * horizontal offset is the distance between two slot coordinates. onDraw always paints at the
 * start slot, and fill-after keeps the moved or faded result on screen.
 */
package ru.mimera.polynomial.set_theory.theory_11;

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

public class View_theory_simb extends View {

    AnimationSet animationSet;
    Paint paint;
    ArcTranslateAnimation arcTranslateAnimation;
    /**
     * Slot indices for array mode, one per label. They are read in parallel with arrayValues by
     * index.
     */
    int[] arrayPositions;
    /**
     * Centre x of each slot in pixels. It is rebuilt by every init call.
     */
    float[] positions_x;
    AlphaAnimation riseAnimation, hideAnimation;
    String st_a;
    TranslateAnimation translateAnimation;
    /**
     * A slot index into positions_x, not a pixel value.
     */
    int start_x;
    float textSize;
    int textColor = Color.BLACK;
    boolean showSignal = false;
    boolean arraySignal = false;
    /**
     * True until the first onDraw has measured the view.
     */
    boolean screenGet = true;
    float screenX, screenY;
    /**
     * Number of slots, so valid slot indices are 0 to 16.
     */
    int here_positions = 17;
    boolean portraitMode;
    String[] arrayValues;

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
     * When it is called from a constructor, screenX and screenY are still 0. The else branch then
     * runs, textSize becomes 0 and every slot is at x 0. The usable values come from the rerun in
     * onDraw. Because that rerun creates a new Paint with the current textColor, a textColor set
     * before the first draw takes effect.
     */
    public void init(int positions) {

        // A view wider than tall counts as landscape and scales text by width/28. Otherwise text
        // scales by height/40. For example, 1080 by 1920 gives portrait and textSize 48.
        if (screenX > screenY) {
            portraitMode = false;
            textSize = screenX / 28;
        } else {
            portraitMode = true;
            textSize = screenY / 40;
        }

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        // Both fade animations are created once and reused by every later call. Fill-after keeps
        // the final alpha once the second has passed.
        riseAnimation = new AlphaAnimation(0, 1);
        riseAnimation.setFillAfter(true);
        riseAnimation.setDuration(1000);

        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setFillAfter(true);
        hideAnimation.setDuration(1000);

        // Slots start at 2*textSize and are spaced evenly over the width minus 3*textSize. With
        // width 1080 and textSize 48, work_line is 936, the step is about 55.06, slot 0 is at 96
        // and slot 16 at about 976.9.
        float work_line = screenX - 3 * textSize;
        float work_step = work_line / positions;

        positions_x = new float[positions];
        for (int i = 0; i < positions; i++) {
            positions_x[i] = 2 * textSize + i * work_step;
        }
    }

    /**
     * @param animation_type - вид анимации
     *                       0 - просто вывод значения
     *                       1 - перемещение
     *                       2 - скрытие
     *                       3 - проявление
     *                       4 - перемещение со скрытием
     *                       5 - перемещение с проявлением
     */
    public void drawUpdater(String text, int start_x, int stop_x, int animation_type, boolean showSignal) {
        // Types 0 and unknown values start no animation and call no invalidate, so the stored text
        // shows on the next redraw. start_x and stop_x must be valid slot indices, or positions_x
        // throws.
        st_a = text;
        this.start_x = start_x;
        this.showSignal = showSignal;

        switch (animation_type) {
            case 1:
                // The offset is only horizontal. With the slots above, moving from slot 6 to slot
                // 2 gives 96+2*55.06 minus 96+6*55.06, about -220 px.
                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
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
                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                // The set starts the fade and the move together. Fill-after on the set keeps the
                // label at the target slot with its final alpha.
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);
                break;
            case 5:
                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);
                break;
            default:
                break;
        }
    }

    /**
     * @param animation_type - вид анимации 0 - просто вывод значения 1 - перемещение 2 - перемещение со скрытием
     *                       3 - перемещение с проявлением
     */
    public void arrayMover(int start_x, int stop_x, int animation_type, boolean arraySignal) {
        // The type numbers differ from drawUpdater: here 2 means move while hiding and 3 means
        // move while rising. Clearing showSignal leaves only the array labels drawn, and they all
        // move by one offset because the whole view is animated.
        this.start_x = start_x;
        this.arraySignal = arraySignal;
        showSignal = false;

        switch (animation_type) {
            case 1:
                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                startAnimation(translateAnimation);
                break;
            case 2:
                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);
                break;
            case 3:
                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);
                break;
            default:
                break;
        }

    }

    /**
     * @param animation_type - вид анимации 0 - просто перемещение 1 - перемещение со скрытием 2 - перемещение с проявлением
     * @param anim_way       - направление дуги 0 - вверх 1 - в низ
     */
    public void arcFlyUpdater(int start_x, int stop_x, int animation_type, int anim_way, boolean showSignal) {
        this.showSignal = showSignal;
        this.start_x = start_x;
        float crossX;
        float crossY;
        if (anim_way == 0) {
            // crossX and crossY are passed as the last two arguments of ArcTranslateAnimation.
            // crossX is half the distance between the slots. With textSize 48 crossY is -96, which is
            // upward since screen Y grows downward. Any anim_way other than 0 takes the downward
            // branch.
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY = -2 * textSize;
        } else {
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY = 2 * textSize;
        }
        // The end point is the same as for a straight move, a horizontal offset with no vertical
        // change, and the crossing point computed above is added.
        arcTranslateAnimation = new ArcTranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0, crossX, crossY);
        arcTranslateAnimation.setFillAfter(true);
        arcTranslateAnimation.setDuration(1000);

        // The numbering is shifted against drawUpdater: 0 is a plain arc, 1 hides while moving, 2
        // rises while moving.
        switch (animation_type) {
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
            default:
                break;
        }
    }

    /**
     * Keeps the caller's arrays as given. arrayValues needs at least as many entries as
     * arrayPositions, and each position must be a valid slot index. It has to be called before
     * arraySignal is set true.
     */
    public void arrayUpdater(int[] arrayPositions, String[] arrayValues) {
        this.arrayPositions = arrayPositions;
        this.arrayValues = arrayValues;
    }


    @Override
    protected void onDraw(Canvas canvas) {

        // The first draw runs with slots at 0, then re-initialises with the measured size and asks
        // for another frame.
        if (screenGet) {
            screenX = getWidth();
            screenY = getHeight();
            screenGet = false;
            init(here_positions);
            invalidate();
        }

        if (showSignal) {
            // The baseline is at half the view height. st_a must be non-null whenever showSignal
            // is true.
            canvas.drawText(st_a, positions_x[start_x], screenY / 2, paint);
        }

        if (arraySignal) {
            // Each value is drawn at its own slot, all on the same baseline.
            for (int i = 0; i < arrayPositions.length; i++) {
                canvas.drawText(arrayValues[i], positions_x[arrayPositions[i]], screenY / 2, paint);
            }
        }
    }
}
