/*
 * Tests the theme list through the main menu's colour button. chooseTheme starts the list, taps a
 * row and returns the result to the main menu. It then returns the activity the controller holds
 * afterwards, which the tests expect to be a new instance. The tests check that each choice leaves
 * exactly one config row holding that theme's colours, that the recreated menu uses the theme's
 * text colour, and that going back stores nothing.
 */
package ru.mimera.polynomial;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ColorListTest {

    /** Picks theme {@code position} from the main menu's colour button and returns the main menu shown after it. */
    static MainActivity chooseTheme(ActivityController<MainActivity> controller, int position) {
        MainActivity main = controller.get();
        main.findViewById(R.id.imageView).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        Activity colors = Robolectric.buildActivity(Activity_color_list.class, started).setup().get();
        ListView list = colors.findViewById(R.id.id_color_listView);
        // A fresh row view from the adapter is enough because the click handler uses only the
        // position; the position doubles as the id, matching getItemId.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        assertTrue(colors.isFinishing());
        // Handing the list's result code to the main menu reproduces what happens on a device when
        // the list closes.
        shadowOf(main).receiveResult(started, shadowOf(colors).getResultCode(), null);
        Screens.idle();
        return controller.get();
    }

    @Test
    public void chosenThemeIsStoredAndColoursTheMainMenu() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = controller.get();
        DB_settings settings = new DB_settings(first);

        MainActivity themed = chooseTheme(controller, 2);
        // A different instance shows that the main menu recreated itself after the choice.
        assertNotSame(first, themed);
        int[] night = Activity_color_list.THEMES[2];
        assertEquals(1, settings.getColorConfig().size());
        // The stored value is the decimal string of the int, the same form DB_settings writes.
        assertEquals(String.valueOf(night[5]), settings.getColorConfig().get(0).get("COLUMN_COLOR_BAD_MARKER"));
        assertEquals(night[2], ((TextView) themed.findViewById(R.id.textView)).getCurrentTextColor());
        assertEquals(night[2], ((Button) themed.findViewById(R.id.button)).getCurrentTextColor());

        MainActivity again = chooseTheme(controller, 0);
        // Still one row after a second choice, because updateColorConfig deletes the old row
        // before inserting the new one.
        assertEquals(1, settings.getColorConfig().size());
        assertEquals(String.valueOf(Activity_color_list.THEMES[0][0]), settings.getColorConfig().get(0).get("CONFIG_COLOR_TOP"));
        assertEquals(Activity_color_list.THEMES[0][2], ((Button) again.findViewById(R.id.button4)).getCurrentTextColor());
    }

    @Test
    public void backLeavesTheConfigAsItWas() {
        MainActivity main = Screens.start();
        Activity colors = Screens.open(main, R.id.imageView);
        Screens.click(colors, R.id.button_color_43);
        assertTrue(colors.isFinishing());
        // A fresh database has no colour rows, and going back does not add one.
        assertEquals(0, new DB_settings(main).getColorConfig().size());
    }
}
