package ru.mimera.polynomial.set_theory.theory_02;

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
 * Отрисовка и управление анимацией элемента на view кажного из
 * информационных полей.
 * Каждый отдельный кадрик описан отдельным элементом.
 */

public class View_theory_simb extends View {
    //переменные вьюхи - для успешной анимации
    Paint paint;
    /**
     * Both stay 0 until the first onDraw. The init run from the constructors therefore yields
     * textSize 0 and every position 0.
     */
    float screenX; //размер по x
    float screenY;
    float[] positions_x; // хранилище для х позиций анимируемого объекта
    float textSize;
    int textColor = Color.BLACK;
    String st_a; // отображаемый символ
    boolean showSignal = false; // сигнал к отрисовке элемента
    AnimationSet animationSet;
    TranslateAnimation translateAnimation;
    AlphaAnimation hideAnimation, riseAnimation;
    ArcTranslateAnimation arcTranslateAnimation;
    boolean portraitMode; //режим горизонтальный или вертикальный, из-за размера шрифта.
    int start_x; //индекс начальной позиции элемента
    boolean screenGet = true;
    int here_positions = 17; //значение, содержащее, то, кокое количество позиций для расстоновки идентификаторов необходимо получить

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

    /**
     * Инициализация переменных в классе
     * */

    public void init(int positions) {

        // Landscape scales text by width (1/28), portrait by height (1/40). For example, a 1120
        // wide landscape view gives textSize 40.
        if (screenX > screenY) {
            //если ширина больше высоты, значит формат - горизонтальный.
            portraitMode = false;
            textSize = screenX / 28;
        } else {
            //в ином случае, формат - вертикальный
            portraitMode = true;
            textSize = screenY / 40;
        }
        //создаём пэйнт
        paint = new Paint();
        //задаём стиль отрисовки
        paint.setStyle(Paint.Style.FILL);
        //задаём привязку текта центральной линей
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        //задаём способ анимации элемента
        riseAnimation = new AlphaAnimation(0, 1);
        // Fill-after keeps the final alpha once the 1000 ms run ends, so a hidden symbol stays
        // invisible and a risen one stays visible.
        riseAnimation.setFillAfter(true);
        riseAnimation.setDuration(1000);
        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setFillAfter(true);
        hideAnimation.setDuration(1000);

        //расчитываем рабочую линию для возможности перестраиваться экрану и сдвигать рабочее поле
        float work_line = screenX - (3 * textSize);
        //шаг между соседними позициями
        float work_step = work_line / positions;
        //создаём array для заданного количества позиций
        positions_x = new float[positions];
    /*
     * Каждая позиция сдвинута от начальной на целое число шагов,
     * обсчитывая step и их количество, мы размещаем их в массиве
     * */
        for (int i = 0; i < positions; i++) {
            // Slots start 2 textSize from the left and spread over screenX minus 3 textSize. For
            // screenX 1120, textSize 40 and 17 slots, the step is about 58.8, slot 0 is at 80 and
            // slot 16 is near 1021.
            positions_x[i] = 2 * textSize + (i * work_step);
        }
    }

    /*
     * Функция для внешнего полноценного обновления содержимого - отрисовки View
     * anim_symb - отображаемый символ;
     * start_x - индекс начальной позиции;
     * stop_x - индекс конечной позиции;
     * animation_type - тип анимации;
     * showSignal - показывать ли элемент
     * */

    public void drawUpdater(String anim_symb, int start_x, int stop_x,
                            final int animation_type,
                            final boolean showSignal) {
        st_a = anim_symb;
        this.start_x = start_x;
        // Moves are relative: the symbol is drawn at slot start_x and shifted by the gap to slot
        // stop_x, so with fill-after it rests on slot stop_x. Types outside 1..5 start nothing,
        // but st_a, start_x and showSignal are still replaced.
        this.showSignal = showSignal;
        //проверяем значения анимации по типам.
        switch (animation_type) {
    /*
     * максимум 5 типов - полёт, исчезновение, появление
     * + 2 усложнённых анимаций.
     * */
            case 1:
                //начинаем полёт, при создании объекта, задаём 4 перемеменные
                /*
                 * 1 - анимационная позиция x1в начале
                 * 2 - анимационная позиция x2в конце
                 * 3 - анимационная позиция y1в начале
                 * 4 - анимационная позиция y2в конце
                 * */
                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                //задаём после окончания анимации, закрепить позицию
                translateAnimation.setFillAfter(true);
                //задаём длительность анимации
                translateAnimation.setDuration(1000);
                //Запускаем анимацию
                startAnimation(translateAnimation);
                break;
            case 2:
                //начинаем хайдинг
                startAnimation(hideAnimation);
                break;
            case 3:
                //начинаем появление
                startAnimation(riseAnimation);
                break;
            case 4:
                //Переходим к страшной усложнённой анимации совмещаем полёт и исчезновение
                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                //задаём после окончания анимации, закрепить позицию
                translateAnimation.setFillAfter(true);
                //задаём длительность анимации
                translateAnimation.setDuration(1000);
                //создаём комбо
                animationSet = new AnimationSet(true);
                // With a shared interpolator, fading and moving progress together. Fill-after on
                // the set keeps the end position and alpha.
                animationSet.setFillAfter(true);
                //добавляем альфу
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                //Запускаем анимацию
                startAnimation(animationSet);
                break;
            case 5:
                //Переходим к страшной усложнённой анимации совмещаем полёт и появление
                translateAnimation = new TranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0);
                //задаём после окончания анимации, закрепить позицию
                translateAnimation.setFillAfter(true);
                //задаём длительность анимации
                translateAnimation.setDuration(1000);
                //создаём комбо
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                //добавляем альфу
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(translateAnimation);
                //Запускаем анимацию
                startAnimation(animationSet);
                break;

        }
    }

    /**
     * Moves along an arc instead of a straight line. Here animation_type counts from 0: 0 is the
     * arc only, 1 is the arc with fading, 2 is the arc with rising, and other values start
     * nothing. st_a is not changed, so the symbol from the last drawUpdater call is drawn.
     */
    public void arcFlyUpdater(final int start_x, final int stop_x,
                              final int animation_type, final int anim_way,
                              boolean showSignal) {
        //параметры внешних вызовов, копим в кучку для обеспечения раздельности вызова и работы кадра
        this.showSignal = showSignal;
        this.start_x = start_x;
        float crossX;
        float crossY;
        //точка перегиба дуги: над линией или под ней
        if (anim_way == 0) {
            // The bend point's x is half the distance between the slots, midway along the move.
            // anim_way 0 puts it 2 textSize above the line, since
            // screen y grows downward. Any other value puts it below.
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY = -2 * textSize;
        } else {
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY = 2 * textSize;
        }

        //начинаем полёт, при создании объекта, задаём 6 перемеменных
    /*
     * 1 - анимационная позиция x1в начале
     * 2 - анимационная позиция x2в конце
     * 3 - анимационная позиция y1в начале
     * 4 - анимационная позиция y2в конце
     * 5 - анимационная позиция крестовины по оси x1
     * 6 - анимационная позиция крестовины по оси y1
     * */

        arcTranslateAnimation = new ArcTranslateAnimation(0, positions_x[stop_x] - positions_x[start_x],
                0, 0, crossX, crossY);
        //задаём после окончания анимации, закрепить позицию
        arcTranslateAnimation.setFillAfter(true);
        //задаём длительность анимации
        arcTranslateAnimation.setDuration(1000);
        //проверяем значения по типам. для выполнения упрощённой анимации
        switch (animation_type) {
            case 0:
                //Запускаем анимацию
                startAnimation(arcTranslateAnimation);
                break;
            case 1:
                //Переходим к страшной усложнённой анимации
            /*
             * совмещаем арк полёт и дизажпер
             * */
                //задаём после окончания дизажпера закрепить позицию
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                //добавляем альфу
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(arcTranslateAnimation);
                //Запускаем анимацию
                startAnimation(animationSet);
                break;
            case 2:
                //Переходим к страшной усложнённой анимации
            /*
             * совмещаем арк полёт и появление
             * */
                //задаём после окончания появления закрепить позицию
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                //добавляем альфу
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(arcTranslateAnimation);
                //Запускаем анимацию
                startAnimation(animationSet);
                break;
        }
    }
    /**
     * Функция отрисовки
     * */
    @Override protected void onDraw(Canvas canvas) {
        /**
         * проверяем если получен виджет размер (getWidth and Height)
         * */
        if (screenGet) {
            // The size is read only on the first draw. init then rebuilds textSize and the
            // positions from it, and invalidate asks for another pass. Later size changes keep
            // these values.
            screenX = getWidth();
            screenY = getHeight();
            screenGet = false;
            init(here_positions);
            invalidate();
        }
        /**
         * проверка на вывод - если true, то рисуем объект в отведённом для этого месте.
         * */
        if (showSignal) {
            //рисуем элемент переменную
            canvas.drawText(st_a, positions_x[start_x],
                    screenY / 2, paint);
        }
    }

}
