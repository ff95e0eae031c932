/*
 * Shows a string or a row of values on a line of evenly spaced slots and moves the whole view
 * between slots with one-second fade and slide animations. Slot coordinates depend on the view
 * size, which is known only at the first onDraw. So init runs from the constructors with zero
 * sizes and again from onDraw with the real width and height. drawUpdater sets one string,
 * arrayUpdater followed by arrayMover sets several values, and these two plus arcFlyUpdater start
 * animations for their listed effect codes; onDraw then paints whatever the two flags enable.
 */
package ru.mimera.polynomial.set_theory.theory_12;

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
    Paint paint;
    float textSize;
    int textColor = Color.BLACK;
    /**
     * When true, onDraw paints st_a at slot start_x; arrayMover clears it so only the values array
     * shows.
     */
    boolean showSignal = false;
    AnimationSet animationSet;
    AlphaAnimation hideAnimation;
    AlphaAnimation riseAnimation;
    TranslateAnimation translateAnimation;
    ArcTranslateAnimation arcTranslateAnimation;
    String st_a;// строка для показа и анимирования
    /**
     * Centre x of each slot, indexed 0..here_positions − 1; every position argument below indexes
     * this array, so values outside 0..13 throw ArrayIndexOutOfBoundsException.
     */
    float[] positions_x; // координаты позиций по оси X

    float screenX, screenY; // размеры view
    boolean portraitMode;
    boolean screenGet = true; // размеры ещё не получены

    /**
     * Slot index where onDraw paints st_a; animations only offset the view from there.
     */
    int start_x; // стартовая позиция движения перемещающегося примера

    int here_positions = 14; // отображаемое количество позиций - сделан через переменную что бы упростить изменение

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


    public void init(int position_number) {
        if (screenX > screenY) {
            portraitMode = false;
            textSize = screenX / 28;// размер шрифта как доля ширины
        } else {
            portraitMode = true;
            textSize = screenY / 40;

        }
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(textColor);  // устанавливаем цвет
        // анимация появления
        riseAnimation = new AlphaAnimation(0.0f, 1.0f);
        riseAnimation.setFillAfter(true);
        riseAnimation.setDuration(1000);
        // анимация исчезновения
        hideAnimation = new AlphaAnimation(1.0f, 0.0f);
        hideAnimation.setFillAfter(true);
        hideAnimation.setDuration(1000);

        // позиции равномерно распределяются по ширине с отступами по краям
        float work_line = screenX - (textSize * 6);
        float work_step = work_line / (position_number - 1);// шаг между позициями
        positions_x = new float[position_number];
        for (int i = 0; i < position_number; i++) {
            positions_x[i] = textSize * 3 + (work_step * i);
        }
    }

    /* показывает строку в позиции current_position; effect: 1 - перемещение, 2 - исчезновение,
     3 - появление, 4 - исчезновение с перемещением, 5 - появление с перемещением */
    public void drawUpdater(String text, int current_position, int next_position, int effect, boolean showSignal) {
        // Effects other than 1..5 start no animation but still replace the text and flag;
        // next_position is read only by the sliding effects 1, 4 and 5.
        st_a = text;


        start_x = current_position;
        this.showSignal = showSignal;
        switch (effect) {
            case 1:
                // Slides the view by the pixel gap between the two slots, e.g. slot 2 to 5 with
                // the 67.7 step moves about 203 px right; fillAfter keeps it there instead of
                // snapping back.
                translateAnimation = new TranslateAnimation(0, positions_x[next_position] - positions_x[current_position], 0, 0);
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
                translateAnimation = new TranslateAnimation(0, positions_x[next_position] - positions_x[current_position], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                // AnimationSet(true) shares one interpolator, so the fade and the slide run
                // together over the same second.
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);
                break;
            case 5:
                translateAnimation = new TranslateAnimation(0, positions_x[next_position] - positions_x[current_position], 0, 0);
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

    // перемещение массива значений; effect: 1 - перемещение, 2 - с исчезновением, 3 - с появлением
    public void arrayMover(int current_position, int next_position, int effect, boolean arraySignal) {
        // The array must be set through arrayUpdater first, because arraySignal true makes onDraw
        // read arrayPositions and arrayValues. Effect codes differ from drawUpdater: 2 fades out
        // and 3 fades in, both while sliding.
        start_x = current_position;
        this.arraySignal = arraySignal;
        showSignal = false;
        switch (effect) {
            case 1:
                translateAnimation = new TranslateAnimation(0, positions_x[next_position] - positions_x[current_position], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                startAnimation(translateAnimation);
                break;
            case 2:
                translateAnimation = new TranslateAnimation(0, positions_x[next_position] - positions_x[current_position], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);
                break;
            case 3:
                translateAnimation = new TranslateAnimation(0, positions_x[next_position] - positions_x[current_position], 0, 0);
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

    /* перемещение по дуге: anim_way == 0 - дуга вверх, иначе вниз;
     effect: 0 - только перемещение, 1 - с исчезновением, 2 - с появлением */
    public void arcFlyUpdater(int current_position, int next_position, int effect, int anim_way, boolean showSignal) {
        this.showSignal = showSignal;
        start_x = current_position;
        float crossX, crossY;
        if (anim_way == 0) {
            // Both branches share crossX, half the slot-index distance scaled by textSize rather
            // than the pixel gap; textSize 40 from slot 2 to 6 gives crossX 80 and crossY −80, a
            // point above the line since view y grows downward.
            crossX = textSize * (next_position - current_position) / 2;
            crossY = -textSize * 2;
        } else {
            crossX = textSize * (next_position - current_position) / 2;
            crossY = textSize * 2;
        }
        // подключение перемещения по дуге
        arcTranslateAnimation = new ArcTranslateAnimation(0, positions_x[next_position] - positions_x[current_position],
                0, 0, crossX, crossY);
        arcTranslateAnimation.setFillAfter(true);
        arcTranslateAnimation.setDuration(1000);
        // Here effect 0 is the plain move, unlike drawUpdater where 0 starts nothing; values other
        // than 0..2 start no animation.
        switch (effect) {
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

    boolean arraySignal = false;
    int[] arrayPositions;
    String[] arrayValues;

    /**
     * Only stores the arrays; nothing is drawn from them until arrayMover sets arraySignal.
     */
    public void arrayUpdater(int[] positions, String[] values)
    {
        // The fields hold the caller's arrays, so later changes by the caller show on
        // the next draw. values must be at least as long as positions.
        arrayPositions = positions;
        arrayValues = values;
    }

    @Override
    protected void onDraw(Canvas c) {
        // при первой отрисовке получаем размеры view и пересчитываем позиции
        if (screenGet) {
            // First draw only: the real size replaces the zeros seen at construction, init
            // rebuilds font and slots, and invalidate requests another pass.
            this.screenX = this.getWidth();
            this.screenY = this.getHeight();
            screenGet = false;
            init(here_positions);
            invalidate();
        }
        if (showSignal) {
            // Text is centred on the slot x with its baseline at half the view height.
            c.drawText(st_a, positions_x[start_x], screenY / 2, paint);
        }
        if (arraySignal) {
            for (int i = 0; i < arrayPositions.length; i++) {
                c.drawText(arrayValues[i], positions_x[arrayPositions[i]], screenY / 2, paint);
            }
        }
    }
}
