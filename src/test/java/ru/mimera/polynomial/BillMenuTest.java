/*
 * Tests the purchase screen end to end with Robolectric. The first test runs against the billing
 * client as it is and expects a failed purchase, so the banners and buy button stay. The second
 * test swaps in the PaidStore shadow, which reports the requested product as bought at once. It
 * then checks the stored flag, passes the result back to the main menu, and expects the recreated
 * menu and the screens it opens to hide the buy button and the banners.
 */
package ru.mimera.polynomial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.android.billingclient.api.PaidStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillMenuTest {

    static boolean paid(Context context) {
        // The file name and key must match the ones the activities use.
        return context.getSharedPreferences("mysetting", Context.MODE_PRIVATE).getBoolean("check", false);
    }

    @Test
    public void unpaidStoreSaysThePurchaseFailedAndKeepsTheBanners() {
        MainActivity main = Screens.start();
        Activity bill = Screens.open(main, R.id.button18);
        // Without the shadow, the test expects onPurchasesUpdated to take the failure branch, so
        // the note changes and the screen stays open.
        Screens.click(bill, R.id.button_bill_buy);

        assertEquals(bill.getString(R.string.bill_failed), Screens.text(bill.getWindow().getDecorView(), R.id.textView_bill_85));
        assertFalse(bill.isFinishing());
        assertFalse(paid(main));
        Screens.click(bill, R.id.button_bill_43);
        assertTrue(bill.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.button18).getVisibility());
        // Another screen opened from the menu must still show its banner.
        assertEquals(View.VISIBLE, Screens.open(main, R.id.button).findViewById(R.id.adView).getVisibility());
    }

    @Test
    @Config(shadows = PaidStore.class, instrumentedPackages = "com.android.billingclient.api")
    public void purchaseReportedByTheStoreHidesBuyButtonAndBanners() {
        // The controller is kept because, after recreation, controller.get returns the new
        // activity instance.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.button18).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        Activity bill = Robolectric.buildActivity(Activity_bill_menu.class, started).setup().get();
        Screens.click(bill, R.id.button_bill_buy);

        assertTrue(paid(main));
        assertTrue(bill.isFinishing());
        // Delivering the result and idling the looper lets the main menu run its result handling
        // and recreate itself before the checks below.
        shadowOf(main).receiveResult(started, shadowOf(bill).getResultCode(), null);
        Screens.idle();
        MainActivity recreated = controller.get();
        assertEquals(View.GONE, recreated.findViewById(R.id.button18).getVisibility());
        assertEquals(View.GONE, Screens.open(recreated, R.id.button2).findViewById(R.id.adView).getVisibility());
    }
}
