/*
 * A custom view that draws text strings centred on a row of evenly spaced horizontal slots at
 * mid-height, and animates them between slots. Slot positions and text size come from the view's
 * width and height, which are only known at the first onDraw, so init runs a second time there.
 * Callers either pick one string and its start slot through drawUpdater or arcFlyUpdater, or store
 * strings with their slots through arrayUpdater and then call arrayMover. The showSignal and
 * arraySignal flags decide what onDraw paints. Each animation moves the whole view by the gap
 * between two slots over 1000 ms and keeps its end state.
 */
package ru.mimera.polynomial.set_theory.theory_10;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;

import ru.mimera.polynomial.set_theory.ArcTranslateAnimation;

public class View_theory_simb extends View {

    /**
     * Slot index for each string in arrayValues, matched by position; onDraw reads arrayValues[i]
     * for every i of this array, so arrayValues must be at least as long.
     */
    int[] arrayPositions;
    String[] arrayValues;

    String st_a;
    /**
     * X centre of each slot, rebuilt by init; every animation offset is a difference of two
     * entries.
     */
    float[] positions_x;
    /**
     * Slot where the single string is drawn; moves are measured from this slot.
     */
    int start_x;
    int textColor = Color.BLACK;

    boolean showSignal = false;
    boolean arraySignal = false;

    float screenX, screenY;
    /**
     * Stays true until the first onDraw has read the real view size.
     */
    boolean screenGet = true;
    boolean portraitMode;

    /**
     * Number of slots; slot indices passed by callers must lie in 0..14.
     */
    int here_positions = 15;

    float textSize;

    Paint paint;

    TranslateAnimation translateAnimation;
    ArcTranslateAnimation arcTranslateAnimation;
    AlphaAnimation hideAnimation;
    AlphaAnimation riseAnimation;
    // Объект для нескольких одновременных анимаций
    AnimationSet animationSet;

    /**
     * Constructors run before layout, so screenX and screenY are still 0. That picks the portrait
     * branch with textSize 0, and every slot lands at x 0 until onDraw calls init again.
     */
    public View_theory_simb(Context context) {
        super(context);
        init(here_positions);
    }

    public View_theory_simb(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(here_positions);
    }

    public View_theory_simb(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(here_positions);
    }

    public void init(int positions) {

        // Landscape uses width/28, portrait uses height/40; for example a 1080 by 1920 view is
        // portrait and gets 1920 / 40 = 48.
        if (screenX > screenY) {
            portraitMode = false;
            textSize = screenX / 28;
        } else {
            portraitMode = true;
            textSize = screenY / 40;
        }

        paint = new Paint();

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        // Задание параметров для анимации затухания и появления букв
        riseAnimation = new AlphaAnimation(0, 1);
        // Fill-after keeps the final alpha once the animation ends, so a faded-out letter stays
        // hidden and a faded-in one stays visible.
        riseAnimation.setFillAfter(true);
        riseAnimation.setDuration(1000);

        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setFillAfter(true);
        hideAnimation.setDuration(1000);

        // Three text sizes of margin on each side. With width 1080, size 48 and 15 slots, the line
        // is 792 and the step is 56.6, so the slots run from 144 to 936.
        float work_line = screenX - textSize * 6;
        // positions must be at least 2, or this divides by zero and the slots are not finite.
        float work_step = work_line / (positions - 1);
        positions_x = new float[positions];

        for (int i = 0; i < positions; i++) {
            positions_x[i] = (textSize * 3) + i * work_step;
        }
    }

    // Управление анимацией
    public void drawUpdater(String text, int start_x, int stop_x, int animation_type, boolean showSignal) {

        // Запоминаем текст из переданных параметров для последующего использования при рисовании
        st_a = text;

        // onDraw draws at this start slot while the animation shifts the drawn result toward
        // stop_x.
        this.start_x = start_x;
        this.showSignal = showSignal;

        // Type 1 moves, 2 fades out, 3 fades in, 4 moves and fades out, 5 moves and fades in; any
        // other value starts nothing but still updates the text and the flag.
        switch (animation_type) {

            case 1: // Анимация без скрытия и появления буквы, только передвижение
                // The x offset is the slot gap; from slot 2 to slot 5 with a step of 56.6 it is
                // 169.8 px.
                translateAnimation = new TranslateAnimation(
                        0, positions_x[stop_x] - positions_x[start_x],
                        0, 0);

                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                startAnimation(translateAnimation);

                break;

            case 2:
                // The shared hideAnimation instance made in init is reused on each call.
                startAnimation(hideAnimation);
                break;

            case 3:
                startAnimation(riseAnimation);
                break;

            case 4: // Уезд буквы и исчезновение

                translateAnimation = new TranslateAnimation(
                        0, positions_x[stop_x] - positions_x[start_x],
                        0, 0);

                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);

                // With true the set shares one interpolator among its children, so the fade and
                // the move run together over the same second.
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);

                startAnimation(animationSet);
                break;

            case 5: // Вьезд буквы и появление

                translateAnimation = new TranslateAnimation(
                        0, positions_x[stop_x] - positions_x[start_x],
                        0, 0);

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
     * Moves the whole view, so every stored string shifts by the same gap between start_x and
     * stop_x. The type codes here differ from drawUpdater: 1 moves, 2 moves and fades out, 3 moves
     * and fades in.
     */
    public void arrayMover(int start_x, int stop_x, int animation_type, boolean arraySignal) {

        this.start_x = start_x;
        this.arraySignal = arraySignal;
        // Clearing this stops onDraw from also painting the single string over the row.
        showSignal = false;

        switch (animation_type) {
            case 1: // Анимация без скрытия и появления буквы, только передвижение
                translateAnimation = new TranslateAnimation(
                        0, positions_x[stop_x] - positions_x[start_x],
                        0, 0);

                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                startAnimation(translateAnimation);

                break;

            case 2: // Уезд буквы и исчезновение

                translateAnimation = new TranslateAnimation(
                        0, positions_x[stop_x] - positions_x[start_x],
                        0, 0);

                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);

                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);

                startAnimation(animationSet);

                break;

            case 3: // Вьезд буквы и появление

                translateAnimation = new TranslateAnimation(
                        0, positions_x[stop_x] - positions_x[start_x],
                        0, 0);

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

    // Управление анимацией
    public void arcFlyUpdater(int start_x, int stop_x, int animation_type, int anim_way, boolean showSignal) {

        this.showSignal = showSignal;

        this.start_x = start_x;

        // For slots 0 to 4 with step 56.6 and textSize 48, the gap is 226.4, so crossX is 113.2
        // and crossY is -96 upward or 96 downward.
        float crossX;
        float crossY;

        // The arc bends midway between the slots. A negative y is upward
        // on screen.
        if (anim_way == 0) { // Анимация переноса вверх
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY = -textSize * 2;
        } else { //Анимация переноса вниз
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY = textSize * 2;
        }

        // Задаем параметры анимации буквы
        arcTranslateAnimation = new ArcTranslateAnimation(
                0, positions_x[stop_x] - positions_x[start_x],
                0, 0, crossX, crossY);

        // The arc animation is built even when animation_type matches no case, and then it is
        // simply not started.
        arcTranslateAnimation.setFillAfter(true);
        arcTranslateAnimation.setDuration(1000);

        // Type 0 follows the arc only, 1 adds fading out, 2 adds fading in.
        switch (animation_type) {

            case 0: // Базовая анимация переноса вверх или вниз

                startAnimation(arcTranslateAnimation);

                break;

            case 1: // Перенос буквы и ее исчезновение

                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(arcTranslateAnimation);

                startAnimation(animationSet);
                break;

            case 2: // Вьезд буквы и появление

                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(arcTranslateAnimation);

                startAnimation(animationSet);
                break;
        }
    }

    /**
     * Only stores the two array references; it neither sets arraySignal nor redraws, so arrayMover
     * is what makes the row appear.
     */
    public void arrayUpdater(int[] arrayPositions, String[] arrayValues) {

        this.arrayPositions = arrayPositions;
        this.arrayValues = arrayValues;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // The first draw still uses the zero-sized setup. Rerunning init rebuilds the paint, fades
        // and slots from the real size, and invalidate requests a second draw with those values.
        if (screenGet) {

            screenX = getWidth();
            screenY = getHeight();
            screenGet = false;
            init(here_positions);
            invalidate();
        }
        // Если флаг сброшен, то текст не рисуем
        if (showSignal) {
            // Рисуем текст в нужной позиции
            canvas.drawText(st_a, positions_x[start_x], (screenY / 2), paint);
        }
        // Requires arrayUpdater to have run before arraySignal is set, or the loop reads null
        // arrays.
        if (arraySignal) {

            for (int i = 0; i < arrayPositions.length; i++) {
                // drawText treats the y value as the baseline, so the text sits just above the
                // vertical middle of the view.
                canvas.drawText(arrayValues[i], positions_x[arrayPositions[i]], (screenY / 2), paint);
            }
        }
    }
}
