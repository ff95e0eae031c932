/*
 * Samples ArcTranslateAnimation at chosen times and checks the translation it produces. With the
 * arguments used here, the path runs from (0, 0) to (400, 0) and bends towards (100, -120).
 */
package ru.mimera.polynomial.set_theory;

import android.graphics.Matrix;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ArcTranslateAnimationTest {

    /**
     * Runs the animation to the given time and reads the x and y translation out of the resulting
     * matrix.
     */
    static float[] at(ArcTranslateAnimation animation, long time) {
        Transformation t = new Transformation();
        animation.getTransformation(time, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        return new float[]{m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]};
    }

    @Test
    public void pathStartsAndEndsOnItsPointsAndBendsTowardsTheCrossPoint() {
        ArcTranslateAnimation arc = new ArcTranslateAnimation(0f, 400f, 0f, 0f, 100f, -120f);
        arc.setInterpolator(new android.view.animation.LinearInterpolator());
        arc.setDuration(1000);
        arc.setFillAfter(true);
        // Start time 0 with a linear interpolator makes the time fraction equal to the elapsed
        // milliseconds divided by 1000.
        arc.setStartTime(0);

        float[] start = at(arc, 0), middle = at(arc, 500), end = at(arc, 1000);
        assertEquals(0f, start[0], 1e-3);
        assertEquals(0f, start[1], 1e-3);
        // At half time the values match a quadratic Bézier curve: x = 0.25·0 + 0.5·100 + 0.25·400
        // = 150 and y = 0.5·-120 = -60.
        assertEquals(0.5f * 100f + 0.25f * 400f, middle[0], 1e-3);
        assertEquals(0.5f * -120f, middle[1], 1e-3);
        assertEquals(400f, end[0], 1e-3);
        assertEquals(0f, end[1], 1e-3);
        // setFillAfter keeps the end position after the animation is over.
        assertEquals(400f, at(arc, 5000)[0], 1e-3);
    }
}
