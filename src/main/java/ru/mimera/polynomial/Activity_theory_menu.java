/*
 * Menu screen that links to the theory lessons. onCreate binds the buttons in button from the ids
 * in resButton, shows or loads the ad banner from the "check" preference, then applies the stored
 * colours in ThemeUpdater. Each onStartNN handler opens one theory activity with a plain intent
 * that carries no extras, and onBack closes the screen.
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

import ru.mimera.polynomial.set_theory.theory_00.Activity_theory_action_00;
import ru.mimera.polynomial.set_theory.theory_01.Activity_theory_action_01;
import ru.mimera.polynomial.set_theory.theory_02.Activity_theory_action_02;
import ru.mimera.polynomial.set_theory.theory_03.Activity_theory_action_03;
import ru.mimera.polynomial.set_theory.theory_04.Activity_theory_action_04;
import ru.mimera.polynomial.set_theory.theory_05.Activity_theory_action_05;
import ru.mimera.polynomial.set_theory.theory_06.Activity_theory_action_06;
import ru.mimera.polynomial.set_theory.theory_07.Activity_theory_action_07;
import ru.mimera.polynomial.set_theory.theory_08.Activity_theory_action_08;
import ru.mimera.polynomial.set_theory.theory_09.Activity_theory_action_09;
import ru.mimera.polynomial.set_theory.theory_10.Activity_theory_action_10;
import ru.mimera.polynomial.set_theory.theory_11.Activity_theory_action_11;
import ru.mimera.polynomial.set_theory.theory_12.Activity_theory_action_12;

public class Activity_theory_menu extends Activity {

    DB_settings dbs;
    LinearLayout backLayout;
    /**
     * Same length as resButton; button[i] is bound from resButton[i], and the theme loop walks all
     * 14 slots.
     */
    Button button[] = new Button[14];
    Context context;
    TextView tvTitle;
    int resTopColor, resBotColor, resTextColor;
    GradientDrawable gradientDrawable;
    ArrayList<HashMap<String, String>> colorConfig;
    Intent intent;
    /**
     * Read from integer resources in onCreate, before ThemeUpdater needs them for stroke width and
     * corner radius.
     */
    int line_width, corner_radius;
    int []resButton = {R.id.button, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5,
            R.id.button6, R.id.button7, R.id.button8, R.id.button9, R.id.button10, R.id.button11,
            R.id.button12, R.id.button13
    };

    private SharedPreferences mSetting;
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";
    boolean openedZone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_menu);

        context = this;
        dbs = new DB_settings(context);

        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        backLayout = (LinearLayout) findViewById(R.id.backLayout_theory_menu);
        tvTitle = (TextView) findViewById(R.id.textView2);
        // Pairs each slot with its id by index; all 14 ids must exist in the layout, or the theme
        // loop fails on a null button.
        for(int i=0; i<14;i++){button[i] = (Button)findViewById(resButton[i]);}

        mSetting = getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE);
        // Defaults to false when unset, so the banner loads unless the flag was stored as true.
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        if (openedZone){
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
     * Uses the first colour row, whose colours are decimal strings of ARGB ints. With no row,
     * nothing is changed and the layout's colours stay.
     */
    public void ThemeUpdater(){
        colorConfig = dbs.getColorConfig();
        if(colorConfig.size()>0) {
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));
            tvTitle.setTextColor(resTextColor);
            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {resTopColor, resBotColor});
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
            backLayout.setBackground(gradientDrawable);
            } else {
                // Before Jelly Bean, a plain top colour stands in for the background gradient.
                backLayout.setBackgroundColor(resTopColor);
            }

            for(int i=0; i<14;i++){
                // A new drawable for each button, so no button shares drawable state with another;
                // each fades upward with a text-coloured stroke.
                gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        new int[] {resTopColor, resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN){
                    button[i].setBackground(gradientDrawable);
                } else {
                    button[i].setBackgroundColor(resBotColor);
                }
                button[i].setTextColor(resTextColor);
            }
        }
    }

    /**
     * Each handler takes the clicked View, the form used for layout click handlers, and starts its
     * lesson without waiting for a result.
     */
    public void onStart00(View v) {
        intent = new Intent(context, Activity_theory_action_00.class);
        startActivity(intent);
    }

    public void onStart01(View v) {
        intent = new Intent(context, Activity_theory_action_01.class);
        startActivity(intent);
    }

    public void onStart02(View v) {
        intent = new Intent(context, Activity_theory_action_02.class);
        startActivity(intent);
    }

    public void onStart03(View v) {
        intent = new Intent(context, Activity_theory_action_03.class);
        startActivity(intent);
    }

    public void onStart04(View v) {
        intent = new Intent(context, Activity_theory_action_04.class);
        startActivity(intent);
    }

    public void onStart05(View v) {
        intent = new Intent(context, Activity_theory_action_05.class);
        startActivity(intent);
    }

    public void onStart06(View v) {
        intent = new Intent(context, Activity_theory_action_06.class);
        startActivity(intent);
    }

    public void onStart07(View v) {
        intent = new Intent(context, Activity_theory_action_07.class);
        startActivity(intent);
    }

    public void onStart08(View v) {
        intent = new Intent(context, Activity_theory_action_08.class);
        startActivity(intent);
    }

    public void onStart09(View v) {
        intent = new Intent(context, Activity_theory_action_09.class);
        startActivity(intent);
    }

    public void onStart10(View v) {
        intent = new Intent(context, Activity_theory_action_10.class);
        startActivity(intent);
    }

    public void onStart11(View v) {
        intent = new Intent(context, Activity_theory_action_11.class);
        startActivity(intent);
    }
    public void onStart12(View v) {
        intent = new Intent(context, Activity_theory_action_12.class);
        startActivity(intent);
    }

    /**
     * Closes this menu and returns to the screen below it.
     */
    public void onBack(View v) {
        this.finish();
    }
}
