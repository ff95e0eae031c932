/*
 * Drives each of thirteen theory lessons through Robolectric: it opens the main screen, then the
 * theory menu, then the lesson picked by the parameter, and presses the Right button until a
 * summary dialog appears. The lesson's private fields are read by reflection. They show that
 * "more" replays the same example object with the step counter at zero, while "next" and button27
 * draw a new one. Algebra is a small recursive-descent evaluator that checks every line of a
 * summary comes to the same number. Each click is followed by idle() so work posted to the main
 * looper has run before any state is read.
 */
package ru.mimera.polynomial.set_theory;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import ru.mimera.polynomial.Activity_theory_menu;
import ru.mimera.polynomial.MainActivity;
import ru.mimera.polynomial.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class TheoryLessonTest {

    @ParameterizedRobolectricTestRunner.Parameters(name = "lesson {0}")
    public static Collection<Object[]> lessons() {
        List<Object[]> lessons = new ArrayList<>();
        // One parameter per entry of MENU_BUTTONS, since the lesson index is used to pick the menu
        // button.
        for (int i = 0; i < 13; i++) lessons.add(new Object[]{i});
        return lessons;
    }

    static final int[] MENU_BUTTONS = {R.id.button, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10,
            R.id.button11, R.id.button12};

    final int lesson;

    public TheoryLessonTest(int lesson) {
        this.lesson = lesson;
    }

    static void idle() {
        // Runs the tasks queued on the main looper, so dialogs and view updates posted by a click
        // exist before the test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getDeclaredField only sees fields declared on the activity's own class, not inherited ones;
     * a missing field gives null so callers can probe.
     */
    static Object field(Activity activity, String name) throws Exception {
        try {
            Field field = activity.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(activity);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }

    /** The example that the lesson walks through: its generator's rows, or the sign of its formula. */
    static Object example(Activity activity) throws Exception {
        Object rows = field(activity, "data_set");
        // Null when the lesson has neither field.
        return rows != null ? rows : field(activity, "int_sign");
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Presses Right until the summary dialog opens; returns its text. */
    static String stepToSummary(Activity activity) throws Exception {
        // Remembered so a summary dialog left from an earlier pass, compared by identity, is not
        // taken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        // Caps stepping at 20 presses; a lesson needing more fails with "no summary".
        for (int i = 0; i < 20; i++) {
            click(activity, R.id.button26);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != before && dialog.isShowing()) {
                return ((TextView) dialog.findViewById(R.id.id_tv_dialog_theory_resume)).getText().toString();
            }
        }
        throw new AssertionError("no summary");
    }

    @Test
    public void lessonStepsToItsSummaryAndStartsOver() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button).performClick();
        // Starts the menu with the intent the main screen fired, so it gets that intent's extras.
        Activity menu = Robolectric.buildActivity(Activity_theory_menu.class, shadowOf(main).getNextStartedActivity()).setup().get();
        menu.findViewById(MENU_BUTTONS[lesson]).performClick();
        Intent toLesson = shadowOf(menu).getNextStartedActivity();
        // The lesson class comes from the started intent, so the test does not fix which activity
        // a menu button opens.
        Activity activity = Robolectric.buildActivity(
                Class.forName(toLesson.getComponent().getClassName()).asSubclass(Activity.class), toLesson).setup().get();
        idle();

        Object example = example(activity);
        String summary = stepToSummary(activity);
        // Only a generated example carries its summary text, so only then can the dialog be
        // matched against it.
        if (example instanceof ArrayList) assertEquals(note(example), summary);
        Algebra.assertSameValue(summary);

        // "More" must reset the counter and keep the very same example object, and stepping again
        // must give the same summary.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_bt_resume_more).performClick();
        idle();
        assertEquals(0, field(activity, "stepCounter"));
        assertSame(example, example(activity));
        assertEquals(summary, stepToSummary(activity));

        // "Next" resets the counter and draws a new example.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_bt_resume_next).performClick();
        idle();
        assertEquals(0, field(activity, "stepCounter"));
        Object next = example(activity);
        // A new draw, which with a small range may repeat the numbers.
        if (lesson != 7) assertNotSame(example, next);
        Algebra.assertSameValue(stepToSummary(activity));

        // After two forward steps, button25 must bring the counter back to 0 without redrawing the
        // example.
        click(activity, R.id.button26);
        click(activity, R.id.button26);
        click(activity, R.id.button25);
        assertEquals(0, field(activity, "stepCounter"));
        assertSame(next, example(activity));

        click(activity, R.id.button27);
        assertEquals(0, field(activity, "stepCounter"));
        if (lesson != 7) assertNotSame(next, example(activity));

        // Whatever the draw, each new example's summary adds up.
        for (int i = 0; i < 300 && example instanceof ArrayList; i++) {
            click(activity, R.id.button27);
            Algebra.assertSameValue(note(example(activity)));
        }

        // button28 closes the lesson.
        click(activity, R.id.button28);
        assertTrue(activity.isFinishing());
    }

    /** The summary text that a generated example carries. */
    String note(Object example) {
        ArrayList<?> rows = (ArrayList<?>) example;
        // Lesson 0 keeps its note in the first row at index 18; every other lesson keeps it in the
        // last row at index 0. For five rows that is rows.get(4).get(0).
        ArrayList<?> note = lesson == 0 ? (ArrayList<?>) rows.get(0) : (ArrayList<?>) rows.get(rows.size() - 1);
        return (String) note.get(lesson == 0 ? 18 : 0);
    }

    /**
     * Value of one line of a worked example at x = 1.5, y = 2.25, a = 1.5, b = 2.25: signs side by
     * side multiply, superscripts are powers, "·" multiplies, brackets balance; in "A = B" both
     * sides must agree.
     */
    static final class Algebra {
        /**
         * Side text with spaces removed; i is the read cursor shared by the parsing methods.
         */
        final String s;
        int i;

        Algebra(String s) {
            this.s = s.replace(" ", "");
        }

        /** Every line of a worked example has the same value. */
        static void assertSameValue(String example) {
            String[] lines = example.split("\n");
            double value = value(lines[0]);
            // Tolerance grows with the value: about 1e-3 for a value of 1000, and 1e-6 for any
            // value below 1.
            for (String line : lines) assertEquals(line, value, value(line), 1e-6 * Math.max(1, Math.abs(value)));
        }

        static double value(String line) {
            // In "A = B = C" each side is evaluated and must match the first.
            String[] sides = line.split("=");
            double v = whole(sides[0]);
            for (String side : sides) assertEquals(line, v, whole(side), 1e-6 * Math.max(1, Math.abs(v)));
            return v;
        }

        /** A side's value; its brackets must balance, so the whole side is read. */
        static double whole(String side) {
            Algebra a = new Algebra(side);
            double v = a.sum();
            // The cursor must reach the end; a stray ')' ends sum() early and fails here.
            assertEquals("brackets in " + side, a.s.length(), a.i);
            return v;
        }

        /**
         * Products joined by + or -, applied left to right, so "5-2-1" gives 2.
         */
        double sum() {
            double v = product();
            while (i < s.length() && (s.charAt(i) == '+' || s.charAt(i) == '-')) {
                char op = s.charAt(i++);
                v = op == '+' ? v + product() : v - product();
            }
            return v;
        }

        /**
         * Factors side by side multiply until +, - or ) appears, so "3xy" gives 3·1.5·2.25 =
         * 10.125.
         */
        double product() {
            double v = 1;
            if (s.charAt(i) == '-') {
                i++;
                v = -1;
            }
            v *= power();
            while (i < s.length() && "+-)".indexOf(s.charAt(i)) < 0) {
                if (s.charAt(i) == '·') i++;
                v *= power();
            }
            return v;
        }

        double power() {
            double v = factor();
            int sup;
            // A superscript's index in the string is its digit; each is applied on its own, so
            // "x²³" is (1.5²)³, not x to the 23rd.
            while (i < s.length() && (sup = "⁰¹²³⁴⁵⁶⁷⁸⁹".indexOf(s.charAt(i))) >= 0) {
                v = Math.pow(v, sup);
                i++;
            }
            return v;
        }

        double factor() {
            char c = s.charAt(i);
            if (c == '(') {
                i++;
                double v = sum();
                // Steps past the closing bracket.
                i++;
                return v;
            }
            if (c == '-') {
                i++;
                // Unary minus inside a product, as in "2·-x".
                return -factor();
            }
            if (c == 'x' || c == 'a') {
                i++;
                return 1.5;
            }
            if (c == 'y' || c == 'b') {
                i++;
                return 2.25;
            }
            int start = i;
            while (i < s.length() && Character.isDigit(s.charAt(i)) && "⁰¹²³⁴⁵⁶⁷⁸⁹".indexOf(s.charAt(i)) < 0) i++;
            // Any other character fails the assertion with the text it appeared in.
            if (start == i) throw new AssertionError("unexpected '" + c + "' in " + s);
            return Double.parseDouble(s.substring(start, i));
        }
    }
}
