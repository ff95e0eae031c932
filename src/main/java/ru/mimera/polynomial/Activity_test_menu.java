/*
 * Menu screen for the tests of one record whose id arrives as MAIN_ID. onCreate shows the record's
 * name, shows or loads the banner ad depending on the stored check flag, and applies the saved
 * colours to the background and the ten buttons. Each of the nine onStartNN handlers opens
 * Activity_test_play with the same MAIN_ID and its own mode value from 0 to 8, and onBack closes
 * the screen.
 */
package ru.mimera.polynomial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

public class Activity_test_menu extends Activity {

    Context context;
    Intent intent;
    GradientDrawable gradientDrawable;
    int line_width, corner_radius;
    LinearLayout backLayout;
    /**
     * The ten buttons are looked up from resButton by index, so both arrays must stay the same
     * length and in the same order.
     */
    Button[] button = new Button[10];
    TextView tvTitle, tvSubTitle;
    ArrayList<HashMap<String, String>> colorConfig;
    int gotId, resTextColor, resTopColor, resBotColor;
    DB_chars db_chars;
    DB_settings dbs;
    int[] resButton = new int[]{
            R.id.button, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9
    };

    private SharedPreferences mSetting;
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";
    boolean openedZone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_menu);

        context = this;

        dbs = new DB_settings(context);
        db_chars = new DB_chars(context);

        intent = getIntent();
        // Falls back to 0 when the starting intent carries no MAIN_ID extra. The same id is passed
        // on unchanged to every test that is started.
        gotId = intent.getIntExtra("MAIN_ID", 0);

        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        backLayout = (LinearLayout) findViewById(R.id.backLayout_menu);
        tvTitle =(TextView) findViewById(R.id.id_tv_title);
        tvSubTitle =(TextView) findViewById(R.id.id_tv_title_name);

        for (int i = 0; i < 10; i++) button[i] = (Button) findViewById(resButton[i]);

        tvTitle.setText(getString(R.string.tests));
        tvSubTitle.setText(db_chars.getChar(gotId).get("COLUMN_CHARNAME"));

        mSetting = getSharedPreferences(APP_PREFERENCE, Context.MODE_PRIVATE);
        // The ad is only initialised and loaded when the check flag stored in the "mysetting"
        // preferences is false or missing.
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

    /**
     * Uses only the first colour config row. When there is none, the layout's default colours are
     * left untouched.
     */
    public void ThemeUpdater() {
        colorConfig = dbs.getColorConfig();
        if (colorConfig.size() > 0) {
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            tvTitle.setTextColor(resTextColor);
            tvSubTitle.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});
            // Добавляем цвет фона
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) backLayout.setBackground(gradientDrawable);
            else backLayout.setBackgroundColor(resTopColor);

            // Each button gets its own drawable, because a single Drawable instance cannot be
            // shared between several views.
            for (int i = 0; i < 10; i++) {
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
                // Задаем цвет и толщину линии
                gradientDrawable.setStroke(line_width, resTextColor);
                // Задаем закругление краёв
                gradientDrawable.setCornerRadius(corner_radius);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) button[i].setBackground(gradientDrawable);
                else button[i].setBackgroundColor(resBotColor);
                button[i].setTextColor(resTextColor);
            }
        }
    }

    /**
     * The onStartNN handlers differ only in the mode extra, where NN is the value sent.
     * Activity_test_play reads this value together with MAIN_ID.
     */
    public void onStart00(View v) {
        intent = new Intent(context, Activity_test_play.class);
        intent.putExtra("MAIN_ID", gotId);
        intent.putExtra("mode", 0);
        startActivity(intent);
    }

    public void onStart01(View v) {
        intent = new Intent(context, Activity_test_play.class);
        intent.putExtra("MAIN_ID", gotId);
        intent.putExtra("mode", 1);
        startActivity(intent);
    }

    public void onStart02(View v) {
        intent = new Intent(context, Activity_test_play.class);
        intent.putExtra("MAIN_ID", gotId);
        intent.putExtra("mode", 2);
        startActivity(intent);
    }

    public void onStart03(View v) {
        intent = new Intent(context, Activity_test_play.class);
        intent.putExtra("MAIN_ID", gotId);
        intent.putExtra("mode", 3);
        startActivity(intent);
    }

    public void onStart04(View v) {
        intent = new Intent(context, Activity_test_play.class);
        intent.putExtra("MAIN_ID", gotId);
        intent.putExtra("mode", 4);
        startActivity(intent);
    }

    public void onStart05(View v) {
        intent = new Intent(context, Activity_test_play.class);
        intent.putExtra("MAIN_ID", gotId);
        intent.putExtra("mode", 5);
        startActivity(intent);
    }

    public void onStart06(View v) {
        intent = new Intent(context, Activity_test_play.class);
        intent.putExtra("MAIN_ID", gotId);
        intent.putExtra("mode", 6);
        startActivity(intent);
    }

    public void onStart07(View v) {
        intent = new Intent(context, Activity_test_play.class);
        intent.putExtra("MAIN_ID", gotId);
        intent.putExtra("mode", 7);
        startActivity(intent);
    }

    public void onStart08(View v) {
        intent = new Intent(context, Activity_test_play.class);
        intent.putExtra("MAIN_ID", gotId);
        intent.putExtra("mode", 8);
        startActivity(intent);
    }

    public void onBack(View v) {
        finish();
    }
}
