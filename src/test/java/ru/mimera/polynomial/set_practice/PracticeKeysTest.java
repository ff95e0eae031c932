/*
 * Checks the practice screen's keypad and controls with helpers from PracticePlayTest. It covers
 * marking a wrong key, showing the decision cells step by step, the back dialog, the ? button that
 * reveals the solution, and the landscape keypad side. Most clicks are made with performClick and
 * followed by idle, so tasks posted to the main looper run before the checks. data_list holds the
 * task at index 0, the steps after it and the answer last.
 */
package ru.mimera.polynomial.set_practice;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ru.mimera.polynomial.DB_settings;
import ru.mimera.polynomial.R;
import ru.mimera.polynomial.TestPlayTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PracticeKeysTest {

    static Button key(Activity_practice_play play, String sign) {
        // The index of a sign in st_signs_plan is also its button's index in res_bt_numbers.
        return play.findViewById(play.res_bt_numbers[java.util.Arrays.asList(play.st_signs_plan).indexOf(sign)]);
    }

    @Test
    public void wrongKeyMarksItAndShowsTheExpectedOne() {
        Activity_practice_play play = PracticePlayTest.open(5);
        String step = play.data_list.get(1);
        // The first step must contain a "²", or substring throws on index -1.
        String beforeSquare = step.substring(0, step.indexOf('²'));
        // Typing up to just before the first "²" leaves "²" as the expected next sign while shift
        // is still off.
        PracticePlayTest.typeStep(play, beforeSquare);
        assertFalse(play.onShift);

        // Any digit is wrong where "²" is expected; this choice picks a digit not already in the
        // typed part.
        String wrong = beforeSquare.contains("7") ? "8" : "7";
        key(play, wrong).performClick();
        PracticePlayTest.idle();
        // A wrong press colours that key with res_Mrk_Bd_Color and the expected key with
        // res_Mrk_Gd_Color. It also turns shift on to bring the superscript rows into view and
        // leaves the line unchanged.
        assertEquals(play.res_Mrk_Bd_Color, key(play, wrong).getCurrentTextColor());
        assertEquals(play.res_Mrk_Gd_Color, key(play, "²").getCurrentTextColor());
        assertTrue(play.onShift);
        assertEquals(View.VISIBLE, play.findViewById(R.id.ly_mng_line_04).getVisibility());
        assertEquals(View.GONE, play.findViewById(R.id.ly_mng_line_00).getVisibility());
        assertEquals(beforeSquare.trim(), PracticePlayTest.line(play, 0).trim());

        // Pressing the expected key completes the step, restores the wrong key's colour and turns
        // shift off again.
        key(play, "²").performClick();
        PracticePlayTest.idle();
        assertEquals(step, PracticePlayTest.line(play, 0));
        assertEquals(play.resTextColor, key(play, wrong).getCurrentTextColor());
        assertFalse(play.onShift);
    }

    /** Steps up to nine: each shows its own cell only, and a new task hides them all again. */
    @Test
    public void eachStepShowsItsOwnCellAndANewTaskHidesThemAll() {
        Activity_practice_play play = PracticePlayTest.open(4);
        for (int step = 1; step < 10; step++) {
            // Sets the step counter directly and redraws; for example, step 3 shows cells 1 to 3
            // and hides 4 to 9. Cell 0 is not checked.
            play.stepCounter = step;
            play.viewUpdater();
            for (int cell = 1; cell < 10; cell++) {
                assertEquals("step " + step, cell <= step ? View.VISIBLE : View.GONE,
                        play.findViewById(play.res_tvCellDecideActive[cell]).getVisibility());
            }
        }
        // Step 0 hides cells 1 to 9.
        play.stepCounter = 0;
        play.viewUpdater();
        for (int cell = 1; cell < 10; cell++) {
            assertEquals(View.GONE, play.findViewById(play.res_tvCellDecideActive[cell]).getVisibility());
        }
    }

    @Test
    public void backAsksAndExitClosesTheDialogWithTheScreen() {
        Activity_practice_play play = PracticePlayTest.open(4);
        play.findViewById(R.id.id_play_train_butBack).performClick();
        PracticePlayTest.idle();
        // button14 of the exit dialog finishes the screen and dismisses the dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.button14).performClick();
        PracticePlayTest.idle();
        assertTrue(play.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void questionMarkRevealsTheSolutionAndOkStartsANewTask() {
        Activity_practice_play play = PracticePlayTest.open(3);
        List<String> task = play.data_list;
        Button ok = play.findViewById(R.id.id_train_play_but_manage_ok);
        // The first press fills the cells from 0 onward with the steps, entries 1 to size - 2,
        // relabels the key "Ok" and makes the sign keys unclickable.
        ok.performClick();
        for (int step = 1; step < task.size() - 1; step++) {
            assertEquals(task.get(step), PracticePlayTest.line(play, step - 1));
            assertEquals(View.VISIBLE, play.findViewById(play.res_tvCellDecideActive[step - 1]).getVisibility());
        }
        assertEquals("Ok", ok.getText().toString());
        assertFalse(key(play, "1").isClickable());

        // A second press starts a new task with a new data_list, relabels the key "?", makes the
        // keys clickable again and hides the second line.
        ok.performClick();
        assertEquals("?", ok.getText().toString());
        assertTrue(key(play, "1").isClickable());
        assertNotSame(task, play.data_list);
        assertEquals(View.GONE, play.findViewById(R.id.id_tv_prc_desn_01).getVisibility());
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void landscapeSideButtonMovesTheKeypad() {
        // Side 1 is stored before the screen starts, so it opens with the keypad left of the task;
        // the side button then stores 0 and moves the keypad right.
        new DB_settings(RuntimeEnvironment.getApplication()).updateFieldSide(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_practice_play.class);
        ActivityController<Activity_practice_play> controller = Robolectric.buildActivity(Activity_practice_play.class, intent).setup();
        assertFalse(TestPlayTest.keypadOnRight(controller.get()));
        controller.get().findViewById(R.id.id_play_train_butLandSide).performClick();
        PracticePlayTest.idle();
        assertEquals(0, new DB_settings(controller.get()).getFieldSide());
        assertTrue(TestPlayTest.keypadOnRight(controller.get()));
    }
}
