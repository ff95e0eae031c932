/*
 * Draws a row of evenly spaced text slots and animates the whole view to show a symbol or a set of
 * array elements moving between slots. It can move the view in a straight line or along an arc,
 * and it can fade the view out or in. Callers set what to draw and how it moves through
 * drawUpdater, arrayMover, arcFlyUpdater and arrayUpdater. onDraw then paints the stored text and
 * array values at the slot x positions in positions_x. Slot positions and text size depend on the
 * view size, which is only known at the first onDraw, so init runs once from the constructor with
 * a zero size and again once the real width and height are read.
 */
package ru.mimera.polynomial.set_theory.theory_08;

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


    // текст отображаемый на экране
    String st_a;
    // координаты выбранной позиции по Х
    int start_x;
    // координаты выбранных позиций по X
    int[] arrayPositions;
    // текстовое значение элементов выбранных позиция по Х
    String[] arrayValues;
    boolean portraitMode;
    /**
     * Width/20 when the view is wider than tall, otherwise height/40. It is used as the paint's
     * text size and as the unit for the side margins and the arc height.
     */
    float textSize;
    int textColor = Color.BLACK;


    //сигнализация на отрисовку текста
    boolean showSignal = false;
    //сигнализация на отрисовку элементов массива
    boolean arraySignal = false;
    // получен размер экрана
    boolean screenGet = true;
    /**
     * These are zero until the first onDraw reads the view's width and height. Any init before
     * that yields textSize 0 and every slot at x 0.
     */
    float screenX, screenY;


    // массив с позициями строк (отображаемых элементов)
    float[] positions_x;

    /**
     * Number of slots. Every slot index passed to the public methods must lie in 0..9, or the
     * positions_x lookups throw ArrayIndexOutOfBoundsException.
     */
    int here_positions=10;

    // анимации
    TranslateAnimation translateAnimation;
    ArcTranslateAnimation arcTranslateAnimation;
    /**
     * Each combined move-and-fade call builds a new set and replaces this reference.
     */
    AnimationSet animationSet;
    AlphaAnimation hideAnimation;
    AlphaAnimation riseAnimation;


    /**
     * The size is still 0 here, so this init only prepares the paint, the fades and a positions_x
     * array of zeros; the real layout is computed in onDraw.
     */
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
    public void init(int positions){

        // ориентация экрана
        if (screenX > screenY) {
            // A square view falls to the portrait branch, since the test is strictly greater.
            portraitMode = false;
            textSize = screenX / 20;

        } else {
            portraitMode = true;
            textSize = screenY / 40;

        }

        // The paint is rebuilt on every init so the new textSize takes effect; text is centered on
        // each slot's x.
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(textColor);


        // анимация исчезновения/появления
        riseAnimation = new AlphaAnimation(0, 1);
        // Fill-after keeps the view fully shown or fully hidden after the one-second fade, instead
        // of returning to its starting alpha.
        riseAnimation.setFillAfter(true);
        riseAnimation.setDuration(1000);
        hideAnimation = new AlphaAnimation(1, 0);
        hideAnimation.setFillAfter(true);
        hideAnimation.setDuration(1000);



        // расчет рабочего пространства рисунка
        float work_line = screenX - textSize * 6;
        // шаг линий
        float work_step = work_line / (positions - 1);
        // Slot i sits at 3*textSize + i*(screenX - 6*textSize)/(positions - 1). Example: a 1000 x
        // 600 view with 10 slots gives textSize 50, step 77.8, and slots 150, 227.8 ... 850.
        positions_x = new float[positions];
        for (int i = 0; i < positions; i++) {
            positions_x[i] = textSize * 3 + i * work_step;
        }

    }

    /**
     * Stores the text and its starting slot, sets whether onDraw shows it, then animates the whole
     * view. The text is always drawn at the start slot, and translating the view by the slot
     * difference makes it appear at stop_x. Codes: 1 move, 2 fade out, 3 fade in, 4 move while
     * fading out, 5 move while fading in. stop_x is read only by the moving codes.
     */
    public void drawUpdater(String text, int start_x, int stop_x, int animation_type, boolean showSignal){

        this.st_a = text;
        this.start_x = start_x;
        this.showSignal = showSignal;

        switch (animation_type){

            // The offset is relative to the view's own place. Example with the 1000-wide layout
            // from init: slot 0 to slot 3 shifts the view 233.3 right, and 3 to 0 gives -233.3.
            case 1:
                 // перемещение
                translateAnimation = new TranslateAnimation(0, this.
                        positions_x[stop_x] - this.positions_x[start_x],0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                this.startAnimation(translateAnimation);

                break;

            // A view runs one animation at a time, so this fade replaces any earlier translation,
            // and the view fades at its untranslated place.
            case 2:

                // скрытие
                this.startAnimation(hideAnimation);

                break;

            case 3:
                // появление
                this.startAnimation(riseAnimation);

                break;

            case 4:
                // одновременное перемещение и скрытие

                translateAnimation = new TranslateAnimation(0, this.
                        positions_x[stop_x] - this.positions_x[start_x],0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                // Passing true makes both children share the set's interpolator, so the fade and
                // the move progress together over the same second.
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                this.startAnimation(animationSet);

                break;

            case 5:
                // одновременное перемещение и появление

                translateAnimation = new TranslateAnimation(0, this.
                        positions_x[stop_x] - this.positions_x[start_x],0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(translateAnimation);
                this.startAnimation(animationSet);

                break;

            // Any other code still updates the text, slot and show flag, but starts no animation
            // and requests no redraw here.
            default: break;

        }


    }


    /**
     * Moves the array values drawn from arrayPositions instead of the single text; showSignal is
     * cleared so the text is not painted over the elements. Codes: 1 move, 2 move while fading
     * out, 3 move while fading in. Elements are placed by arrayPositions, so start_x and stop_x
     * only set the translation distance. If arraySignal is true, arrayUpdater must have run first,
     * or onDraw fails on the null arrays.
     */
    public void arrayMover(int start_x, int stop_x, int animation_type, boolean arraySignal){

        this.start_x = start_x;
        this.arraySignal = arraySignal;
        // устранение наложения отображения надписи
        this.showSignal = false;

        switch (animation_type){

            case 1:
                // перемещение
                translateAnimation = new TranslateAnimation(0, this.
                        positions_x[stop_x] - this.positions_x[start_x],0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                this.startAnimation(translateAnimation);

                break;

            case 2:

                // одновременное перемещение и скрытие

                translateAnimation = new TranslateAnimation(0, this.
                        positions_x[stop_x] - this.positions_x[start_x],0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                this.startAnimation(animationSet);

                break;

            case 3:
                // одновременное перемещение и появление

                translateAnimation = new TranslateAnimation(0, this.
                        positions_x[stop_x] - this.positions_x[start_x],0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(translateAnimation);
                this.startAnimation(animationSet);

                break;

            default: break;

        }


    }

    /**
     * Works like drawUpdater but follows an arc instead of a straight line. It shows whatever st_a
     * holds from an earlier drawUpdater call, so that call must come first when showSignal is
     * true. Codes: 0 arc only, 1 arc while fading out, 2 arc while fading in.
     */
    public void arcFlyUpdater(int start_x, int stop_x, int animation_type, int anim_way, boolean showSignal){
        // для анимации arcTranslateAnimation нужно указать смещение по Х и Y
        this.showSignal = showSignal;
        this.start_x = start_x;
        float crossX, crossY;
        // anim_way 0 gives a negative vertical offset, and any other value gives a positive one of
        // the same size; crossX is the same in both. Example in a 1000-wide view: slots 2 (305.6)
        // to 5 (538.9) give crossX 116.7.
        if(anim_way==0) {
            // Half the distance between the slots, so the bend is midway. Example: textSize 50
            // gives crossY -100.
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY =  -textSize * 2;
        }else {
            crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
            crossY =  textSize * 2;
        }

        // анимация перемещения
        this.arcTranslateAnimation = new ArcTranslateAnimation(0,this.
                positions_x[stop_x] - this.positions_x[start_x],0,0, crossX, crossY);
        // The arc is built before the switch, so it is created even for an unknown code that then
        // starts nothing.
        arcTranslateAnimation.setFillAfter(true);
        arcTranslateAnimation.setDuration(1000);

        switch (animation_type){

            case 0:
                this.startAnimation(arcTranslateAnimation);

                break;

            case 1:
                // одновременное перемещение и скрытие
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(arcTranslateAnimation);
                this.startAnimation(animationSet);

                break;

            case 2:
                // одновременное перемещение и появление
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(arcTranslateAnimation);
                this.startAnimation(animationSet);

                break;

            default: break;

        }


    }

    // определение позиций и значений элементов массива для отображения элементов выбранного массива
    public void arrayUpdater (int[] arrayPositions, String[] arrayValues){

        // Stores the caller's arrays themselves, so later changes to them show at the next draw.
        // arrayValues needs at least as many entries as arrayPositions, and each position must be
        // a valid slot index.
        this.arrayPositions = arrayPositions;
        this.arrayValues = arrayValues;

    }

    /**
     * Lays out the slots on the first pass, then draws the text and the array values centered on
     * their slots, with the baseline at half the view height.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        if (screenGet) {
            screenX = this.getWidth();
            screenY = this.getHeight();
            // The flag is cleared so the size is read and the layout computed only once; a later
            // size change keeps the first layout.
            screenGet = false;

            // пересчет размеров под полученный размер экрана
            init(here_positions);
            // init has already run, so this pass draws with the new positions; the redraw request
            // repeats the draw with the final layout.
            invalidate();

        }


        // Both flags can be on at once, since drawUpdater and arcFlyUpdater leave arraySignal as
        // it is.
        if(showSignal){
            canvas.drawText(this.st_a,this.positions_x[this.start_x],screenY/2,paint);
        }

        if(arraySignal){

            // Element i goes to slot arrayPositions[i]; two elements given the same slot are drawn
            // on top of each other.
            for(int i=0; i<this.arrayPositions.length;i++){
                canvas.drawText(this.arrayValues[i],this.positions_x[this.arrayPositions[i]],screenY/2,paint);
            }
        }




    }
}
