/*
 * Draws short text labels on one horizontal line split into nine evenly spaced slots, and moves or
 * fades them between slots with Android view animations. Slot spacing and text size depend on the
 * view size, which is first read in onDraw; init then runs again with the real size. Callers show
 * either one label (drawUpdater, arcFlyUpdater) or an array of labels (arrayUpdater, then
 * arrayMover). Each animation acts on the whole view, starting from where the content is drawn.
 * Every animation created here keeps its end state through setFillAfter.
 */
package ru.mimera.polynomial.set_theory.theory_06;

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

public class View_theory_simb extends View
{
    /**
     * View width and height in pixels; both are zero until the first onDraw reads them.
     */
    float screenX;
    float screenY;
    float textSize;
    Paint paint;
    /**
     * start_x is the slot index where the single label is drawn, and the slot that a move starts
     * from.
     */
    int textColor=Color.BLACK; int start_x;
    float[] positions_x;
    String st_a;
    boolean portraitMode;
    AlphaAnimation riseAnimation;
    AlphaAnimation hideAnimation;
    TranslateAnimation translateAnimation;
    AnimationSet animationSet;
    ArcTranslateAnimation arcTranslateAnimation;
    /**
     * showSignal turns on the single label st_a and arraySignal turns on the label array;
     * drawUpdater leaves arraySignal as it is, so both can be on at once.
     */
    boolean showSignal=false;
    boolean arraySignal=false;
    /**
     * Stays true until the first onDraw has read the real size.
     */
    boolean screenGet=true;
    String[] arrayValues;
    int[] arrayPositions;
    /**
     * Number of slots, so valid slot indexes are 0 to 8.
     */
    int here_positions=9;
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

    public View_theory_simb(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(here_positions);
    }
    /**
     * The constructors call this while the size is still zero, which gives textSize 0 and puts
     * every slot at x 0; the real layout comes from the later call in onDraw. A view wider than
     * tall takes a twentieth of its width as text size, any other view a fortieth of its height.
     * positions must be at least 2 for the step to be finite.
     */
    public void init(int positions)
    {
        if(screenX>screenY)
        {
            portraitMode=false;
            textSize=screenX/20;
        }
        else
        {
            portraitMode=true;
            textSize=screenY/40;
        }
        paint=new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        riseAnimation=new AlphaAnimation(0.0F,1.0F);
        riseAnimation.setFillAfter(true);
        // Fades last one second like the moves, so a combined set fades and moves over the same
        // time.
        riseAnimation.setDuration(1000);
        hideAnimation=new AlphaAnimation(1.0F,0.0F);
        hideAnimation.setFillAfter(true);
        hideAnimation.setDuration(1000);
        // evenly spaced horizontal slots with a margin of three text sizes on each side
        float work_line=screenX-textSize*6;
        // For a 1080x1920 view: textSize 48, work_line 792, step 99, slots from 144 to 936, so
        // the last slot stands on the right margin.
        float work_step=work_line/(positions-1);
        positions_x=new float[positions];
        for(int i=0;i<positions;i++)
        {
            positions_x[i]=textSize*3+i*work_step;
        }
    }
    /**
     * animation_type 1 moves, 2 fades out in place, 3 fades in in place, 4 fades out while moving
     * and 5 fades in while moving; any other value only stores the new text, slot and flag. The
     * move offset is the pixel gap between the two slots, so with a step of 99, slot 2 to slot 5
     * shifts by 297.
     */
    public void drawUpdater(String text,int start_x,int stop_x,int animation_type,boolean showSignal)
    {
        st_a=text;
        this.start_x=start_x;
        this.showSignal=showSignal;
        switch (animation_type)
        {
            case 1: translateAnimation=new TranslateAnimation(0.0F,(positions_x[stop_x]-positions_x[start_x]),0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                startAnimation(translateAnimation);
                break;
            case 2: startAnimation(hideAnimation);
                break;
            case 3: startAnimation(riseAnimation);
                break;
            case 4: translateAnimation=new TranslateAnimation(0.0F,(positions_x[stop_x]-positions_x[start_x]),0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                // The true argument makes the set give both child animations one shared
                // interpolator.
                animationSet=new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);
                break;
            case 5: translateAnimation=new TranslateAnimation(0.0F,(positions_x[stop_x]-positions_x[start_x]),0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet=new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);
                break;
        }
    }
    /**
     * Makes the same moves as drawUpdater but numbers them differently: 1 moves, 2 fades out while
     * moving, 3 fades in while moving. It also turns off the single label, so only the array is
     * drawn.
     */
    public void arrayMover(int start_x,int stop_x,int type,boolean arraySignal)
    {
        this.start_x=start_x;
        this.arraySignal=arraySignal;
        showSignal=false;
        switch (type)
        {
            case 1: translateAnimation=new TranslateAnimation(0.0F,(positions_x[stop_x]-positions_x[start_x]),0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                startAnimation(translateAnimation);
                break;
            case 2: translateAnimation=new TranslateAnimation(0.0F,(positions_x[stop_x]-positions_x[start_x]),0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet=new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);
                break;
            case 3: translateAnimation=new TranslateAnimation(0.0F,(positions_x[stop_x]-positions_x[start_x]),0,0);
                translateAnimation.setFillAfter(true);
                translateAnimation.setDuration(1000);
                animationSet=new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(translateAnimation);
                startAnimation(animationSet);
                break;
        }

    }
    /**
     * Here animation_type starts at 0: 0 follows the arc only, 1 fades out along the arc, 2 fades
     * in along the arc. start and stop are slot indexes, as in drawUpdater.
     */
    public void arcFlyUpdater(int start,int stop,int animation_type,int anim_way,boolean showSignal)
    {
        this.showSignal=showSignal;
        start_x=start;
        float crossX; float crossY;
        // anim_way 0 arcs above the line, otherwise below
        if(anim_way==0)
        {
            // Canvas y grows downward, so a negative crossY is the upper side. crossX is half the
            // distance between the slots.
            crossX=(positions_x[stop]-positions_x[start])/2; crossY=-textSize*2;
        }
        else
        {
            crossX=(positions_x[stop]-positions_x[start])/2; crossY=+textSize*2;
        }
        arcTranslateAnimation=new ArcTranslateAnimation(0.0F,(positions_x[stop]-positions_x[start]),0,0,crossX,crossY);
        arcTranslateAnimation.setFillAfter(true);
        arcTranslateAnimation.setDuration(1000);
        switch (animation_type)
        {
            case 0: startAnimation(arcTranslateAnimation);
                break;
            case 1: animationSet=new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(hideAnimation);
                animationSet.addAnimation(arcTranslateAnimation);
                startAnimation(animationSet);
                break;
            case 2: animationSet=new AnimationSet(true);
                animationSet.setFillAfter(true);
                animationSet.addAnimation(riseAnimation);
                animationSet.addAnimation(arcTranslateAnimation);
                startAnimation(animationSet);
                break;
        }
    }
    /**
     * Each positions entry is a slot index. values needs at least positions.length entries, since
     * onDraw reads both arrays by the same index. This must be called before arraySignal is turned
     * on, or onDraw meets null arrays.
     */
    public void arrayUpdater(int[] positions,String[] values)
    {
        arrayPositions=positions;
        arrayValues=values;
    }
    @Override
    protected void onDraw(Canvas canvas)
    {
        // real view size is only known once drawing starts
        if(screenGet)
        {
            screenX=getWidth();
            screenY=getHeight();
            screenGet=false;
            // init runs before the drawing below, so this pass already uses the real slots;
            // invalidate still requests one more pass.
            init(here_positions);
            invalidate();
        }
        if(showSignal)
        {
            // Paint is centre-aligned, so the slot x marks the middle of the text, and the y is
            // the baseline at half the view height.
            canvas.drawText(st_a,positions_x[start_x],screenY/2,paint);
        }
        if(arraySignal)
        {
            // All items share one baseline and are drawn in array order, so two items in the same
            // slot overlap, with the later one on top.
            for(int i=0;i<arrayPositions.length;i++)
            {
                canvas.drawText(arrayValues[i],positions_x[arrayPositions[i]],screenY/2,paint);
            }
        }
    }

}
