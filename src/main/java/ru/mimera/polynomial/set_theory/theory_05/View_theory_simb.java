/*
 * Draws one text label, an array of labels, or both, at fixed horizontal slots across the view's
 * width, and moves, fades or arcs the label between slots with view animations. init lays out the
 * slots and builds the Paint and the fades. The constructors run init while screenX and screenY
 * are still 0, so every size is 0 until the first onDraw reads the real width and height and runs
 * init again. drawUpdater, arrayMover and arcFlyUpdater set what is drawn and animate it by the
 * pixel distance between two slots. arrayUpdater supplies the array that onDraw draws when
 * arraySignal is set.
 */
package ru.mimera.polynomial.set_theory.theory_05;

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
     * Rebuilt by every init call from textSize and the current textColor, so a color assigned
     * before the first draw takes effect through the re-init in onDraw.
     */
    Paint paint;
    String st_a;

    AlphaAnimation hideAnimation;
    AlphaAnimation riseAnimation;
    TranslateAnimation translateAnimation;
    ArcTranslateAnimation arcTranslateAnimation;
    AnimationSet animationSet;

    int start_x;
    /**
     * Center x of each slot in pixels; its length is the slot count, 13 here, so every slot index
     * passed in must be 0 to 12.
     */
    float[] positions_x;

    float textSize;
    boolean portraitMode;
    float screenX,screenY;

    int textColor=Color.BLACK;

    boolean showSignal=false;
    boolean arraySignal=false;
    int[] arrayPositions;
    String[] arrayValues;

    /**
     * True only until the first onDraw, which reads the view size and rebuilds the layout once.
     */
    boolean screenGet=true;
    int here_positions = 13;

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
     * Landscape is chosen only when the width exceeds the height; a square view counts as
     * portrait.
     */
    public  void init(int positions){
        // установка типа отображения экрана
        if(screenX>screenY) {
            portraitMode=false;
            textSize = screenX / 20;
        }
        else {
            portraitMode=true;
            textSize = screenY / 40;
        }


        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        // Both fades keep their end alpha once finished, and the same two objects are reused by
        // every later call that starts them.
        riseAnimation = new AlphaAnimation(0f,1f);
        riseAnimation.setFillAfter(true);
        riseAnimation.setDuration(1000);
        hideAnimation =new AlphaAnimation(1f,0f);
        hideAnimation.setFillAfter(true);
        hideAnimation.setDuration(1000);

        // разметка рабочей плоскости для установки позиций

        float work_line = screenX-textSize*3;
        // Slots start 2·textSize from the left, spaced by (width − 3·textSize)/positions. Example:
        // 1080×1920 portrait gives textSize 48, work_line 936 and work_step 72, so slot 0 is at 96
        // and slot 12 at 960.
        float work_step = work_line/positions;

        positions_x=new float[positions];
        for(int i=0;i<positions;i++){
            positions_x[i]=textSize*2+i*work_step;
        }
    }

    /**
     * Movement is horizontal only, by positions_x[stop_x] − positions_x[start_x], over one second,
     * and the end state is kept. Example with slots 72 px apart: start 4 and stop 2 give −144 px.
     * Types other than 0 to 5 start nothing.
     */
    public void drawUpdater(String st_a, int start_x, int stop_x, int animation_type,
                            boolean showSignal){
        this.st_a=st_a;
        this.start_x=start_x;
        this.showSignal=showSignal;
        switch (animation_type){
            // No animation starts here, so a transform kept from an earlier fill-after animation
            // stays in effect unless clearAnimation is called.
            case 0: break; // просто показать
            case 1:                 // переместить
                translateAnimation=new TranslateAnimation( 0,positions_x[stop_x]-positions_x[start_x],
                        0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                startAnimation(translateAnimation);
                break;
            case 2: startAnimation(hideAnimation); break;           // скрыть
            case 3: startAnimation(riseAnimation); break;           // показать
            case 4:                                                 // скрыть и переместить
                translateAnimation=new TranslateAnimation( 0,positions_x[stop_x]-positions_x[start_x],
                        0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                // The set runs the fade and the slide together and keeps their end state; true
                // makes them share one interpolator.
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);
                break;

            case 5:                     // показать и переместить
                translateAnimation=new TranslateAnimation( 0,positions_x[stop_x]-positions_x[start_x],
                        0,0);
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
/// операция с массивом
    public void arrayMover(int start_x, int stop_x, int animation_type, boolean arraySignal){
        this.start_x=start_x;
        this.arraySignal=arraySignal;
        this.showSignal=false;
        switch (animation_type){
            case 0: break; // просто показать
            case 1:                 // переместить
                translateAnimation=new TranslateAnimation( 0,positions_x[stop_x]-positions_x[start_x],
                        0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                startAnimation(translateAnimation);
                break;
            case 2:                                                 // скрыть и переместить
                translateAnimation=new TranslateAnimation( 0,positions_x[stop_x]-positions_x[start_x],
                        0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);
                break;

            case 3:                     // показать и переместить
                translateAnimation=new TranslateAnimation( 0,positions_x[stop_x]-positions_x[start_x],
                        0,0);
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
///  анимация перемещения по дуге

    public void arcFlyUpdater(int start_x, int stop_x, int animation_type, int anim_way, boolean showSignal){


        this.showSignal=showSignal;
        this.start_x=start_x;

        float ctrlX,ctrlY;

        // ctrlX is half the pixel distance between the slots, so the arc bends midway. Example:
        // textSize 48 gives ctrlY -96 for anim_way 0 or 96 otherwise.
        if(anim_way==0){
            ctrlX = (positions_x[stop_x]-positions_x[start_x])/2;
            ctrlY = -textSize*2;
        }
        else{
            ctrlX = (positions_x[stop_x]-positions_x[start_x])/2;
            ctrlY = textSize*2;
        }
        arcTranslateAnimation = new ArcTranslateAnimation(0,positions_x[stop_x]-positions_x[start_x],
                0,0,ctrlX,ctrlY);
        arcTranslateAnimation.setFillAfter(true);
        arcTranslateAnimation.setDuration(1000);

        switch (animation_type){
            case 0: startAnimation(arcTranslateAnimation); break;
            case 1:                     // анимация с исчезновением
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(arcTranslateAnimation);
                startAnimation(animationSet);
                break;
            case 2:         // анимация с появлением
                animationSet = new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(arcTranslateAnimation);
                startAnimation(animationSet);
                break;
        }
    }

    /**
     * Keeps references to both arrays; onDraw reads arrayValues[i] for each index of
     * arrayPositions, so arrayValues must be at least as long and each position must be a valid
     * slot.
     */
    public void arrayUpdater(int[] arrayPositions, String[] arrayValues){
        this.arrayPositions=arrayPositions;
        this.arrayValues=arrayValues;
    }
    //  метод отображения строки
    @Override
    protected  void onDraw(Canvas canvas){
        // The view size is first known here; init recomputes the text size and the slots, this
        // pass already draws with them, and invalidate requests one more pass.
        if(screenGet==true){
            screenX=getWidth();
            screenY=getHeight();
            screenGet=false;
            init(here_positions);
            invalidate();
        }

        if(showSignal){
            // Because the Paint is center-aligned, x is the slot center; y is the text baseline at
            // half the view height. st_a must be non-null while showSignal is set.
            canvas.drawText(st_a,positions_x[start_x],screenY/2,paint);
        }
        if(arraySignal){
            for(int i=0;i<arrayPositions.length;i++){
                canvas.drawText(arrayValues[i],
                        positions_x[arrayPositions[i]],
                        screenY/2,paint);
            }
        }
    }
}
