package com.android.billingclient.api;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.util.Collections;

/**
 * Test-only shadow of the billing stand-in: the store reports the requested purchase as made.
 */
@Implements(BillingClient.class)
public class PaidStore {

    @RealObject
    BillingClient client;

    @Implementation
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        client.listener.onPurchasesUpdated(BillingClient.BillingResponseCode.OK,
                Collections.singletonList(new Purchase(params.sku)));
        return BillingClient.BillingResponseCode.OK;
    }
}
