/*
 * Shows the purchase screen and turns a store-confirmed purchase of the full version into a stored
 * flag. onCreate reads that flag once: if it is set, the banner is hidden; otherwise ads are
 * initialised and a banner is requested. ThemeUpdater then recolours the screen from the colour
 * config. onBuy starts the store flow, and the store answers later through onPurchasesUpdated.
 * That method either saves the flag and finishes with RESULT_OK, or shows a failure note and keeps
 * the screen open.
 */
package ru.mimera.polynomial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Purchase screen. Buy asks the store; only a purchase of SKU_FULL that the store reports as made
 * sets the "check" flag, which hides the buy button and every ad banner.
 */
public class Activity_bill_menu extends Activity implements PurchasesUpdatedListener {

    /**
     * The id sent to the store and compared with each purchase the store reports back; both uses
     * must name the same product for the flag to be set.
     */
    static final String SKU_FULL = "full_version";

    Context context;
    DB_settings dbs;
    ArrayList<HashMap<String, String>> colorConfig;
    LinearLayout backLayout;
    TextView tvTitle, tvNote;
    Button[] button = new Button[2];
    /**
     * button[i] is looked up by resButton[i], so index 0 is the buy button and index 1 the back
     * button; the loops below assume exactly two.
     */
    int[] resButton = {R.id.button_bill_buy, R.id.button_bill_43};
    GradientDrawable gradientDrawable;
    int resTopColor, resBotColor, resTextColor, line_width, corner_radius;
    BillingClient billingClient;

    private SharedPreferences mSetting;
    final String APP_PREFERENCE = "mysetting";
    /**
     * The same file and key are read by BillMenuTest's paid check, so renaming either here breaks
     * that test.
     */
    final String APP_PREFERENCE_CHECK = "check";
    boolean openedZone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_menu);
        context = this;
        dbs = new DB_settings(context);

        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        backLayout = (LinearLayout) findViewById(R.id.backLayout_bill);
        tvTitle = (TextView) findViewById(R.id.textView_bill_58);
        tvNote = (TextView) findViewById(R.id.textView_bill_85);
        for (int i = 0; i < 2; i++) button[i] = (Button) findViewById(resButton[i]);

        // Registering this activity as the listener is what routes the store's answer to
        // onPurchasesUpdated; onBuy relies on this client having been built here.
        billingClient = BillingClient.newBuilder(context).setListener(this).build();

        mSetting = getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE);
        // Read only at creation, so a purchase made on this screen changes the banner only on
        // screens created afterwards.
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        if (openedZone) {
            mAdView.setVisibility(View.GONE);
        } else {
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        ThemeUpdater();
    }

    public void ThemeUpdater() {
        colorConfig = dbs.getColorConfig();
        // An empty config, as before any theme is chosen, leaves the layout's own colours
        // untouched.
        if (colorConfig.size() > 0) {
            // Colours are stored as decimal strings of signed ARGB ints, for example 0xFF000000 as
            // "-16777216", and parseInt turns that back into the same int.
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));
            tvTitle.setTextColor(resTextColor);
            tvNote.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});
            // setBackground exists only from API 16; older systems get the flat top colour instead
            // of the gradient.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) backLayout.setBackground(gradientDrawable);
            else backLayout.setBackgroundColor(resTopColor);

            for (int i = 0; i < 2; i++) {
                // BOTTOM_TOP with the same colour array puts the top colour at the button's lower
                // edge, the reverse of the background.
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                        new int[]{resTopColor, resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) button[i].setBackground(gradientDrawable);
                else button[i].setBackgroundColor(resBotColor);
                button[i].setTextColor(resTextColor);
            }
        }
    }

    public void onBuy(View v) {
        // Nothing is decided here; the outcome arrives later through onPurchasesUpdated.
        billingClient.launchBillingFlow(this, BillingFlowParams.newBuilder().setSku(SKU_FULL).build());
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (Purchase purchase : purchases) {
                // The first reported purchase with this id wins. If no purchase has this id, the
                // code falls through to the failure note, even when the response is OK.
                if (SKU_FULL.equals(purchase.getSku())) {
                    // apply updates the in-memory preferences at once and writes them to disk in
                    // the background.
                    mSetting.edit().putBoolean(APP_PREFERENCE_CHECK, true).apply();
                    setResult(RESULT_OK);
                    finish();
                    // Returning here skips the failure note below.
                    return;
                }
            }
        }
        tvNote.setText(R.string.bill_failed);
    }

    public void onBack(View v) {
        // No result is set, so the caller receives RESULT_CANCELED.
        finish();
    }
}
