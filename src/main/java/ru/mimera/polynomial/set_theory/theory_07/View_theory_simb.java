/*
 * Draws one symbol, or a group of symbols, on a horizontal row of 13 slots and animates it between
 * slots. Slot x-positions depend on the view's size, which is unknown at construction, so init
 * runs once with zero size and again from the first onDraw. drawUpdater and arcFlyUpdater set a
 * single text and start a straight or arc move, a fade, or both. arrayUpdater with arrayMover
 * shows a whole array of symbols at fixed slots and shifts them together. onDraw paints whichever
 * of the two is switched on, at the vertical centre of the view.
 */
package ru.mimera.polynomial.set_theory.theory_07;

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

    // ОПРЕДЕЛЯЕМ ПЕРЕМЕННЫЕ ANIMATION

    TranslateAnimation translateAnimation;
    AnimationSet animationSet;
    AlphaAnimation riseAnimation, hideAnimation;
    ArcTranslateAnimation arcTranslateAnimation;

    // ОПРЕДЕЛЯЕМ СЛУЖЕБНЫЕ НАСТРОЙКИ ЛЭЙБЛОВ

    int start_x;
    /**
     * Copied into paint only in init, so a change shows only after init runs again.
     */
    int textColor = Color.BLACK;
    float textSize;
    /**
     * When true, onDraw draws st_a at slot start_x.
     */
    boolean showSignal = false;

    String st_a;
    int[] arrayPositions;
    String[] arrayValues;
    /**
     * When true, onDraw draws arrayValues at their slots; arrayPositions must then be set.
     */
    boolean arraySignal = false;

    float screenX, screenY;
    /**
     * Stays true until the first onDraw reads the real width and height.
     */
    boolean screenGet = true;

    /**
     * Number of slots across the row; slot indices passed to the movers must lie in 0 to 12.
     */
    int here_positions = 13;

    /**
     * Centre x of each slot in pixels, rebuilt by init.
     */
    float[] positions_x;

    Paint paint;
    boolean portraitMode;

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
     * Sizes the text and the slot grid from screenX and screenY. Before the first onDraw both are
     * 0, so textSize and every slot position come out as 0.
     */
    public void init(int positions) {

        // ОПРЕДЕЛЯЕМ РАЗМЕРЫ ШРИФТА И ТИП ОРИЕНТАЦИИ

        if (screenX > screenY) {
            portraitMode = false;
            // Landscape uses a twentieth of the width for text and portrait a fortieth of the
            // height; for example, 1080×1920 gives textSize 48.
            textSize = screenX / 20;
        } else {
            portraitMode = true;
            textSize = screenY / 40;
        }

        // ОПРЕДЕЛЯЕМ ЗНАЧЕНИЯ БАЗОВЫХ ПЕРЕМНЫХ

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        // ИНИЦИАЛИЗИРУЕМ ПОКАЗАТЕЛИ АНИМАТОРОВ

        riseAnimation = new AlphaAnimation(0, 1);
        // Fade in and fade out last one second each and keep their end state; the same two objects
        // are reused by every combined animation.
        riseAnimation.setFillAfter(true);
        riseAnimation.setDuration(1000);

        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setFillAfter(true);
        hideAnimation.setDuration(1000);

        // ОПРЕДЕЛЯЕМ ПОЗИЦИИ ЛЕЙБЛОВ ПО ПРИНЯТОМУ ЧИСЛУ ПОЗИЦИЙ

        float work_line = screenX - textSize * 3;
        // Slots start at 2×textSize and share the width left after 3×textSize of margin. With
        // width 1080 and textSize 48, work_line is 936 and the step is 72, so slot 0 sits at 96
        // and slot 12 at 960.
        float work_step = work_line / positions;

        positions_x = new float[positions];

        for (int i = 0; i < positions; i++){
            positions_x[i] = textSize * 2 + i * work_step;
        }
    }

    // ПЕРЕДАТЧИК ОСНОВНЫХ ДАННЫХ УСТАНОВОК

    public void drawUpdater(String text, int start_x, int stop_x, int animation_type, boolean showSignal){

        // ОПРЕДЕЛЯЕМ ЗНАЧЕНИЕ ПЕРЕМЕННЫХ, ХРАНЯЩИХ РЕЗУЛЬТАТЫ АНИМАЦИИ

        st_a = text;
        // The label is always drawn at start_x; a move only offsets it visually by the distance to
        // stop_x, and setFillAfter keeps that offset. Types outside 0 to 5 change the text without
        // animating.
        this.start_x = start_x;
        this.showSignal = showSignal;

        // ВЫПОЛНЯЕМ СТАРТ АНИМАЦИИ ПО ТИПУ АНИМАЦИИ

        switch (animation_type){
            case 0:

                // АНИМАЦИИ НЕТ - ПРОСТОЕ ИЗМЕНЕНИЕ

                break;
            case 1:

                // ДВИГАЕМ ЛЕЙБЛ ПО ЭКРАНУ

                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                this.startAnimation(translateAnimation);

                break;
            case 2:

                // ДЕЛАЕМ ЛЕЙБЛ НЕВИДИМЫМ

                this.startAnimation(hideAnimation);

                break;
            case 3:

                // ДЕЛАЕМ ЛЕЙБЛ ВИДИМЫМ

                this.startAnimation(riseAnimation);

                break;
            case 4:

                // ДЕЛАЕМ НЕВИДИМЫМ И ДВИГАЕМ

                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);

                // AnimationSet(true) shares one interpolator between the fade and the move, so
                // both progress together.
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);

                this.startAnimation(animationSet);

                break;
            case 5:

                // ДЕЛАЕМ ВИДИМЫМ И ДВИГАЕМ

                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);

                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(translateAnimation);

                this.startAnimation(animationSet);

                break;
        }
    }

    /**
     * Shows the group set by arrayUpdater and hides the single text. The whole view shifts by one
     * offset, so every symbol keeps its spacing; type 2 fades out and type 3 fades in while
     * moving.
     */
    public void arrayMover(int start_x, int stop_x, int animation_type, boolean arraySignal){

        this.start_x = start_x;
        this.arraySignal = arraySignal;
        showSignal = false;

        switch (animation_type){
            case 0:

                // АНИМАЦИИ НЕТ - ПРОСТОЕ ИЗМЕНЕНИЕ

                break;
            case 1:

                // ДВИГАЕМ ЛЕЙБЛ ПО ЭКРАНУ

                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                this.startAnimation(translateAnimation);

                break;
            case 2:

                // ДЕЛАЕМ НЕВИДИМЫМ И ДВИГАЕМ

                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);

                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);

                this.startAnimation(animationSet);

                break;
            case 3:

                // ДЕЛАЕМ ВИДИМЫМ И ДВИГАЕМ

                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);

                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(translateAnimation);

                this.startAnimation(animationSet);

                break;
        }
    }

    /**
     * Moves the view from start_x to stop_x with an ArcTranslateAnimation given a bend point.
     * animation_type 0 only moves, 1 also fades out, 2 also fades in, and other values start
     * nothing.
     */
    public void arcFlyUpdater(int start_x, int stop_x, int animation_type, int anim_way, boolean showSignal){

        this.showSignal = showSignal;
        this.start_x = start_x;

        // ОПРЕДЕЛЯЕМ ТОЧКУ ИЗГИБА ДУГИ: ВВЕРХ ПРИ anim_way == 0, ИНАЧЕ ВНИЗ

        float crossX;
        float crossY;

        if (anim_way == 0){
            // The bend offset is in pixels: half the distance between the slots. For example,
            // textSize 30 gives crossY -60 (above the row); any anim_way other than 0 gives +60
            // (below).
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY = -textSize * 2;
        }else{
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY = textSize * 2;
        }

        arcTranslateAnimation = new ArcTranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0, crossX, crossY);
        arcTranslateAnimation.setFillAfter(true);
        arcTranslateAnimation.setDuration(1000);

        switch (animation_type){
            case 0:

                // ДЕЛАЕМ ТОЛЬКО ЗАПУСК АНИМАЦИИ ПЕРЕНОСА

                this.startAnimation(arcTranslateAnimation);

                break;
            case 1:

                // ДЕЛАЕМ НЕВИДИМЫМ И ДВИГАЕМ ПО ДУГЕ

                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(arcTranslateAnimation);

                this.startAnimation(animationSet);

                break;
            case 2:

                // ДЕЛАЕМ ВИДИМЫМ И ДВИГАЕМ ПО ДУГЕ

                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(arcTranslateAnimation);

                this.startAnimation(animationSet);

                break;
        }
    }

    public void arrayUpdater(int[] arrayPositions, String[] arrayValues){

        // The field holds the caller's array. Both arrays must have the same length, since onDraw
        // indexes arrayValues by each index of arrayPositions.
        this.arrayPositions = arrayPositions;
        this.arrayValues = arrayValues;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // ПОЛУЧАЕМ РАЗМЕРЫ ВЬЮ

        if (screenGet) {
            // The first draw captures the laid-out size, rebuilds the paint and slots through
            // init, and requests one more draw so the text appears at the new positions.
            screenX = this.getWidth();
            screenY = this.getHeight();
            screenGet = false;
            init(here_positions);
            this.invalidate();
        }

        // В ЗАВИСИМОСТИ ОТ ТОГО, ЕСТЬ ЛИ ПРАВО ОТОБРАЖЕНИЯ СИМВОЛА И ТИП ЛЕЙБЛА - ВЫВОДИМ ИЛИ ПРЯЧЕМ

        if (showSignal) {

            // The paint centres text, so x is the slot centre; y is the baseline at half the
            // view's height.
            canvas.drawText(st_a, positions_x[start_x], screenY / 2, paint);

        }

        if (arraySignal){

            // Each value is drawn at the slot given by the matching arrayPositions entry; for
            // example, step 0 puts '(' at slot 2 and ')' at slot 11.
            for (int i = 0; i < arrayPositions.length; i++){
                canvas.drawText(arrayValues[i], positions_x[arrayPositions[i]], screenY / 2, paint);
            }
        }
    }
}
