/*
 * Draws one text label at one of twelve horizontal slots and animates it between slots with fades,
 * straight slides or, through arcFlyUpdater, a bent path. The slots and text size come from the
 * view's measured size. The constructors run init while both sizes are still 0, and the first
 * onDraw reads the real width and height, runs init again and requests a redraw. drawUpdater
 * records the label, and both updaters record the starting slot and the show flag, then start a
 * view animation offset by the pixel gap between the start and stop slots. onDraw paints the label
 * at its starting slot only while showSignal is set.
 */
package ru.mimera.polynomial.set_theory.theory_00;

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

    /**
     * Recreated by each init with centred alignment, the current textSize and textColor.
     */
    Paint paint;
    /**
     * Built once per init and reused by drawUpdater, both on their own and inside animation sets.
     */
    AlphaAnimation riseAnimation, hideAnimation;
    TranslateAnimation translateAnimation;
    ArcTranslateAnimation arcTranslateAnimation;
    AnimationSet animationSet;
    float screenX, screenY;
    String st_a;
    /**
     * X coordinate of each slot, filled by init; drawUpdater, arcFlyUpdater and onDraw index it by
     * slot number, so a slot outside 0 to positions-1 throws ArrayIndexOutOfBoundsException.
     */
    float[] positions_x;
    int start_x;
    float textSize;
    /**
     * Read only in init, so a new colour takes effect at the next init, such as the one in the
     * first onDraw.
     */
    int textColor = Color.BLACK;
    /**
     * screenGet starts true so that the first onDraw measures the view; showSignal gates all
     * drawing.
     */
    boolean portraitMode, showSignal = false, screenGet = true;
    int here_positions = 12;

    public View_theory_simb(Context context)
    {
        super(context);
        init(here_positions);
    }
    public View_theory_simb(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(here_positions);
    }
    public View_theory_simb(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(here_positions);
    }

    /**
     * Text size is a twentieth of the width in landscape or a twenty-eighth of the height in
     * portrait. Slots start 2*textSize from the left and are spread over the width minus
     * 3*textSize. Example: 1080 by 600 gives textSize 54, work_line 918, step 76.5, slot 0 at 108
     * and slot 11 at 949.5. When called from a constructor both sizes are 0, so textSize and every
     * slot are 0 until onDraw calls init again.
     */
    public void init(int positions)
    {
        if (screenX > screenY)
        {
            portraitMode = false;
            textSize = screenX / 20;
        }
        else
        {
            portraitMode = true;
            textSize = screenY / 28;
        }
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        riseAnimation = new AlphaAnimation(0.0f, 1.0f);
        riseAnimation.setFillAfter(true);
        riseAnimation.setDuration(1000);

        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setFillAfter(true);
        hideAnimation.setDuration(1000);

        float work_line = screenX - 3 * textSize;
        float work_step = work_line / positions;

        positions_x = new float[positions];
        for (int i = 0; i < positions; i++)
        {
            positions_x[i] = 2 * textSize + i * work_step;
        }

    }

    /**
     * Types 1, 4 and 5 slide by the gap between the stop and start slots, with 4 also fading out
     * and 5 fading in; type 2 fades out and type 3 fades in. Any other type only stores the text
     * and flags. Example: slots 3 to 6 with a step of 76.5 slide 229.5 px. Fill-after keeps the
     * end offset and alpha after the 1000 ms run, while the text itself is still drawn at start_x.
     */
    public void drawUpdater(String text, int start_x, int stop_x, int animation_type, boolean showSignal)
    {
        st_a = text;
        this.start_x = start_x;
        this.showSignal = showSignal;
        switch (animation_type)
        {
            case 1:
                translateAnimation = new TranslateAnimation(0.0f, positions_x[stop_x] - positions_x[start_x], 0.0f, 0.0f);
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
                translateAnimation = new TranslateAnimation(0.0f, positions_x[stop_x] - positions_x[start_x], 0.0f, 0.0f);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);

                // true makes the members of the set share its interpolator.
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);
                break;

            case 5:
                translateAnimation = new TranslateAnimation(0.0f, positions_x[stop_x] - positions_x[start_x], 0.0f, 0.0f);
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
     * Moves the label from start_x to stop_x along an arc. anim_way 0 gives a negative crossY,
     * which is upward on screen; any other value goes downward. crossX is half the distance between
     * the slots, so the bend is midway. Example: textSize 60 gives crossY -120.
     */
    public void arcFlyUpdater(int start_x, int stop_x, int anim_way, boolean showSignal)
    {
        // The text is not changed here, so the label that moves is whatever the last drawUpdater
        // stored.
        this.showSignal = showSignal;
        this.start_x = start_x;
        float crossX, crossY;
        if (anim_way == 0)
        {
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY = - textSize * 2;
        }
        else
        {
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY = textSize * 2;
        }

        arcTranslateAnimation = new ArcTranslateAnimation(0.0f, positions_x[stop_x] - positions_x[start_x], 0.0f, 0.0f, crossX,  crossY);
        arcTranslateAnimation.setFillAfter(true);
        arcTranslateAnimation.setDuration(1000);
        startAnimation(arcTranslateAnimation);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // The size is known only after layout, so the first draw reads it, rebuilds the paint and
        // slots with init, and asks for another draw that uses the new values.
        if (screenGet)
        {
            screenX = getWidth();
            screenY = getHeight();
            screenGet = false;
            init(here_positions);
            invalidate();
        }

        // Drawn at the starting slot with its baseline at half the height; any movement comes from
        // the running animation.
        if (showSignal)
            canvas.drawText(st_a, positions_x[start_x], screenY / 2, paint);
    }

}
