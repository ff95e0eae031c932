/*
 * Custom Android view that draws a text token, or an array of tokens, centered on one of 16 evenly
 * spaced horizontal slots at mid-height, and animates the whole view between slots. Callers choose
 * what to draw and start a motion through drawUpdater, arrayMover or arcFlyUpdater, with
 * arrayUpdater supplying the array beforehand. Each of these moves the view by the x-distance
 * between two slots and keeps the end state. The view size is unknown at construction, so the
 * first onDraw reads it, reruns init and redraws.
 */
package ru.mimera.polynomial.set_theory.theory_01;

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
  String st_a;// text to show
  TranslateAnimation translateAnimation;
  ArcTranslateAnimation arcTranslateAnimation;
  AnimationSet animationSet;
  AlphaAnimation riseAnimation, hideAnimation;
  /**
   * Center x of each slot, filled by init; every slot index passed to the updaters must lie in
   * 0..here_positions-1.
   */
  float[] positions_x;
  int[] arrayPositions;
  String[] arrayValues;
  int start_x;
  float screenX, screenY;
  boolean portraitMode;
  /**
   * showSignal enables drawing st_a at slot start_x; arraySignal enables drawing arrayValues at
   * arrayPositions; both may be on at once.
   */
  boolean showSignal = false, arraySignal = false;
  /**
   * Stays true until the first onDraw has captured the view size.
   */
  boolean screenGet = true;
  int here_positions = 16;

  public View_theory_simb(Context context) {
    super(context);
    // At this point screenX and screenY are still 0, so init gives textSize 0 and puts all slots
    // at x 0 until onDraw reruns it.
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

  public void init(int positions) {
    // Text size follows the longer side: width/28 in landscape, height/40 in portrait; a square
    // view counts as portrait.
    if (screenX > screenY) {
      portraitMode = false;
      textSize = screenX / 28f;
    } else {
      portraitMode = true;
      textSize = screenY / 40f;
    }
    paint = new Paint();
    paint.setStyle(Paint.Style.FILL);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(textSize);
    paint.setColor(textColor);

    // The fade animations are rebuilt on each init and reused by every updater call.
    riseAnimation = new AlphaAnimation(0f, 1f);
    riseAnimation.setFillAfter(true);
    riseAnimation.setDuration(1000);

    hideAnimation = new AlphaAnimation(1f, 0f);
    hideAnimation.setFillAfter(true);
    hideAnimation.setDuration(1000);
    
    // Slots span the width minus a margin of three text sizes on each side. Example: width 1120
    // and height 600 give textSize 40, work_line 880, step 880/15 ≈ 58.7, slot 0 at 120 and slot
    // 15 at 1000.
    float work_line = screenX - textSize * 6.0f;
    float work_step = work_line/(positions - 1);
    positions_x = new float[positions];
    for ( int i = 0; i < positions; i++)
      positions_x[i] = textSize * 3.0f + i * work_step;
  }
  
  // 1 - move
  // 2 - hide
  // 3 - show
  // 4 - move + hide
  // 5 - move + show
  public void drawUpdater(String text, int start_x, int stop_x, int animation_type, boolean show_sign) {
    st_a = text;
    this.start_x = start_x;
    showSignal = show_sign;
    switch (animation_type) {
      case 1:
        // The offset is relative because st_a is drawn at start_x; fill-after keeps the view at
        // the target once the 1000 ms run ends.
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
        // AnimationSet(true) makes the fade and the move share one interpolator and run together.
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
    }
  }
  
  // for arrays only
  // 1 - move
  // 2 - move + hide
  // 3 - move + show
  public void arrayMover(int start_X, int stop_X, int animation_type, boolean show_sign) {
    // After this call only the array is drawn. arrayUpdater must already have set arrays, with
    // arrayValues at least as long as arrayPositions, because onDraw indexes both by the same i.
    this.start_x = start_X;
    arraySignal = show_sign;
    showSignal = false;
    switch (animation_type) {
      case 1:
        translateAnimation = new TranslateAnimation(0, positions_x[stop_X] - positions_x[start_X], 0, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(1000);
        startAnimation(translateAnimation);
        break;
      case 2:
        translateAnimation = new TranslateAnimation(0, positions_x[stop_X] - positions_x[start_X], 0, 0);
        translateAnimation.setFillAfter(true);
        translateAnimation.setDuration(1000);
        animationSet = new AnimationSet(true);
        animationSet.setFillAfter(true);
        animationSet.addAnimation(hideAnimation);
        animationSet.addAnimation(translateAnimation);
        startAnimation(animationSet);
        break;
      case 3:
        translateAnimation = new TranslateAnimation(0, positions_x[stop_X] - positions_x[start_X], 0, 0);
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

  // anim_way:  0 for up, any other value for down
  // animation_type:
  // 0 - arcfly only
  // 1 - arcfly + hide
  // 2 - arcfly + appear
  public void arcFlyUpdater(int start_x, int stop_x, int animation_type, int anim_way, boolean show_sign) {
    showSignal = show_sign;
    this.start_x = start_x;
    float crossX;
    float crossY;
    if (anim_way == 0) {
      // crossX is half the distance between the slots. crossY puts the bend two text
      // sizes above (negative y) or below the row.
      crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
      crossY = -textSize * 2;
    } else {
      crossX = (positions_x[stop_x] - positions_x[start_x]) / 2;
      crossY = textSize * 2;
    }
    // The arc gets the same horizontal offset as the straight moves plus the bend point. st_a is
    // not changed here, so the text from the last drawUpdater call is what flies.
    arcTranslateAnimation = new ArcTranslateAnimation(0, positions_x[stop_x] - positions_x[start_x], 0, 0, crossX, crossY);
    arcTranslateAnimation.setFillAfter(true);
    arcTranslateAnimation.setDuration(1000);
    // An animation_type outside 0-2 starts nothing, though the flag and start slot above are
    // already updated.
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
    }
  }
  
  /**
   * The references are stored without copying, so later changes the caller makes to these arrays
   * are seen by onDraw.
   */
  public void arrayUpdater(int[] arrayPositionsIn, String[] arrayValuesIn){
    arrayPositions = arrayPositionsIn;
    arrayValues = arrayValuesIn;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // On the first draw this captures the laid-out size, rebuilds slots and paint, then
    // invalidates so the next pass uses the new layout.
    if (screenGet) {
      screenX = getWidth();
      screenY = getHeight();
      screenGet = false;
      init(here_positions);
      invalidate();
    }
    if (showSignal) 
      canvas.drawText(st_a, positions_x[start_x], screenY / 2f, paint);
    if (arraySignal)
      for (int i=0; i<arrayPositions.length;i++)        
        canvas.drawText(arrayValues[i], positions_x[arrayPositions[i]], screenY / 2f, paint);
  }
  
}
