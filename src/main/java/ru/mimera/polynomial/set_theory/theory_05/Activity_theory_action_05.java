/*
 * Walks through the expansion of (a+b)² or (a−b)² in six frames, numbered 0 to 5, drawn on 19
 * custom symbol views, and ends with a dialog that lists every stage. onCreate binds the views,
 * shows or hides the banner ad from a stored flag, applies the stored color theme, sets the sign
 * to "+" and draws frame 0. The button handlers change two pieces of shared state, stepCounter
 * (the frame) and int_sign (the index into st_sign), and then call viewUpdater to redraw.
 * labels_Cleaner blanks all 19 views so that one frame leaves nothing behind for the next.
 */
package ru.mimera.polynomial.set_theory.theory_05;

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
import java.util.Random;

import ru.mimera.polynomial.DB_settings;
import ru.mimera.polynomial.R;

@SuppressWarnings("deprecation")
public class Activity_theory_action_05 extends Activity {

    RelativeLayout backLayout;

    TextView tv_note, tvTitle;

    String st_note;

    View alertView;
    LayoutInflater inflater;
    AlertDialog.Builder builder;

    Button btBack, btMore, btNext;
    AlertDialog dialog;

    Intent intent;
    GradientDrawable gradientDrawable;

    DB_settings dbs;
    ArrayList<HashMap<String, String>> colorConfig;

    Context context;

    /**
     * button[i] is found from resButton[i], so both arrays must keep the same order, and the loops
     * hard-code their length of 3.
     */
    Button[] button = new Button[3];
    int resTopColor, resBotColor, resTextColor;
    int[] resButton = {R.id.button25, R.id.button26, R.id.button27};

    String stTitleResume, stOk, stCancel;

    /**
     * Each view_theory[i] is bound from res_view_theory_sign_00s[i], and every loop over them
     * hard-codes 19, so a new view needs an entry in both arrays and a change to each loop bound.
     */
    View_theory_simb[] view_theory = new View_theory_simb[19];
    int[] res_view_theory_sign_00s = {
            R.id.id_view_theory_00, R.id.id_view_theory_01, R.id.id_view_theory_02,
            R.id.id_view_theory_03, R.id.id_view_theory_04, R.id.id_view_theory_05,
            R.id.id_view_theory_06, R.id.id_view_theory_07, R.id.id_view_theory_08,
            R.id.id_view_theory_09, R.id.id_view_theory_10, R.id.id_view_theory_11,
            R.id.id_view_theory_12, R.id.id_view_theory_13, R.id.id_view_theory_14,
            R.id.id_view_theory_15, R.id.id_view_theory_16, R.id.id_view_theory_17,
            R.id.id_view_theory_18
    };

    /**
     * Index into st_sign: 0 means "+" and 1 means "-". Math.abs(int_sign - 1) toggles it (0 gives
     * 1, 1 gives 0), so the start value of 1 becomes 0 in onCreate and the first run shows "+".
     */
    int int_sign = 1;
    String[] st_sign = {"+", "-"};

    Random random;
    int line_width, corner_radius;
    /**
     * Preference file and key that hold openedZone. When it is true the ad is hidden and the ad
     * SDK is never started.
     */
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";
    private SharedPreferences mSetting;
    boolean openedZone;
    boolean simple_mode;

    /**
     * Current frame, kept in 0..5 by onRight; a value outside that range would match no case in
     * viewUpdater and draw nothing.
     */
    int stepCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_05);

        context = this;
        dbs = new DB_settings(context);

        backLayout = (RelativeLayout) findViewById(R.id.backLayout_theory);
        btBack = (Button) findViewById(R.id.button28);
        tvTitle = (TextView) findViewById(R.id.textView100);

        for (int i = 0; i < 3; i++) {
            button[i] = (Button) findViewById(resButton[i]);
        }

        for (int i = 0; i < 19; i++) {
            view_theory[i] = (View_theory_simb) findViewById(res_view_theory_sign_00s[i]);
        }

        // Read before ThemeUpdater, which uses both values for the stroke width and corner radius
        // of every drawable it builds.
        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        mSetting = getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE);
        // A missing key reads as false, so the ad shows until the flag has been stored.
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);

        //AD
        AdView mAdView = (AdView) findViewById(R.id.adView);
        if (openedZone) {
            mAdView.setVisibility(View.GONE);
        } else {
            // Initialization and the ad request run only on this branch, so an activity with the
            // ad hidden makes no ad calls.
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));
            mAdView.setVisibility(View.VISIBLE);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }

        // Must run after the findViewById calls, because it writes into tvTitle, backLayout, the
        // buttons and all 19 views.
        ThemeUpdater();

        random = new Random();
        int_sign = Math.abs(int_sign - 1);
        viewUpdater();
    }

    public void ThemeUpdater() {

        // Only the first row of the config is used. If the list is empty nothing is restyled and
        // the three color fields keep their default of 0. Integer.parseInt throws
        // NumberFormatException if a stored value is not a decimal integer.
        colorConfig = dbs.getColorConfig();

        if (colorConfig.size() > 0) {
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            tvTitle.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{resTopColor, resBotColor});

            // View.setBackground exists only from API 16 (JELLY_BEAN), so older devices get a flat
            // color instead of the gradient.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                backLayout.setBackground(gradientDrawable);
            else
                backLayout.setBackgroundColor(resTopColor);

            // The three buttons share this one drawable instance, and btBack gets a separate one
            // built the same way below.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            for (int i = 0; i < 3; i++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    button[i].setBackground(gradientDrawable);
                else
                    button[i].setBackgroundColor(resBotColor);
                button[i].setTextColor(resTextColor);
            }

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                btBack.setBackground(gradientDrawable);
            else
                btBack.setBackgroundColor(resBotColor);

            btBack.setTextColor(resTextColor);

            for (int i = 0; i < 19; i++) {
                // Only the field is set here; the views are not invalidated at this point.
                view_theory[i].textColor = resTextColor;
            }
        }
    }

    /**
     * Restarts at frame 0 with the current sign.
     */
    public void onLeft(View v) {
        stepCounter = 0;
        labels_Cleaner();
        viewUpdater();
    }

    /**
     * Restarts at frame 0 and switches between (a+b)² and (a−b)².
     */
    public void onNew(View v) {
        stepCounter = 0;
        labels_Cleaner();
        int_sign = Math.abs(int_sign - 1);
        viewUpdater();
    }

    /**
     * Frames 0 to 4 step forward. At frame 5 stepCounter is not raised; the summary dialog opens
     * instead, so each later press reopens it until a restart.
     */
    public void onRight(View v) {
        if (stepCounter < 5) {
            stepCounter++;
            viewUpdater();
        } else {
            resumeAlert();
        }
    }

    public void onBack(View v) {
        finish();
    }

    /**
     * Frames in order: the square, the square beside its two factors, a distributed across one
     * factor and ±b across the other, the four products written out, each product simplified, and
     * the collected result. Every case except 1 clears all views first; case 1 needs no clear
     * because frame 0 used only view 0, which case 1 redraws.
     */
    public void viewUpdater() {
        switch (stepCounter) {
            case 0:
                labels_Cleaner();
                // With int_sign 1 this shows (a-b)²; with 0 it shows (a+b)².
                view_theory[0].arrayUpdater(new int[]{4, 5, 6, 7, 8}, new String[]{"(", "a", st_sign[int_sign], "b", ")²"});
                view_theory[0].arrayMover(4, 4, 0, true);
                break;
            case 1:
                view_theory[0].arrayUpdater(new int[]{4, 5, 6, 7, 8}, new String[]{"(", "a", st_sign[int_sign], "b", ")²"});
                view_theory[0].arrayMover(4, 2, 2, true);
                view_theory[1].arrayUpdater(new int[]{4, 5, 6, 7, 8}, new String[]{"(", "a", st_sign[int_sign], "b", ")"});
                view_theory[1].arrayMover(4, 2, 3, true);
                view_theory[2].arrayUpdater(new int[]{4, 5, 6, 7, 8}, new String[]{"(", "a", st_sign[int_sign], "b", ")²"});
                view_theory[2].arrayMover(4, 7, 2, true);
                view_theory[3].arrayUpdater(new int[]{4, 5, 6, 7, 8}, new String[]{"(", "a", st_sign[int_sign], "b", ")"});
                view_theory[3].arrayMover(4, 7, 3, true);
                break;
            case 2:
                labels_Cleaner();
                // Lays out a(a±b) ± b(a±b): "(" a ± b ")" are drawn one by one, and views 5 and 6
                // each draw a copy of the factor (a±b).
                view_theory[0].drawUpdater("(", 2, 2, 4, true);
                view_theory[1].drawUpdater("a", 3, 0, 1, true);
                view_theory[2].drawUpdater(st_sign[int_sign], 4, 4, 0, true);
                view_theory[2].arcFlyUpdater(4, 6, 0, 0, true);
                view_theory[3].drawUpdater("b", 5, 5, 0, true);
                view_theory[3].arcFlyUpdater(5, 7, 0, 0, true);
                view_theory[4].drawUpdater(")", 6, 6, 4, true);
                view_theory[5].arrayUpdater(new int[]{7, 8, 9, 10, 11}, new String[]{"(", "a", st_sign[int_sign], "b", ")"});
                view_theory[5].arrayMover(7, 7, 0, true);
                view_theory[5].arcFlyUpdater(7, 1, 0, 1, true);
                view_theory[6].arrayUpdater(new int[]{7, 8, 9, 10, 11}, new String[]{"(", "a", st_sign[int_sign], "b", ")"});
                view_theory[6].arrayMover(7, 8, 1, true);
                break;
            case 3:
                labels_Cleaner();
                view_theory[0].drawUpdater("a", 0, 1, 1, true);
                view_theory[1].drawUpdater("a", 0, 0, 0, true);
                view_theory[1].arcFlyUpdater(0, 4, 0, 0, true);
                view_theory[2].drawUpdater("(", 1, 1, 4, true);
                view_theory[3].drawUpdater("a", 2, 2, 0, true);
                view_theory[4].drawUpdater(st_sign[int_sign], 3, 3, 4, true);
                view_theory[5].drawUpdater("+", 3, 3, 5, true);
                view_theory[6].drawUpdater("b", 4, 5, 4, true);
                // When the sign is minus, b is shown as "(-b)", so a−b is written as a+(−b) and
                // the product a·(−b) appears as an addition. With plus it stays "b".
                view_theory[7].drawUpdater((int_sign == 0) ? "b" : "(-b)", 4, 5, 5, true);
                view_theory[8].drawUpdater(")", 5, 5, 4, true);
                view_theory[9].drawUpdater(st_sign[int_sign], 6, 6, 0, true);
                view_theory[10].drawUpdater("b", 7, 7, 0, true);
                view_theory[11].drawUpdater(st_sign[int_sign], 6, 6, 0, true);
                view_theory[11].arcFlyUpdater(6, 9, 0, 0, true);
                view_theory[12].drawUpdater("b", 7, 7, 0, true);
                view_theory[12].arcFlyUpdater(7, 10, 0, 0, true);
                view_theory[13].drawUpdater("(", 8, 8, 4, true);
                view_theory[14].drawUpdater("a", 9, 8, 1, true);
                view_theory[15].drawUpdater(st_sign[int_sign], 10, 10, 4, true);
                view_theory[16].drawUpdater("b", 11, 11, 4, true);
                // Repeats the same substitution for the second factor, giving b·(−b) when the sign
                // is minus.
                view_theory[17].drawUpdater((int_sign == 0) ? "b" : "(-b)", 11, 11, 5, true);
                view_theory[18].drawUpdater(")", 12, 12, 4, true);
                break;
            case 4:
                labels_Cleaner();
                view_theory[0].drawUpdater("a", 1, 3, 4, true);
                view_theory[1].drawUpdater("a", 2, 3, 4, true);

                // a·a becomes a².
                view_theory[2].drawUpdater("a²", 2, 3, 5, true);

                view_theory[3].drawUpdater("+", 3, 4, 4, true);
                view_theory[4].drawUpdater(st_sign[int_sign], 3, 4, 5, true);
                view_theory[5].drawUpdater("a", 4, 5, 4, true);
                view_theory[6].drawUpdater((int_sign == 0) ? "b" : "(-b)", 5, 5, 4, true);

                // a·(±b) becomes ab, with the sign carried in view 4. With minus, "+" above "-"
                // gives a+(−b) → −ab.
                view_theory[7].drawUpdater("ab", 5, 5, 5, true);

                view_theory[8].drawUpdater(st_sign[int_sign], 6, 6, 0, true);
                view_theory[9].drawUpdater("b", 7, 7, 4, true);
                view_theory[10].drawUpdater("a", 8, 7, 4, true);

                view_theory[11].drawUpdater("ab", 8, 7, 5, true);

                view_theory[12].drawUpdater(st_sign[int_sign], 9, 8, 4, true);
                view_theory[13].drawUpdater("+", 9, 8, 5, true);
                view_theory[14].drawUpdater("b", 10, 9, 4, true);
                view_theory[15].drawUpdater((int_sign == 0) ? "b" : "(-b)", 11, 9, 4, true);

                // ±b·(±b) becomes b². For minus, −b·(−b) = +b², which is why view 13 shows "+".
                view_theory[16].drawUpdater("b²", 11, 9, 5, true);
                break;
            case 5:
                labels_Cleaner();

                view_theory[0].drawUpdater("a²", 3, 4, 1, true);
                view_theory[1].drawUpdater(st_sign[int_sign], 4, 5, 1, true);
                view_theory[2].drawUpdater("ab", 5, 6, 4, true);
                // The two ab terms combine into 2ab, giving a² ± 2ab + b² in the final frame.
                view_theory[3].drawUpdater("2ab", 5, 6, 5, true);
                view_theory[4].drawUpdater(st_sign[int_sign], 6, 6, 4, true);
                view_theory[5].drawUpdater("ab", 7, 6, 4, true);
                view_theory[6].drawUpdater("+", 8, 7, 1, true);
                view_theory[7].drawUpdater("b²", 9, 8, 1, true);
                break;
        }
    }

    /**
     * Each call builds and shows a new dialog from a freshly inflated layout. colorConfig is never
     * null here, because onCreate calls ThemeUpdater before any button can be pressed.
     */
    public void resumeAlert() {
        builder = new AlertDialog.Builder(context);

        inflater = getLayoutInflater();

        alertView = inflater.inflate(R.layout.dialog_resume, null);
        tv_note = (TextView) alertView.findViewById(R.id.id_tv_dialog_theory_resume);
        btMore = (Button) alertView.findViewById(R.id.id_bt_resume_more);
        btNext = (Button) alertView.findViewById(R.id.id_bt_resume_next);

        if (colorConfig.size() > 0) {
            tv_note.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (colorConfig.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    alertView.setBackground(gradientDrawable);
                else
                    alertView.setBackgroundColor(resBotColor);
            }

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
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

        // Summary of all stages. For int_sign 1 it reads (a-b)², (a-b)(a-b), a(a-b)-b(a-b),
        // aa+a(-b)-ba-b(-b), a²-2ab+b². For 0 the fourth line is aa+ab+ba+bb and the last is
        // a²+2ab+b².
        tv_note.setText("(a" + st_sign[int_sign] + "b)²" + "\n" +
                "(a" + st_sign[int_sign] + "b)" + "(a" + st_sign[int_sign] + "b)" + "\n" +
                "a(a" + st_sign[int_sign] + "b)" + st_sign[int_sign] + "b(a" + st_sign[int_sign] + "b)" + "\n" +
                "aa+" + "a" + ((int_sign == 0) ? "b" : "(-b)") + st_sign[int_sign] + "ba" + st_sign[int_sign] + ((int_sign == 0) ? "bb" : "b(-b)") +
                "\n" +
                "a²" + st_sign[int_sign] + "2ab" + "+b²");

        // Replays the same identity from frame 0. The dialog field is assigned below, before the
        // dialog is shown, so by the time the button can be clicked it refers to this dialog.
        btMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labels_Cleaner();
                stepCounter = 0;
                viewUpdater();
                dialog.cancel();
            }
        });

        // Same as onNew: restarts at frame 0 with the other sign.
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labels_Cleaner();
                stepCounter = 0;
                int_sign = Math.abs(int_sign - 1);
                viewUpdater();
                dialog.cancel();
            }
        });

        // Dismissing with back or a tap outside leaves stepCounter at 5, so the next right press
        // reopens this dialog.
        builder.setCancelable(true);
        builder.setView(alertView);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Resets every symbol view: it draws an empty string with the last flag false, clears the
     * array flag and any running view animation, then invalidates so the blank state is redrawn.
     */
    public void labels_Cleaner() {
        for (int i = 0; i < 19; i++) {
            view_theory[i].drawUpdater("", 0, 0, 0, false);
            view_theory[i].arraySignal = false;
            view_theory[i].clearAnimation();
            view_theory[i].invalidate();
        }
    }

}
