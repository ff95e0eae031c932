/*
 * Drives the test screen. A player is picked on the players list and a test type on the test menu,
 * an answer is typed on the on-screen keypad, and the test is finished through a confirm dialog
 * followed by a result dialog. type, finish and openTest are shared with StatisticsTest, and
 * keypadOnRight with the practice tests. The other tests build the test screen directly from a new
 * player's id and check line editing, the back dialog, answer grading and the landscape keypad
 * side stored in DB_settings. On the result dialog, button13 closes it together with the screen
 * and button14 starts a new task.
 */
package ru.mimera.polynomial;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestPlayTest {

    /** Types {@code text} on the keypad, switching to the superscript rows where needed. */
    static void type(Activity_test_play play, String text) {
        // Each character is one key press; "\n" stands for the enter key, which starts a new line.
        for (int c = 0; c < text.length(); c++) {
            String sign = text.substring(c, c + 1);
            if (sign.equals("\n")) {
                Screens.click(play, R.id.id_train_but_play_sign_ent);
                continue;
            }
            // Key positions follow st_signs_plan; a sign missing from it gives -1, and the array
            // lookup then throws and fails the test.
            int key = java.util.Arrays.asList(play.st_signs_plan).indexOf(sign);
            // Indexes from 19 up sit on the superscript rows. The test reads as (key >= 19) !=
            // onShift, so the exp key toggles whenever the key's rows differ from the rows shown.
            // For example, "2x²" presses 2 and x unshifted, then exp, then ².
            if (key >= 19 != play.onShift) Screens.click(play, R.id.id_train_but_play_exp);
            Screens.click(play, play.res_bt_numbers[key]);
        }
    }

    /** Finishes the test through the confirm dialog and returns the result dialog. */
    static AlertDialog finish(Activity_test_play play) {
        // The OK key opens the confirm dialog and button14 accepts it; the result dialog this
        // opens is then the latest dialog.
        Screens.click(play, R.id.id_train_play_but_manage_ok);
        Screens.clickInDialog(R.id.button14);
        return Screens.dialog();
    }

    static Activity_test_play openTest(Activity_test_players_list players, int row, int typeButton) {
        ListView list = players.findViewById(R.id.id_test_listView);
        // Tapping a row starts the test menu for that player; Screens.next builds that started
        // activity, and open then presses typeButton on it to start the test screen.
        Screens.tapRow(list, row);
        Activity_test_menu menu = Screens.next(players);
        return Screens.open(menu, typeButton);
    }

    @Test
    public void rightAndWrongAnswersAreGradedAndRecorded() {
        Activity_test_players_list players = Screens.open(Screens.start(), R.id.button3);
        DB_chars db = new DB_chars(players);
        int id = (int) db.createChar("Аня");
        db.createChar("Борис");
        players.updateList();

        Activity_test_play play = openTest(players, 0, R.id.button2);
        // data_list holds the task at index 0 and the expected answer second to last; its last
        // entry is what the wrong-answer dialog shows.
        assertEquals(play.data_list.get(0), Screens.text(play.getWindow().getDecorView(), R.id.id_train_task));
        String answer = play.data_list.get(play.data_list.size() - 2);
        type(play, answer);
        AlertDialog result = finish(play);
        assertEquals(play.getString(R.string.right_answer), Screens.text(result.getWindow().getDecorView(), R.id.id_tv_dialog_title));
        // A right answer hides the volume line of the result dialog.
        assertEquals(View.GONE, result.findViewById(R.id.id_tv_dialog_volume).getVisibility());

        // The R.id.button5 test is answered wrongly with "1" and is recorded with task_type "5".
        play = openTest(players, 0, R.id.button5);
        type(play, "1");
        result = finish(play);
        assertEquals(play.getString(R.string.wrong_answer), Screens.text(result.getWindow().getDecorView(), R.id.id_tv_dialog_title));
        assertEquals(play.data_list.get(play.data_list.size() - 1), Screens.text(result.getWindow().getDecorView(), R.id.id_tv_dialog_volume));
        // button13 closes the result dialog and finishes the test screen with it.
        Screens.clickInDialog(R.id.button13);
        assertTrue(play.isFinishing());
        assertFalse(Screens.dialog().isShowing());

        // Two finished tests leave the player with 2 tests, 1 right and 1 wrong.
        HashMap<String, String> ann = db.getChar(id);
        assertEquals("2", ann.get("COLUMN_CHARNAME_TESTNUMS"));
        assertEquals("1", ann.get("COLUMN_CHARNAME_GOOD_PROGRESS"));
        assertEquals("1", ann.get("COLUMN_CHARNAME_BAD_PROGRESS"));
        // Records are stamped with the current date and hour, with minutes shown as 00, so this
        // value matches only within the same hour the test was finished.
        String now = new SimpleDateFormat("dd.MM.yyyy (HH:00)").format(new Date());
        // Records come back in the order they were added, so index 1 is the wrong button5 test.
        HashMap<String, String> second = db.getCharStat(String.valueOf(id)).get(1);
        assertEquals(now, second.get("date"));
        assertEquals("5", second.get("task_type"));
        assertEquals("0", second.get("task_right"));
        assertEquals("1", second.get("task_wrong"));

        // Calls the callback for returning from the test screen directly, with request code 1,
        // result code 0 and no data; the row check below expects the totals to be reloaded.
        players.onActivityResult(1, 0, null);
        ListView list = players.findViewById(R.id.id_test_listView);
        assertEquals(players.getString(R.string.test_passed) + " 2, " + players.getString(R.string.progress) + " 1 / 1",
                Screens.text(Screens.row(list, 0), R.id.textView62));
        assertEquals(players.getString(R.string.no_tests), Screens.text(Screens.row(list, 1), R.id.textView62));
    }

    /** A test of type 0 for a new player, as the test menu starts it. */
    static Activity_test_play newTest() {
        // The player reaches the test screen through the MAIN_ID extra, and each call adds another
        // player.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_test_play.class);
        intent.putExtra("MAIN_ID", (int) new DB_chars(RuntimeEnvironment.getApplication()).createChar("Вера"));
        return Robolectric.buildActivity(Activity_test_play.class, intent).setup().get();
    }

    @Test
    public void keysTypeLinesAndNewTaskStartsOver() {
        Activity_test_play play = newTest();
        View root = play.getWindow().getDecorView();
        // The paragraph string marks the cursor at the end of the active line.
        String cursor = play.getString(R.string.paragraph);

        // "²" lies on the superscript rows, so typing it leaves shift on and swaps keypad row 00
        // for row 04.
        type(play, "2x²");
        assertEquals("2x²" + cursor, Screens.text(root, R.id.id_tv_prc_desn_00));
        assertTrue(play.onShift);
        assertEquals(View.GONE, root.findViewById(R.id.ly_mng_line_00).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.ly_mng_line_04).getVisibility());

        Screens.click(play, R.id.id_train_but_play_sign_ent);
        assertEquals("2x²", Screens.text(root, R.id.id_tv_prc_desn_00));
        assertEquals(View.VISIBLE, root.findViewById(R.id.id_tv_prc_desn_01).getVisibility());
        type(play, "1");
        assertEquals("1" + cursor, Screens.text(root, R.id.id_tv_prc_desn_01));

        Screens.click(play, R.id.id_train_but_play_sign_c);
        Screens.click(play, R.id.id_train_but_play_sign_c);
        assertEquals(View.GONE, root.findViewById(R.id.id_tv_prc_desn_01).getVisibility());
        assertEquals("2x²" + cursor, Screens.text(root, R.id.id_tv_prc_desn_00));
        Screens.click(play, R.id.id_train_but_play_sign_c);
        assertEquals("2x" + cursor, Screens.text(root, R.id.id_tv_prc_desn_00));

        String task = play.stTask;
        finish(play);
        // On the result dialog button14 starts a new task: the lines reset to a bare cursor and
        // the task text changes.
        Screens.clickInDialog(R.id.button14);
        assertEquals(cursor, Screens.text(root, R.id.id_tv_prc_desn_00));
        assertNotEquals(task, Screens.text(root, R.id.id_train_task));
    }

    @Test
    public void backAsksAndExitClosesTheDialogWithTheScreen() {
        Activity_test_play play = newTest();
        // Back opens a dialog; button13 closes only the dialog, while button14 finishes the screen
        // and dismisses the dialog with it.
        Screens.click(play, R.id.id_play_train_butBack);
        Screens.clickInDialog(R.id.button13);
        assertFalse(Screens.dialog().isShowing());
        assertFalse(play.isFinishing());

        Screens.click(play, R.id.id_play_train_butBack);
        Screens.clickInDialog(R.id.button14);
        assertTrue(play.isFinishing());
        assertFalse(Screens.dialog().isShowing());
    }

    /** Grades {@code typed} against the expected answer {@code expected} through the finish dialog. */
    static boolean graded(String expected, String typed) {
        Activity_test_play play = newTest();
        // Setting stAnswer after setup makes the typed text graded against a chosen answer instead
        // of the generated one.
        play.stAnswer = expected;
        type(play, typed);
        AlertDialog result = finish(play);
        return Screens.text(result.getWindow().getDecorView(), R.id.id_tv_dialog_title).equals(play.getString(R.string.right_answer));
    }

    @Test
    public void gradingIgnoresTermOrderSpacesAndBrackets() {
        // Reordered terms, missing spaces and a bracketed group count as right; a dropped term, a
        // changed sign or an extra term counts as wrong.
        assertTrue(graded("x² - 2x + 1", "1-2x+x²"));
        assertTrue(graded("-x² + 17xy - 16x", "(17xy - 16x) - x²"));
        assertTrue(graded("-x² + 17xy - 16x", "-16x+17xy-x²"));
        assertFalse(graded("x² - 2x + 1", "x²-2x"));
        assertFalse(graded("x² - 2x + 1", "x²+2x+1"));
        assertFalse(graded("x² - 2x + 1", "x²-2x+1+1"));
    }

    @Test
    public void answerOnAnEmptyLastLineIsTheLineAbove() {
        // The trailing "\n" leaves an empty active line, and the answer is then taken from the
        // line above it.
        assertTrue(graded("2401", "2401\n"));
    }

    @Test
    @Config(qualifiers = "w640dp-h360dp-land")
    public void landscapeSideButtonMovesTheKeypad() {
        // With no side stored beforehand, the keypad starts on the right; one press stores side 1
        // and moves it left, and a second press moves it back.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Activity_test_play.class);
        ActivityController<Activity_test_play> controller = Robolectric.buildActivity(Activity_test_play.class, intent).setup();
        assertTrue(keypadOnRight(controller.get()));
        Screens.click(controller.get(), R.id.id_play_train_butLandSide);
        assertEquals(1, new DB_settings(controller.get()).getFieldSide());
        assertFalse(keypadOnRight(controller.get()));
        Screens.click(controller.get(), R.id.id_play_train_butLandSide);
        assertTrue(keypadOnRight(controller.get()));
    }

    /** Whether the keypad of a test or practice screen stands right of its task. */
    public static boolean keypadOnRight(android.app.Activity play) {
        // Compares the on-screen left edges of a keypad button and the task text; the result is
        // true when the key lies further right.
        int[] key = new int[2], task = new int[2];
        play.findViewById(R.id.id_train_play_but_manage_01).getLocationOnScreen(key);
        play.findViewById(R.id.id_train_task).getLocationOnScreen(task);
        return key[0] > task[0];
    }
}
