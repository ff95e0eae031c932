/*
 * Runs one practice task to the end for each of the nine types, 0 to 8, through the parameterized
 * runner. open follows the app's own navigation: MainActivity's button2 starts the practice menu,
 * and the type's menu button starts the practice screen. Each started intent is taken from the
 * shadow and built with Robolectric, since started activities are not launched on their own. The
 * test types every step of data_list with typeStep and press, then checks the decision cells, the
 * completion dialog and the new task that follows.
 */
package ru.mimera.polynomial.set_practice;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import ru.mimera.polynomial.Activity_practice_menu;
import ru.mimera.polynomial.MainActivity;
import ru.mimera.polynomial.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class PracticePlayTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "type {0}")
    public static Collection<Object[]> types() {
        List<Object[]> types = new ArrayList<>();
        for (int i = 0; i < 9; i++) types.add(new Object[]{i});
        return types;
    }

    final int type;

    public PracticePlayTest(int type) {
        this.type = type;
    }

    /**
     * Menu buttons are listed in type order, so MENU_BUTTONS[type] opens practice type 0 to 8.
     */
    static final int[] MENU_BUTTONS = {R.id.button, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8};

    static void idle() {
        // Runs every task queued on the main looper, so work posted by a click is done before the
        // next check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static Activity_practice_play open(int type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button2).performClick();
        Intent toMenu = shadowOf(main).getNextStartedActivity();
        Activity_practice_menu menu = Robolectric.buildActivity(Activity_practice_menu.class, toMenu).setup().get();
        menu.findViewById(MENU_BUTTONS[type]).performClick();
        Intent toPlay = shadowOf(menu).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_practice_play.class, toPlay).setup().get();
    }

    /** Presses the key for {@code sign}, switching to the superscript rows first where it lies there. */
    static void press(Activity_practice_play play, String sign) {
        int key = Arrays.asList(play.st_signs_plan).indexOf(sign);
        // Indexes from 18 up sit on the superscript rows; this only switches shift on, and a
        // base-row sign pressed while shifted is clicked as it is.
        if (key >= 18 && !play.onShift) play.findViewById(R.id.id_train_but_play_exp).performClick();
        play.findViewById(play.res_bt_numbers[key]).performClick();
        idle();
    }

    /** Types a step's signs; the spaces fill in by themselves. */
    static void typeStep(Activity_practice_play play, String step) {
        for (int i = 0; i < step.length(); i++) {
            // Spaces are skipped because the screen fills them in, which is why lines are compared
            // trimmed.
            if (step.charAt(i) != ' ') press(play, step.substring(i, i + 1));
        }
    }

    static String line(Activity_practice_play play, int i) {
        return ((TextView) play.findViewById(play.res_tvCellDecideActive[i])).getText().toString();
    }

    @Test
    public void wholeTaskTypedRightShowsTheAnswerAndANewTask() {
        Activity_practice_play play = open(type);
        List<String> task = play.data_list;
        assertEquals(task.get(0), ((TextView) play.findViewById(R.id.id_train_task)).getText().toString());
        for (int step = 1; step < task.size() - 1; step++) {
            typeStep(play, task.get(step));
            // Each finished step shows in cell step - 1, and cells from step + 1 onward stay
            // hidden; cell step itself is not checked.
            assertEquals(task.get(step).trim(), line(play, step - 1).trim());
            assertEquals(View.VISIBLE, play.findViewById(play.res_tvCellDecideActive[step - 1]).getVisibility());
            for (int below = step + 1; below < 10; below++) {
                assertEquals(View.GONE, play.findViewById(play.res_tvCellDecideActive[below]).getVisibility());
            }
        }
        // Finishing the last step opens a dialog showing the expected answer, the last data_list
        // entry.
        android.app.Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(done.isShowing());
        assertEquals(task.get(task.size() - 1), ((TextView) done.findViewById(R.id.id_tv_dialog_vol)).getText().toString());
        // button13 closes the dialog and starts a new task with a new data_list, shows its task
        // text and hides the second line again.
        done.findViewById(R.id.button13).performClick();
        idle();
        assertFalse(done.isShowing());
        assertNotSame(task, play.data_list);
        assertEquals(play.data_list.get(0), ((TextView) play.findViewById(R.id.id_train_task)).getText().toString());
        assertEquals(View.GONE, play.findViewById(R.id.id_tv_prc_desn_01).getVisibility());
    }
}
