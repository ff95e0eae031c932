package ru.mimera.polynomial.set_theory;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves a view from (fromX, fromY) to (toX, toY) along a quadratic curve bent towards the control
 * point (crossX, crossY). All values are offsets in pixels from the view's own position.
 */
public class ArcTranslateAnimation extends Animation {

    float fromX, toX, fromY, toY, crossX, crossY;

    public ArcTranslateAnimation(float fromX, float toX, float fromY, float toY, float crossX, float crossY) {
        this.fromX = fromX;
        this.toX = toX;
        this.fromY = fromY;
        this.toY = toY;
        this.crossX = crossX;
        this.crossY = crossY;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        float rest = 1 - interpolatedTime;
        float dx = rest * rest * fromX + 2 * rest * interpolatedTime * crossX + interpolatedTime * interpolatedTime * toX;
        float dy = rest * rest * fromY + 2 * rest * interpolatedTime * crossY + interpolatedTime * interpolatedTime * toY;
        t.getMatrix().setTranslate(dx, dy);
    }
}
