/*
 * Launches MainActivity through Robolectric's full create, start and resume setup with native
 * graphics. It then draws the decor view into an ARGB_8888 bitmap, writes that bitmap as a PNG and
 * walks the view tree to print its texts. The fixed screen qualifiers give the decor view a known
 * size. setup() must finish first so the view has been measured and laid out before it is drawn.
 */
package ru.mimera.polynomial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app from its launcher activity on a phone-sized screen, saves the screen that it
 * shows as target/screen.png and prints that screen's texts. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so this works only after setup() has laid
        // the decor view out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory; if no target folder exists
        // there, the stream throws and the test fails.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(root);
    }

    /**
     * Walks the tree depth first and prints a parent before its children; buttons are TextViews
     * too, so their labels appear. Only each view's own visibility flag is checked, so a visible
     * text inside a hidden parent still prints.
     */
    static void printTexts(View view) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
