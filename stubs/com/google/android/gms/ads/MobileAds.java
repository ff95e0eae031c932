// Stand-in for the Google Mobile Ads entry point: the ad service is not rebuilt here, so
// initializing it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
