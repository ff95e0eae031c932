package ru.mimera.polynomial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ContextMenu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.fakes.RoboMenuItem;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user does: starts it at its launcher activity, follows the activity that a
 * click started, and reads the dialog that it opened.
 */
final class Screens {

    private Screens() {
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Creates the activity that {@code from} started last, with the intent it was given. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends Activity> T open(Activity from, int buttonId) {
        click(from, buttonId);
        return next(from);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static AlertDialog dialog() {
        idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void clickInDialog(int id) {
        dialog().findViewById(id).performClick();
        idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static View row(ListView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    /** Chooses context menu item {@code itemId} after a long press on row {@code position}. */
    static void longPressChoose(Activity activity, ListView list, int position, int itemId) {
        final View row = row(list, position);
        final int pos = position;
        activity.onContextItemSelected(new RoboMenuItem(itemId) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(row, pos, pos);
            }
        });
        idle();
    }
}
