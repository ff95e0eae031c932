/*
 * Menu of practice modes: on creation it binds ten buttons, shows or hides a banner ad according
 * to a stored preference flag, then paints the screen from the first row of colour settings read
 * through DB_settings. Each onStartNN handler opens Activity_practice_play with a different
 * integer "mode" extra, from 0 to 8, and onBack closes the screen. ThemeUpdater is the only step
 * that changes colours, so with no stored colour row the layout keeps its own look.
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

import ru.mimera.polynomial.set_practice.Activity_practice_play;

public class Activity_practice_menu extends Activity {
    LinearLayout backLayout;
    /**
     * Parallel to resButton: button[i] holds the view found for resButton[i], so both arrays must
     * keep the same length and order as the loop bound of 10.
     */
    Button[] button = new Button[10];
    int[] resButton = {R.id.button, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
            R.id.button6, R.id.button7, R.id.button8, R.id.button9};
    Intent intent;
    DB_settings dbs;
    ArrayList<HashMap<String, String >> colorConfig;
    int resTopColor, resBotColor, resTextColor;
    GradientDrawable gradientDrawable;
    int line_width;
    int corner_radius;
    Context context;
    private SharedPreferences mSetting;
    final String APP_PREFERENCE = "mysetting"; // имя файла настроек
    final String APP_PREFERENCE_CHECK = "check";
    /**
     * True when the "check" preference is set; it decides whether the ad is hidden or loaded.
     */
    boolean openedZone;

    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_menu);
        context=this;
        dbs=new DB_settings(context);

        // Integer resources reused for the stroke width and corner radius of every button
        // drawable.
        line_width=getResources().getInteger(R.integer.line_width);
        corner_radius=getResources().getInteger(R.integer.corner_radius);

        backLayout=(LinearLayout) findViewById(R.id.backLayout_theory_menu);
        tvTitle=(TextView) findViewById(R.id.textView2);
        for (int i=0; i<10 ; i++){
            button[i]=(Button) findViewById(resButton[i]);
        }
        mSetting=getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE); //файл настроек
        // Defaults to false when the key was never written, so a fresh install shows the ad.
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        if (openedZone){
            mAdView.setVisibility(View.GONE);

        }
        else {
            // Initialises the ads SDK with the application context before the request is built and
            // loaded into the view.
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        ThemeUpdater();
    }
    /**
     * Only row 0 of the colour config is used; colours are stored as strings and parsed with
     * Integer.parseInt, so a non-numeric value throws NumberFormatException, and an empty list
     * skips all theming.
     */
    public void ThemeUpdater(){
        colorConfig = dbs.getColorConfig();
        if (colorConfig.size()>0) {
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            tvTitle.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{resTopColor, resBotColor});
            // setBackground needs API 16 (JELLY_BEAN); older devices fall back to a solid top
            // colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                backLayout.setBackground(gradientDrawable);
            } else {
                backLayout.setBackgroundColor(resTopColor);
            }
            for (int i=0; i<10; i++) {
                // A fresh drawable per button gives each view its own instance, with the gradient
                // reversed relative to the background and an outline in the text colour.
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    button[i].setBackground(gradientDrawable);
                } else {
                    // On pre-16 devices buttons get only the bottom colour, without stroke or
                    // rounded corners.
                    button[i].setBackgroundColor(resBotColor);
                }
                button[i].setTextColor(resTextColor);
            }
        }
    }
    public void onStart00(View view) {
        // All start handlers are identical except for the "mode" value put in the intent.
        intent=new Intent(context, Activity_practice_play.class);
        intent.putExtra("mode", 0);
        startActivity(intent);
    }
    public void onStart01(View view) {
        intent=new Intent(context, Activity_practice_play.class);
        intent.putExtra("mode", 1);
        startActivity(intent);
    }
    public void onStart02(View view) {
        intent=new Intent(context, Activity_practice_play.class);
        intent.putExtra("mode", 2);
        startActivity(intent);
    }
    public void onStart03(View view) {
        intent=new Intent(context, Activity_practice_play.class);
        intent.putExtra("mode", 3);
        startActivity(intent);
    }
    public void onStart04(View view) {
        intent=new Intent(context, Activity_practice_play.class);
        intent.putExtra("mode", 4);
        startActivity(intent);
    }
    public void onStart05(View view) {
        intent=new Intent(context, Activity_practice_play.class);
        intent.putExtra("mode", 5);
        startActivity(intent);
    }
    public void onStart06(View view) {
        intent=new Intent(context, Activity_practice_play.class);
        intent.putExtra("mode", 6);
        startActivity(intent);
    }
    public void onStart07(View view) {
        intent=new Intent(context, Activity_practice_play.class);
        intent.putExtra("mode", 7);
        startActivity(intent);
    }
    public void onStart08(View view) {
        intent=new Intent(context, Activity_practice_play.class);
        intent.putExtra("mode", 8);
        startActivity(intent);
    }

    public void onBack(View view) {
        // Closes this screen and returns to whichever activity started it.
        finish();
    }

}
