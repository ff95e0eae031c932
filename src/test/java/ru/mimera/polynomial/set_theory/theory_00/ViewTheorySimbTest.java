/*
 * Lays out View_theory_simb at 1200×600 and draws it once, so it computes its text size and twelve
 * slot x positions. It then checks those values and that a move from slot 2 to slot 5 translates
 * by the gap between those slots.
 */
package ru.mimera.polynomial.set_theory.theory_00;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.Transformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ViewTheorySimbTest {

    @Test
    public void slotsSpreadAcrossTheWidthAndMovesLandOnThem() {
        View_theory_simb view = new View_theory_simb(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 1200, 600);
        // The sizes asserted below are only checked after this draw.
        view.draw(new Canvas(Bitmap.createBitmap(1200, 600, Bitmap.Config.ARGB_8888)));

        assertEquals(60f, view.textSize, 1e-3);
        assertEquals(12, view.positions_x.length);
        assertEquals(120f, view.positions_x[0], 1e-3);
        // Slots are 85 px apart: 120 + 85 = 205, and 120 + 11·85 = 1055.
        assertEquals(205f, view.positions_x[1], 1e-3);
        assertEquals(1055f, view.positions_x[11], 1e-3);

        view.drawUpdater("3x", 2, 5, 1, true);
        Transformation t = new Transformation();
        view.getAnimation().initialize(1200, 600, 1200, 600);
        view.getAnimation().getTransformation(0, t);
        // Sampling far past the end leaves the final translation in t.
        view.getAnimation().getTransformation(10000, t);
        float[] m = new float[9];
        t.getMatrix().getValues(m);
        assertEquals(view.positions_x[5] - view.positions_x[2], m[Matrix.MTRANS_X], 1e-3);
    }
}
