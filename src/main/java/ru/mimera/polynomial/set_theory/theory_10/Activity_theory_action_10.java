/*
 * Walks a learner through cubing a randomly generated binomial over six screens. TaskBlackSmith_10
 * builds data_set, a list of string rows: row 0 holds c³, row 1 the five tokens of (a ± b)³, row 2
 * the fifteen tokens of the symbolic expansion, row 3 the seven tokens of the numeric expansion,
 * row 4 the final value and row 5 a multi-line summary. stepCounter picks which tokens viewUpdater
 * places on the twenty View_theory_simb views, and the click handlers advance it, reset it or
 * regenerate data_set. After the last screen a themed dialog shows the summary. Colors come from
 * the first DB_settings color row, and ads are hidden when the stored flag is true.
 */
package ru.mimera.polynomial.set_theory.theory_10;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import ru.mimera.polynomial.DB_settings;
import ru.mimera.polynomial.R;

/**
 * Every screen is rebuilt from the same data_set until a new example is generated, so moving
 * between steps never changes the numbers shown.
 */
public class Activity_theory_action_10 extends Activity {

    /**
     * Holds the inflated dialog layout, which is rebuilt on every resumeAlert call.
     */
    View alertView;

    RelativeLayout backLayout;
    TextView tvTitle;
    Button btBack;
    /**
     * Index i of button is bound to the view id at index i of resButton, so both arrays must keep
     * the same length and order.
     */
    Button[] button = new Button[3];
    int[] resButton = {R.id.button25, R.id.button26, R.id.button27};

    Intent intent;
    Context context;
    DB_settings dbs;
    TaskBlackSmith_10 blackSmith;
    ArrayList<HashMap<String, String>> colorConfig;

    /**
     * Must stay the same length as res_view_theory_sign_00s, because onCreate looks up one id per
     * slot. Case 2 of viewUpdater addresses all twenty slots.
     */
    View_theory_simb view_theory[] = new View_theory_simb[20];
    int[] res_view_theory_sign_00s = {
            R.id.id_view_theory_00,
            R.id.id_view_theory_01,
            R.id.id_view_theory_02,
            R.id.id_view_theory_03,
            R.id.id_view_theory_04,
            R.id.id_view_theory_05,
            R.id.id_view_theory_06,
            R.id.id_view_theory_07,
            R.id.id_view_theory_08,
            R.id.id_view_theory_09,
            R.id.id_view_theory_10,
            R.id.id_view_theory_11,
            R.id.id_view_theory_12,
            R.id.id_view_theory_13,
            R.id.id_view_theory_14,
            R.id.id_view_theory_15,
            R.id.id_view_theory_16,
            R.id.id_view_theory_17,
            R.id.id_view_theory_18,
            R.id.id_view_theory_19,
    };

    String [] st_sign = {"+", "-"};

    ArrayList<ArrayList<String>> data_set;
    ArrayList<String> data_list;
    LayoutInflater inflater;
    AlertDialog dialog;
    GradientDrawable gradientDrawable;
    AlertDialog.Builder builder;

    TextView tv_note;
    Button btMore, btNext;
    String stOk, stCancel, stTitleResume, st_note;


    /**
     * Parsed once in ThemeUpdater and reused by resumeAlert. They stay 0 when the color config has
     * no rows.
     */
    int resTopColor, resBotColor, resTextColor;
    int corner_radius;
    int line_width;
    final String APP_PREFERENCE = "mysetting";
    private SharedPreferences mSetting;
    /**
     * Preference key whose boolean decides whether ads are shown. A missing key reads as false, so
     * ads are the default.
     */
    final String APP_PREFERENCE_CHECK = "check";
    boolean simple_mode;
    boolean openedZone;
    /**
     * Current screen, kept between 0 and 5 by onRight. Each reset path sets it back to 0.
     */
    int stepCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_10);

        // data Base
        context = Activity_theory_action_10.this;
        // Source of the theme rows read by ThemeUpdater through getColorConfig.
        dbs = new DB_settings(context);

        // View init
        backLayout = findViewById(R.id.backLayout_theory);
        btBack = findViewById(R.id.button28);
        tvTitle = findViewById(R.id.textView100);

        for (int i = 0; i < button.length; i++) {
            button[i] = findViewById(resButton[i]);
        }

        // Each View_theory_simb is fetched by id here. viewUpdater and labels_Cleaner later
        // dereference all twenty without null checks, so every id must exist in
        // activity_theory_10.
        for (int i = 0; i < view_theory.length; i++) {
            view_theory[i] = findViewById(res_view_theory_sign_00s[i]);
        }

        // Stroke width and corner radius come from integer resources and are shared by every
        // bordered drawable built below.
        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);


        // add Black Smith
        blackSmith = new TaskBlackSmith_10();

        // BEGIN simple - premium mode
        mSetting = getSharedPreferences(APP_PREFERENCE, Context.MODE_PRIVATE);
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);

        AdView mAdView = findViewById(R.id.adView);
        // When the flag is true the banner is removed from layout entirely. Otherwise the SDK is
        // initialised with the ad unit string and a default request is loaded.
        if (openedZone) {

            // remove ads
            mAdView.setVisibility(View.GONE);

        } else {

            MobileAds.initialize(getApplicationContext(),
                    getString(R.string.activity_ad_unit_id));

            mAdView.setVisibility(View.VISIBLE);
            // create ad request
            AdRequest adRequest = new AdRequest.Builder().build();
            // load ad
            mAdView.loadAd(adRequest);
        }

        // END simple - premium mode

        // Update Theme
        ThemeUpdater();

        // BlackSmith
        data_set = blackSmith.BlackSmithGenerator();
        // ThemeUpdater must run before this first draw, because it sets the text color on each
        // view that is about to be drawn.
        viewUpdater();
    }

    /**
     * Only the first row of the color config is used. Its three values are stored as strings and
     * parsed with Integer.parseInt, so a non-numeric value throws NumberFormatException. With an
     * empty config the layout keeps its XML styling.
     */
    public void ThemeUpdater(){

        // Theme Update
        colorConfig = dbs.getColorConfig();

        if (colorConfig.size() > 0) {

            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            // Title
            tvTitle.setTextColor(resTextColor);

            // A top-to-bottom gradient fills the screen background, while buttons use a
            // bottom-to-top gradient with a border, so the two look inverted against each other.
            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});

            // View.setBackground exists only from API 16 (Jelly Bean). Older devices fall back to
            // a flat color with no gradient, border or rounding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                backLayout.setBackground(gradientDrawable);
            } else {
                backLayout.setBackgroundColor(resTopColor);
            }

            // All three step buttons share this one drawable instance.
            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            for (int i = 0; i < button.length; i++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    button[i].setBackground(gradientDrawable);
                } else {
                    button[i].setBackgroundColor(resBotColor);
                }
                button[i].setTextColor(resTextColor);
            }

            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btBack.setBackground(gradientDrawable);
            } else {
                btBack.setBackgroundColor(resBotColor);
            }

            btBack.setTextColor(resTextColor);

            // Only the field is assigned here; the views pick up the color when they are next
            // drawn through drawUpdater.
            for (int i = 0; i < view_theory.length; i++) {
                view_theory[i].textColor = resTextColor;
            }
        }
    }

    /**
     * Despite the name, this does not step back one screen. It returns to step 0 and keeps the
     * same example.
     */
    public void onLeft(View view){
        stepCounter = 0;
        labels_Cleaner();
        viewUpdater();
    }

    /**
     * Same reset as onLeft, but a fresh random example replaces data_set before redrawing.
     */
    public void onNew(View view){
        stepCounter = 0;
        labels_Cleaner();
        data_set = blackSmith.BlackSmithGenerator();
        viewUpdater();
    }

    /**
     * Advances through screens 1 to 5. A press while already on screen 5 opens the summary dialog
     * instead, so stepCounter never passes 5.
     */
    public void onRight(View view){
        if (stepCounter<5) {
            stepCounter+=1;
            viewUpdater();
        } else {
            resumeAlert();
        }
    }

    public void onBack(View view){
        finish();
    }

    /**
     * Each case passes one data_set token to a view, together with three integers whose meaning is
     * defined in View_theory_simb. Cases 0, 3, 4 and 5 clear all views first. Cases 1 and 2 rely
     * on overwriting instead: case 1 is reached only from the cleared case 0, and case 2 rewrites
     * all twenty views.
     */
    public void viewUpdater(){

        switch (stepCounter){
            // Screen 0 shows only c³, for example "23³" when a = 20, b = 3 and the sign is plus.
            case 0:

                labels_Cleaner();

                view_theory[0].drawUpdater(
                        data_set.get(0).get(0),
                        7, 7, 0, true);
                break;

            // Screen 1 keeps c³ in view 0 and lays the five tokens of "( 20 + 3 )³" in views 1 to
            // 5.
            case 1:

                view_theory[0].drawUpdater(
                        data_set.get(0).get(0),
                        7, 7, 4, true);
                view_theory[1].drawUpdater(
                        data_set.get(1).get(0),
                        7, 5, 5, true);
                view_theory[2].drawUpdater(
                        data_set.get(1).get(1),
                        7, 6, 5, true);
                view_theory[3].drawUpdater(
                        data_set.get(1).get(2),
                        7, 7, 5, true);
                view_theory[4].drawUpdater(
                        data_set.get(1).get(3),
                        7, 8, 5, true);
                view_theory[5].drawUpdater(
                        data_set.get(1).get(4),
                        7, 9, 5, true);
                break;

            // Screen 2 puts the fifteen symbolic tokens (a³, sign, 3 · a² · b, and so on) into
            // views 2 to 16 and 18. Row 1 tokens are reused in views 0, 1, 9, 17 and 19.
            case 2:

                view_theory[0].drawUpdater(
                        data_set.get(1).get(0),
                        5, 0, 4, true);
                view_theory[1].drawUpdater(
                        data_set.get(1).get(1),
                        6, 0, 4, true);
                view_theory[2].drawUpdater(
                        data_set.get(2).get(0),
                        6, 0, 5, true);
                view_theory[3].drawUpdater(
                        data_set.get(2).get(1),
                        7, 1, 5, true);
                view_theory[4].drawUpdater(
                        data_set.get(2).get(2),
                        7, 2, 5, true);
                view_theory[5].drawUpdater(
                        data_set.get(2).get(3),
                        7, 3, 5, true);
                view_theory[6].drawUpdater(
                        data_set.get(2).get(4),
                        7, 4, 5, true);
                view_theory[7].drawUpdater(
                        data_set.get(2).get(5),
                        7, 5, 5, true);
                view_theory[8].drawUpdater(
                        data_set.get(2).get(6),
                        7, 6, 5, true);
                view_theory[9].drawUpdater(
                        data_set.get(1).get(2),
                        7, 7, 4, true);
                view_theory[10].drawUpdater(
                        data_set.get(2).get(7),
                        7, 7, 5, true);
                view_theory[11].drawUpdater(
                        data_set.get(2).get(8),
                        7, 8, 5, true);
                view_theory[12].drawUpdater(
                        data_set.get(2).get(9),
                        7, 9, 5, true);
                view_theory[13].drawUpdater(
                        data_set.get(2).get(10),
                        7, 10, 5, true);
                view_theory[14].drawUpdater(
                        data_set.get(2).get(11),
                        7, 11, 5, true);
                view_theory[15].drawUpdater(
                        data_set.get(2).get(12),
                        7, 12, 5, true);
                view_theory[16].drawUpdater(
                        data_set.get(2).get(13),
                        7, 13, 5, true);
                // Views 17 and 19 reuse b and the closing parenthesis from row 1, placed at the
                // end of the expansion line.
                view_theory[17].drawUpdater(
                        data_set.get(1).get(3),
                        8, 14, 4, true);
                view_theory[18].drawUpdater(
                        data_set.get(2).get(14),
                        8, 14, 5, true);
                view_theory[19].drawUpdater(
                        data_set.get(1).get(4),
                        9, 14, 4, true);
                break;

            // Screen 3 places the numeric terms from row 3 next to the symbolic terms of row 2
            // they come from. With a = 20 and b = 3 these are 8000, 3600, 540 and 27. Only 19
            // views are used, so the clear beforehand keeps view 19 from showing stale text.
            case 3:

                labels_Cleaner();

                view_theory[0].drawUpdater(
                        data_set.get(2).get(0),
                        0, 3, 4, true);

                view_theory[1].drawUpdater(
                        data_set.get(3).get(0),
                        0, 3, 5, true);

                view_theory[2].drawUpdater(
                        data_set.get(3).get(1),
                        1, 5, 1, true);

                view_theory[3].drawUpdater(
                        data_set.get(2).get(2),
                        2, 7, 4, true);

                view_theory[4].drawUpdater(
                        data_set.get(2).get(3),
                        3, 7, 4, true);

                view_theory[5].drawUpdater(
                        data_set.get(2).get(4),
                        4, 7, 4, true);

                view_theory[6].drawUpdater(
                        data_set.get(3).get(2),
                        4, 7, 5, true);

                view_theory[7].drawUpdater(
                        data_set.get(2).get(5),
                        5, 7, 4, true);

                view_theory[8].drawUpdater(
                        data_set.get(2).get(6),
                        6, 7, 4, true);

                view_theory[9].drawUpdater(
                        data_set.get(3).get(3),
                        7, 9, 1, true);

                view_theory[10].drawUpdater(
                        data_set.get(2).get(8),
                        8, 10, 4, true);

                view_theory[11].drawUpdater(
                        data_set.get(2).get(9),
                        9, 10, 4, true);

                view_theory[12].drawUpdater(
                        data_set.get(2).get(10),
                        10, 10, 4, true);

                view_theory[13].drawUpdater(
                        data_set.get(3).get(4),
                        10, 10, 5, true);

                view_theory[14].drawUpdater(
                        data_set.get(2).get(11),
                        11, 10, 4, true);

                view_theory[15].drawUpdater(
                        data_set.get(2).get(12),
                        12, 10, 4, true);

                view_theory[16].drawUpdater(
                        data_set.get(3).get(5),
                        13, 11, 1, true);

                view_theory[17].drawUpdater(
                        data_set.get(2).get(14),
                        14, 12, 4, true);

                view_theory[18].drawUpdater(
                        data_set.get(3).get(6),
                        14, 12, 5, true);
                break;

            // Screen 4 lines up the seven numeric tokens of row 3 with the answer from row 4.
            // Views 3 and 4 are drawn out of index order; only the arguments decide where each one
            // appears.
            case 4:

                labels_Cleaner();

                view_theory[0].drawUpdater(
                        data_set.get(3).get(0),
                        3, 7, 4, true);
                view_theory[1].drawUpdater(
                        data_set.get(3).get(1),
                        5, 7, 4, true);
                view_theory[2].drawUpdater(
                        data_set.get(3).get(2),
                        7, 7, 4, true);
                view_theory[4].drawUpdater(
                        data_set.get(4).get(0),
                        7, 7, 5, true);
                view_theory[3].drawUpdater(
                        data_set.get(3).get(3),
                        9, 7, 4, true);
                view_theory[5].drawUpdater(
                        data_set.get(3).get(4),
                        10, 7, 4, true);
                view_theory[6].drawUpdater(
                        data_set.get(3).get(5),
                        11, 7, 4, true);
                view_theory[7].drawUpdater(
                        data_set.get(3).get(6),
                        12, 7, 4, true);
                break;

            // Screen 5 shows the closing identity, for example "23³ = 12167". View 1 is left blank
            // by the clear above.
            case 5:

                labels_Cleaner();

                view_theory[0].drawUpdater(
                        data_set.get(0).get(0),
                        7, 6, 5, true);
                view_theory[2].drawUpdater(
                        "=",
                        7, 7, 5, true);
                view_theory[3].drawUpdater(
                        data_set.get(4).get(0),
                        7, 9, 1, true);
                break;
        }
    }

    /**
     * Builds a fresh dialog each time it opens. It shows the row 5 summary and offers to replay
     * the same example or start a new one.
     */
    public void resumeAlert(){

        builder = new AlertDialog.Builder(context);
        inflater = this.getLayoutInflater();
        alertView = inflater.inflate(R.layout.dialog_resume, null);

        tv_note = alertView.findViewById(R.id.id_tv_dialog_theory_resume);
        btMore = alertView.findViewById(R.id.id_bt_resume_more);
        btNext = alertView.findViewById(R.id.id_bt_resume_next);

        // colorConfig is always set by ThemeUpdater in onCreate, so it is non-null here. Only the
        // size decides whether the dialog is themed.
        if (colorConfig.size() > 0) {

            // Theme Update
            tv_note.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (colorConfig.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    alertView.setBackground(gradientDrawable);
                } else {
                    alertView.setBackgroundColor(resBotColor);
                }
            }

            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btMore.setBackground(gradientDrawable);
                btNext.setBackground(gradientDrawable);
            } else {
                btMore.setBackgroundColor(resBotColor);
                btNext.setBackgroundColor(resBotColor);
            }

            btMore.setTextColor(resTextColor);
            btNext.setTextColor(resTextColor);
        }

        // Row 5 holds one string: all previous rows joined with line breaks, ending with "c³ =
        // answer".
        tv_note.setText(data_set.get(5).get(0));

        // Replays the current example from screen 0 without regenerating data_set, then closes the
        // dialog.
        btMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labels_Cleaner();
                stepCounter = 0;
                viewUpdater();
                dialog.cancel();
            }
        });

        // Generates a new example before redrawing screen 0, matching onNew.
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labels_Cleaner();
                stepCounter = 0;
                data_set = blackSmith.BlackSmithGenerator();
                viewUpdater();
                dialog.cancel();
            }
        });

        // The dialog field is assigned before show, so it is already set when either button
        // listener calls cancel. Back or an outside tap also closes it without changing the step.
        builder.setCancelable(true);
        builder.setView(alertView);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Resets every one of the twenty views: empty text, drawing disabled, arraySignal cleared and
     * any running animation stopped. invalidate then forces a redraw so old tokens disappear at
     * once.
     */
    public void labels_Cleaner(){
        // Очищаю метки
        for (int i = 0; i < view_theory.length; i++) {
            view_theory[i].drawUpdater("", 0, 0, 0, false);
            view_theory[i].arraySignal = false;
            view_theory[i].clearAnimation();
            view_theory[i].invalidate();
        }
    }
}
