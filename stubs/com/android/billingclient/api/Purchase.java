// Stand-in for a purchase reported by the store: the billing service is not rebuilt here.
package com.android.billingclient.api;

public class Purchase {

    String sku;

    public Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
