// Stand-in for the store's purchase request: the billing service is not rebuilt here.
package com.android.billingclient.api;

public class BillingFlowParams {

    String sku;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        String sku;

        public Builder setSku(String sku) {
            this.sku = sku;
            return this;
        }

        public BillingFlowParams build() {
            BillingFlowParams params = new BillingFlowParams();
            params.sku = sku;
            return params;
        }
    }
}
