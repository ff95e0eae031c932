/*
 * Tests the main menu. The first test checks that four buttons start four specific screens;
 * buttons and expected classes are paired by index. The second test checks that two buttons each
 * open a dialog whose confirm button starts a view intent for a fixed link and closes the dialog,
 * while its cancel button only closes it. The third test checks that confirming the rate dialog
 * with no matching app installed still closes the dialog and keeps the menu open.
 */
package ru.mimera.polynomial;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void menuButtonsOpenTheirScreens() {
        MainActivity main = Screens.start();
        int[] buttons = {R.id.button, R.id.button2, R.id.button3, R.id.button4};
        Class<?>[] screens = {Activity_theory_menu.class, Activity_practice_menu.class,
                Activity_test_players_list.class, Activity_stat_players_list.class};
        for (int i = 0; i < buttons.length; i++) {
            // Each open call consumes the next started intent, so every pass of the loop checks
            // only the screen opened by its own click.
            Activity opened = Screens.open(main, buttons[i]);
            assertEquals(screens[i], opened.getClass());
        }
    }

    @Test
    public void othersAndRateDialogsOpenTheirLinkOrClose() {
        MainActivity main = Screens.start();
        int[] buttons = {R.id.button16, R.id.button17};
        String[] links = {"https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=ru",
                "market://details?id=ru.mimera.polynomial"};
        String[] titles = {main.getString(R.string.dialog_advt_title), main.getString(R.string.dialog_rate_title)};
        for (int i = 0; i < 2; i++) {
            Screens.click(main, buttons[i]);
            assertEquals(titles[i], Screens.text(Screens.dialog().getWindow().getDecorView(), R.id.id_tv_dialog_title));
            // button14 is the confirm button: the test expects it to start the view intent and
            // close the dialog.
            Screens.clickInDialog(R.id.button14);
            Intent view = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(links[i]), view.getData());
            assertFalse(Screens.dialog().isShowing());

            Screens.click(main, buttons[i]);
            // button13 is the cancel button: the dialog must close, and getNextStartedActivity
            // must find nothing started.
            Screens.clickInDialog(R.id.button13);
            assertFalse(Screens.dialog().isShowing());
            assertNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void rateWithNoStoreAppClosesTheDialog() {
        MainActivity main = Screens.start();
        // With checkActivities(true), Robolectric's startActivity throws when no activity can
        // handle the intent, so this test needs the menu to cope with that case.
        shadowOf(main.getApplication()).checkActivities(true);
        Screens.click(main, R.id.button17);
        Screens.clickInDialog(R.id.button14);
        assertFalse(Screens.dialog().isShowing());
        assertFalse(main.isFinishing());
    }
}
