// Stand-in for the store's billing client: the billing service is not rebuilt here. There is no
// store on this machine, so every purchase flow answers SERVICE_UNAVAILABLE with no purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_UNAVAILABLE = -1;
        public static final int OK = 0;
    }

    PurchasesUpdatedListener listener;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        listener.onPurchasesUpdated(BillingResponseCode.SERVICE_UNAVAILABLE, null);
        return BillingResponseCode.SERVICE_UNAVAILABLE;
    }

    public static class Builder {
        PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
