/*
 * Checks the test players list and the DB_chars player store behind it. The first test works
 * through the screen: it adds players through the name dialog, opens the test menu with a tap, and
 * reaches the statistics screen and the delete action through the long-press menu. The second test
 * calls DB_chars directly to show that totals and result records stay with their own player
 * through update, clean and delete. result also builds one-question records for StatisticsTest.
 */
package ru.mimera.polynomial;

import android.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestPlayersListTest {

    @Test
    public void createOpenStatisticsAndDeletePlayers() {
        Activity_test_players_list players = Screens.open(Screens.start(), R.id.button3);
        ListView list = players.findViewById(R.id.id_test_listView);

        // Accepting the name dialog with an empty name sets an error on the field and keeps the
        // dialog open; only a filled-in name closes it.
        Screens.click(players, R.id.id_btn_test_newPly);
        AlertDialog dialog = Screens.dialog();
        Screens.clickInDialog(R.id.button14);
        EditText name = dialog.findViewById(R.id.editText);
        assertEquals(players.getString(R.string.empty), name.getError().toString());
        assertTrue(dialog.isShowing());
        name.setText("Аня");
        Screens.clickInDialog(R.id.button14);
        assertFalse(dialog.isShowing());

        Screens.click(players, R.id.id_btn_test_newPly);
        ((EditText) Screens.dialog().findViewById(R.id.editText)).setText("Борис");
        Screens.clickInDialog(R.id.button14);

        // Players are listed in the order they were added, and a player without results shows
        // no_tests.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Аня", Screens.text(Screens.row(list, 0), R.id.textView61));
        assertEquals(players.getString(R.string.no_tests), Screens.text(Screens.row(list, 0), R.id.textView62));

        // A tap opens the test menu titled with that player's name.
        Screens.tapRow(list, 1);
        Activity_test_menu menu = Screens.next(players);
        assertEquals("Борис", Screens.text(menu.getWindow().getDecorView(), R.id.id_tv_title_name));

        // The CNX_STAT item of the long-press menu opens that player's statistics screen.
        Screens.longPressChoose(players, list, 0, players.CNX_STAT);
        Activity_stat_show stat = Screens.next(players);
        assertEquals("Аня", Screens.text(stat.getWindow().getDecorView(), R.id.textView_stat_show_58));

        // Delete asks first: button13 keeps both rows, and button14 removes the player so the
        // remaining one moves up to row 0.
        Screens.longPressChoose(players, list, 0, players.CNX_DEL);
        Screens.clickInDialog(R.id.button13);
        assertEquals(2, list.getAdapter().getCount());
        Screens.longPressChoose(players, list, 0, players.CNX_DEL);
        Screens.clickInDialog(R.id.button14);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Борис", Screens.text(Screens.row(list, 0), R.id.textView61));
    }

    /**
     * Builds the record of a single-question test, so right must be 0 or 1 to make wrong = 1 -
     * right equal 1 or 0. For example, right 1 gives task_right "1" and task_wrong "0". The date
     * is fixed, and callers may overwrite it.
     */
    static HashMap<String, String> result(String type, int right) {
        HashMap<String, String> hm = new HashMap<>();
        hm.put("date", "01.09.2026 (10:00)");
        hm.put("task_type", type);
        hm.put("task_right", String.valueOf(right));
        hm.put("task_wrong", String.valueOf(1 - right));
        return hm;
    }

    @Test
    public void playerRecordsKeepToTheirOwner() {
        DB_chars db = new DB_chars(Screens.start());
        int ann = (int) db.createChar("Аня");
        int bob = (int) db.createChar("Борис");
        // A new player starts with 0 tests, 0 right and 0 wrong, all stored as strings.
        assertEquals("0", db.getChar(ann).get("COLUMN_CHARNAME_TESTNUMS"));
        assertEquals("0", db.getChar(ann).get("COLUMN_CHARNAME_GOOD_PROGRESS"));
        assertEquals("0", db.getChar(ann).get("COLUMN_CHARNAME_BAD_PROGRESS"));

        // Totals are written separately from the records; here they match the two records added
        // for the first player and the one added for the second.
        db.updateChar(ann, 2, 1, 1);
        db.addCharStats(String.valueOf(ann), result("3", 1));
        db.addCharStats(String.valueOf(ann), result("5", 0));
        db.updateChar(bob, 1, 1, 0);
        db.addCharStats(String.valueOf(bob), result("0", 1));
        assertEquals(2, db.getCharStat(String.valueOf(ann)).size());
        // Records come back in insertion order.
        assertEquals("5", db.getCharStat(String.valueOf(ann)).get(1).get("task_type"));

        // Cleaning empties one player's records and zeroes that player's totals, leaving the other
        // player's totals as they were.
        db.cleanStats(ann);
        assertEquals(0, db.getCharStat(String.valueOf(ann)).size());
        assertEquals("0", db.getChar(ann).get("COLUMN_CHARNAME_TESTNUMS"));
        assertEquals("0", db.getChar(ann).get("COLUMN_CHARNAME_BAD_PROGRESS"));
        assertEquals("1", db.getChar(bob).get("COLUMN_CHARNAME_TESTNUMS"));

        // Deleting a player removes that player's records too, and getChar then returns an empty
        // map rather than null.
        db.delChar(bob);
        assertEquals(1, db.readChars().size());
        assertEquals(0, db.getCharStat(String.valueOf(bob)).size());
        assertTrue(db.getChar(bob).isEmpty());
    }
}
