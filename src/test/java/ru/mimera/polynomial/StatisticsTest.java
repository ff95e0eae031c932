/*
 * Drives the statistics screens from end to end. Players get results either by answering tests on
 * the test screens or by having records written straight into DB_chars. The tests then check the
 * statistics list, the per-player expandable list and the clean and delete actions. A list row
 * reads as test_passed N, progress right / wrong, and the detail screen groups records by date
 * with one child per task type holding its sums. In these confirm dialogs button13 leaves
 * everything as it was and button14 carries the action out.
 */
package ru.mimera.polynomial;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * Asks the adapter for a fresh group view with no view to reuse, so the label can be read
     * whether or not the list is laid out or expanded.
     */
    static String group(ExpandableListView list, int group) {
        View view = list.getExpandableListAdapter().getGroupView(group, false, null, list);
        return ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
    }

    /**
     * Builds a child row the same way and joins its two labels, e.g. a type name plus ": 1 / 0"
     * for one right and no wrong answer.
     */
    static String child(ExpandableListView list, int group, int child) {
        View view = list.getExpandableListAdapter().getChildView(group, child, false, null, list);
        return Screens.text(view, R.id.textView61) + ": " + Screens.text(view, R.id.textView62);
    }

    /** Answers one test of the type behind {@code typeButton} for the player in row 0, right or wrong. */
    static void answer(Activity_test_players_list players, int typeButton, boolean right) {
        Activity_test_play play = TestPlayTest.openTest(players, 0, typeButton);
        // The expected answer is the second-to-last entry of data_list; typing "0" instead is
        // counted as wrong in the totals asserted below.
        TestPlayTest.type(play, right ? play.data_list.get(play.data_list.size() - 2) : "0");
        TestPlayTest.finish(play);
        // button13 on the result dialog also finishes the test screen, which brings the players
        // list back for the next call.
        Screens.clickInDialog(R.id.button13);
    }

    @Test
    public void resultsShowPerPlayerAndPerDate() {
        MainActivity main = Screens.start();
        Activity_test_players_list players = Screens.open(main, R.id.button3);
        DB_chars db = new DB_chars(main);
        db.createChar("Аня");
        db.createChar("Борис");
        // The players went into the database behind the open list, so the list is rebuilt before
        // row 0 can be tapped; row 0 is the player created first.
        players.updateList();
        // The first player takes three tests: a right one of the R.id.button type, then a wrong
        // one and a right one of the R.id.button3 type. The second player takes none.
        answer(players, R.id.button, true);
        answer(players, R.id.button3, false);
        answer(players, R.id.button3, true);

        Activity_stat_players_list stats = Screens.open(main, R.id.button4);
        ListView list = stats.findViewById(R.id.id_stat_listView);
        String tests = stats.getString(R.string.test_passed), progress = stats.getString(R.string.progress);
        // Three tests with two right and one wrong answer give the row "test_passed 3, progress 2
        // / 1".
        assertEquals(tests + " 3, " + progress + " 2 / 1", Screens.text(Screens.row(list, 0), R.id.textView62));
        assertEquals(stats.getString(R.string.no_tests), Screens.text(Screens.row(list, 1), R.id.textView62));

        Screens.tapRow(list, 0);
        Activity_stat_show show = Screens.next(stats);
        ExpandableListView days = show.findViewById(R.id.expandableListView);
        assertEquals(1, days.getExpandableListAdapter().getGroupCount());
        // All three records fall into one date group, labelled with the stored date followed by
        // the same totals as the list row.
        assertEquals(db.getCharStat("1").get(0).get("date") + ", " + tests + " 3, " + progress + " 2 / 1", group(days, 0));
        assertEquals(2, days.getExpandableListAdapter().getChildrenCount(0));
        // Children sum per type: the R.id.button test counts 1 / 0 under theory_00, and the two
        // R.id.button3 tests count 1 / 1 under theory_03.
        assertEquals(show.getString(R.string.theory_00) + ": 1 / 0", child(days, 0, 0));
        assertEquals(show.getString(R.string.theory_03) + ": 1 / 1", child(days, 0, 1));
    }

    @Test
    public void datesGroupInOrderAndTypesSumWithinADate() {
        MainActivity main = Screens.start();
        DB_chars db = new DB_chars(main);
        String id = String.valueOf(db.createChar("Аня"));
        String[][] rows = {{"01.09.2026 (10:00)", "2", "1"}, {"02.09.2026 (11:00)", "0", "0"},
                {"01.09.2026 (10:00)", "2", "0"}, {"01.09.2026 (10:00)", "5", "1"}, {"01.09.2026 (10:00)", "2", "1"}};
        for (String[] row : rows) {
            // result fills in a wrong count of 1 - right and its own date, which is replaced here
            // by the row's date.
            java.util.HashMap<String, String> hm = TestPlayersListTest.result(row[1], Integer.parseInt(row[2]));
            hm.put("date", row[0]);
            db.addCharStats(id, hm);
        }
        Activity_stat_players_list stats = Screens.open(main, R.id.button4);
        Screens.tapRow((ListView) stats.findViewById(R.id.id_stat_listView), 0);
        Activity_stat_show show = Screens.next(stats);
        ExpandableListView days = show.findViewById(R.id.expandableListView);
        ExpandableListAdapter adapter = days.getExpandableListAdapter();
        String tests = show.getString(R.string.test_passed), progress = show.getString(R.string.progress);

        // The rows arrive with dates in the order first, second, first, first, first, yet only two
        // groups come out, with the earlier date first. The four 01.09 records add up to 4 tests
        // with 3 right and 1 wrong, and the single 02.09 record gives 1 test with 0 / 1.
        assertEquals(2, adapter.getGroupCount());
        assertEquals("01.09.2026 (10:00), " + tests + " 4, " + progress + " 3 / 1", group(days, 0));
        assertEquals("02.09.2026 (11:00), " + tests + " 1, " + progress + " 0 / 1", group(days, 1));
        assertEquals(2, adapter.getChildrenCount(0));
        // Within 01.09 the three type "2" records sum to 2 / 1 and come first; the single type "5"
        // record gives 1 / 0 and is shown under theory_06.
        assertEquals(show.getString(R.string.theory_02) + ": 2 / 1", child(days, 0, 0));
        assertEquals(show.getString(R.string.theory_06) + ": 1 / 0", child(days, 0, 1));
        assertEquals(show.getString(R.string.theory_00) + ": 0 / 1", child(days, 1, 0));
    }

    @Test
    public void cleanAndDeleteAskFirst() {
        MainActivity main = Screens.start();
        DB_chars db = new DB_chars(main);
        // Each player gets totals of one test with one right answer, plus a matching record, so
        // cleaning or deleting has something to remove.
        int ann = (int) db.createChar("Аня");
        int bob = (int) db.createChar("Борис");
        for (int id : new int[]{ann, bob}) {
            db.updateChar(id, 1, 1, 0);
            db.addCharStats(String.valueOf(id), TestPlayersListTest.result("1", 1));
        }
        Activity_stat_players_list stats = Screens.open(main, R.id.button4);
        ListView list = stats.findViewById(R.id.id_stat_listView);

        // Cleaning from the long-press menu asks first: button13 keeps the totals at "1", while
        // button14 zeroes the row and drops that player's records.
        Screens.longPressChoose(stats, list, 0, stats.CNX_STAT_CLN);
        Screens.clickInDialog(R.id.button13);
        assertEquals("1", db.getChar(ann).get("COLUMN_CHARNAME_TESTNUMS"));
        Screens.longPressChoose(stats, list, 0, stats.CNX_STAT_CLN);
        Screens.clickInDialog(R.id.button14);
        assertEquals(stats.getString(R.string.no_tests), Screens.text(Screens.row(list, 0), R.id.textView62));
        assertEquals(0, db.getCharStat(String.valueOf(ann)).size());

        // Row 1 is the second player; button15 on that player's detail screen cleans the results
        // through the same kind of confirm dialog.
        Screens.tapRow(list, 1);
        Activity_stat_show show = Screens.next(stats);
        Screens.click(show, R.id.button15);
        Screens.clickInDialog(R.id.button13);
        assertEquals(1, ((ExpandableListView) show.findViewById(R.id.expandableListView)).getExpandableListAdapter().getGroupCount());
        Screens.click(show, R.id.button15);
        Screens.clickInDialog(R.id.button14);
        // After confirming, the open detail screen shows no date groups and the player's test
        // count is back to "0".
        assertEquals(0, ((ExpandableListView) show.findViewById(R.id.expandableListView)).getExpandableListAdapter().getGroupCount());
        assertEquals("0", db.getChar(bob).get("COLUMN_CHARNAME_TESTNUMS"));

        // Deleting also asks first; once confirmed, the player is gone from this list and also
        // from the test players list opened afterwards.
        Screens.longPressChoose(stats, list, 1, stats.CNX_DEL);
        Screens.clickInDialog(R.id.button13);
        assertEquals(2, list.getAdapter().getCount());
        Screens.longPressChoose(stats, list, 1, stats.CNX_DEL);
        Screens.clickInDialog(R.id.button14);
        assertEquals(1, list.getAdapter().getCount());
        Activity_test_players_list players = Screens.open(main, R.id.button3);
        assertEquals(1, ((ListView) players.findViewById(R.id.id_test_listView)).getAdapter().getCount());
    }
}
