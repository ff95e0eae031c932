/*
 * Walks the user through expanding (a + b)³ or (a − b)³ into a³ ± 3a²b + 3ab² ± b³ over ten steps,
 * drawn on nineteen View_theory_simb views. stepCounter selects the step and int_sign selects the
 * operator. The button handlers change one or both fields and then call viewUpdater, which usually
 * blanks every view with labels_Cleaner before it makes that step's draw and motion calls. After
 * the last step, a further press opens a summary dialog listing every intermediate line, and the
 * lesson can restart from there with the same or the opposite sign. Colors come from the first row
 * of the settings database and are applied to the layout, buttons, views and dialog.
 */
package ru.mimera.polynomial.set_theory.theory_09;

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

public class Activity_theory_action_09 extends Activity {

    Button btBack;
    RelativeLayout backLayout;
    /**
     * The three step buttons, looked up through the ids in resButton at matching indices;
     * ThemeUpdater styles all three together.
     */
    Button [] button = new Button[3];
    int [] resButton = {R.id.button25, R.id.button26, R.id.button27};
    /**
     * Top, bottom and text colors parsed from the first colorConfig row; they keep their default 0
     * when the config is empty, and resumeAlert reuses them for the dialog.
     */
    int resTopColor, resBotColor, resTextColor;
    TextView tvTitle;
    /**
     * Passed to GradientDrawable.setStroke and setCornerRadius, which take pixel values.
     */
    int line_width, corner_radius;
    /**
     * Reassigned for each styled group in ThemeUpdater and resumeAlert; the three step buttons
     * share one instance, and so do the two dialog buttons.
     */
    GradientDrawable gradientDrawable;

    boolean simple_mode;
    View alertView;
    TextView tv_note;
    AlertDialog.Builder builder;
    LayoutInflater inflater;
    Intent intent;
    Button btNext, btMore;
    DB_settings dbs;
    Context context;
    ArrayList<HashMap<String, String >> colorConfig;
    String st_note;
    AlertDialog dialog;
    String stOk, stCancel, stTitleResume;
    /**
     * One slot per id in res_view_theory_sign_00s; every loop over these views uses the fixed
     * bound 19, so the array, the id list and those loops must stay the same length.
     */
    View_theory_simb[] view_theory = new View_theory_simb[19];
    int[] res_view_theory_sign_00s = {  R.id.id_view_theory_00, R.id.id_view_theory_01, R.id.id_view_theory_02,
                                        R.id.id_view_theory_03, R.id.id_view_theory_04, R.id.id_view_theory_05,
                                        R.id.id_view_theory_06, R.id.id_view_theory_07, R.id.id_view_theory_08,
                                        R.id.id_view_theory_09, R.id.id_view_theory_10, R.id.id_view_theory_11,
                                        R.id.id_view_theory_12, R.id.id_view_theory_13, R.id.id_view_theory_14,
                                        R.id.id_view_theory_15, R.id.id_view_theory_16, R.id.id_view_theory_17,
                                        R.id.id_view_theory_18};

    Random random;
    ArrayList<ArrayList<String>> data_set;
    ArrayList<String> data_list;
    /**
     * Index into st_sign: 0 selects " + " and 1 selects " - ". It starts at 1 because onCreate
     * flips it once before the first draw, so the lesson opens on the plus case.
     */
    int int_sign = 1;
    String st_sign[] = {" + ", " - "};

    private SharedPreferences mSetting;
    /**
     * Preferences file name and key for the flag read into openedZone; a missing key counts as
     * false.
     */
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";
    /**
     * When true, the banner ad is hidden and no ad is requested.
     */
    boolean openedZone;

    /**
     * Current step, from 0 to 9; only onRight raises it, and every restart sets it back to 0.
     */
    int stepCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_09);

        // Stored so that DB_settings and the dialog builder in resumeAlert receive this activity
        // as their context.
        context = this;
        dbs = new DB_settings(context);

        backLayout = (RelativeLayout) findViewById(R.id.backLayout_theory);
        btBack = (Button) findViewById(R.id.button28);
        tvTitle = (TextView) findViewById(R.id.textView100);

        // Both view lookups must finish before ThemeUpdater and viewUpdater run, because both of
        // them dereference every slot.
        for (int i=0; i<3; i++) {
            button[i] = (Button) findViewById(resButton[i]);
        }

        for (int i = 0; i < 19; i++) {
            view_theory[i] = (View_theory_simb) findViewById(res_view_theory_sign_00s[i]);
        }

        // Read before ThemeUpdater, which uses them for every stroke and corner it draws.
        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        // Mode 0 is Context.MODE_PRIVATE.
        mSetting = getSharedPreferences(APP_PREFERENCE, 0);
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);

        // With the flag off, the ads SDK is initialized with the app's ad unit id string and a
        // default request is loaded into the banner.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        if (openedZone) mAdView.setVisibility(View.GONE);
        else {
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
        }

        // Styling runs before the first draw, so the views already hold the theme text color when
        // viewUpdater draws on them.
        ThemeUpdater();

        random = new Random();
        // Turns 1 into 0, since |1 − 1| = 0, so the first screen uses " + ". The same expression
        // turns 0 into 1 and 1 into 0 wherever the sign is toggled.
        int_sign = Math.abs(int_sign - 1);
        viewUpdater();

    }

    /**
     * Assigns colorConfig from DB_settings in every case, so resumeAlert can later test its size.
     * Only when the list has at least one row are the layout, buttons, back button and views
     * restyled; with an empty list the layout's own colors stay.
     */
    public void ThemeUpdater() {
        colorConfig = dbs.getColorConfig();
        if (colorConfig.size() > 0) {
            // Colors are stored as strings and parsed as decimal ints, so a non-numeric value
            // throws NumberFormatException. Only row 0 is read.
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            tvTitle.setTextColor(resTextColor);

            gradientDrawable=new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {resTopColor, resBotColor});

            // setBackground exists from API 16 (Jelly Bean); older devices get a flat color
            // instead of the gradient.
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) backLayout.setBackground(gradientDrawable);
            else backLayout.setBackgroundColor(resTopColor);

            // The buttons use the reversed direction, with a stroke in the text color and rounded
            // corners.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[] {resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            // All three step buttons receive the same drawable object, so a later change to it
            // would show on all three at once.
            for (int i = 0; i < 3; i++) {
                if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) button[i].setBackground(gradientDrawable);
                else button[i].setBackgroundColor(resBotColor);

                button[i].setTextColor(resTextColor);
            }

            // A separate drawable for the back button, so it shares no state with the step
            // buttons.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[] {resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.JELLY_BEAN) btBack.setBackground(gradientDrawable);
            else btBack.setBackgroundColor(resBotColor);
            btBack.setTextColor(resTextColor);

            // Stores the text color in the textColor field of each of the 19 views before
            // viewUpdater makes its first draw calls in onCreate.
            for (int i = 0; i < 19 ; i++) {
                view_theory[i].textColor = resTextColor;
            }


        }
    }

    /**
     * Restarts the current sign's lesson at step 0 rather than stepping back one; case 0 of
     * viewUpdater clears the views again.
     */
    public void onLeft(View v) {
        stepCounter = 0;
        labels_Cleaner();
        viewUpdater();}

    /**
     * Restarts at step 0 with the other operator, for example going from " + " (0) to " - " (1).
     */
    public void onNew(View v) {
        stepCounter = 0;
        labels_Cleaner();
        int_sign = Math.abs(int_sign - 1);
        viewUpdater();}

    /**
     * Presses at steps 0 to 8 advance and redraw. A press at step 9 leaves the counter at 9 and
     * opens the summary dialog, so from step 0 nine presses reach step 9 and the tenth shows the
     * dialog.
     */
    public void onRight(View v) {
        if (stepCounter < 9) {
            stepCounter++;
            viewUpdater();
        } else {
            resumeAlert();
        }
    }
    /**
     * Closes the activity without saving the step or the sign.
     */
    public void onBack (View v) {
            finish();}

    /**
     * Rebuilds the screen for stepCounter by calling drawUpdater, arrayUpdater, arrayMover and
     * arcFlyUpdater on views picked by index; View_theory_simb defines what the integer arguments
     * mean. Every case except 1 begins with labels_Cleaner, so only the views a case touches show
     * anything. Operator-dependent pieces use st_sign[int_sign], and the middle product is written
     * "2ab" for plus and "(-2ab)" for minus.
     */
    public void viewUpdater() {
        switch (stepCounter) {
            // Step 0: only the cube (a ± b)³, as an array on view 0.
            case 0:
                labels_Cleaner();
                view_theory[0].arrayUpdater(new int[]{6, 7, 8, 9, 10}, new String[]{"( ", "a", st_sign[int_sign], "b", " )\u00B3"});
                view_theory[0].arrayMover(8,8,0,true);break;
            // Step 1 does not call labels_Cleaner, and it gives view 0 its step-0 strings again.
            // Views 0 and 2 show (a ± b)³, while views 1 and 3 show (a ± b) and (a ± b)²,
            // splitting the cube into a factor times a square.
            case 1:
                view_theory[0].arrayUpdater(new int[]{6, 7, 8, 9, 10}, new String[]{"( ", "a", st_sign[int_sign], "b", " )\u00B3"});
                view_theory[0].arrayMover(6,3,2, true);
                view_theory[1].arrayUpdater(new int[]{6, 7, 8, 9, 10}, new String[]{"( ", "a", st_sign[int_sign], "b", " )"});
                view_theory[1].arrayMover(6,3,3, true);
                view_theory[2].arrayUpdater(new int[]{6, 7, 8, 9, 10}, new String[]{"( ", "a", st_sign[int_sign], "b", " )\u00B3"});
                view_theory[2].arrayMover(6,8,2, true);
                view_theory[3].arrayUpdater(new int[]{6, 7, 8, 9, 10}, new String[]{"( ", "a", st_sign[int_sign], "b", " )\u00B2"});
                view_theory[3].arrayMover(6,8,3, true);
                break;
            // Step 2: shows (a ± b)( and then the pieces that open the square into a² ± 2ab + b²,
            // placing a with a², b with b², and )² with ).
            case 2:
                labels_Cleaner();
                view_theory[0].arrayUpdater(new int[]{3, 4, 5, 6, 7, 8}, new String[]{"( ", "a", st_sign[int_sign], "b", " )", "( "});
                view_theory[0].arrayMover(3,3,0, true);
                view_theory[1].drawUpdater("a", 9, 9, 4, true);
                view_theory[2].drawUpdater("a\u00B2", 9, 9, 5, true);
                view_theory[3].drawUpdater(st_sign[int_sign], 10, 10, 0, true);
                view_theory[4].drawUpdater("2ab", 10, 11, 5, true);
                view_theory[5].drawUpdater(" + ", 10, 12, 5, true);
                view_theory[6].drawUpdater("b", 11, 13, 4, true);
                view_theory[7].drawUpdater("b\u00B2", 11, 13, 5, true);
                view_theory[8].drawUpdater(" )\u00B2", 12, 14, 4, true);
                view_theory[9].drawUpdater(" )", 12, 14, 5, true);
                break;
            // Step 3: arcFlyUpdater sends the operator and b of the first factor toward the second
            // bracket while a stays put, setting up a(a² ± 2ab + b²) ± b(a² ± 2ab + b²).
            case 3:
                labels_Cleaner();
                view_theory[0].drawUpdater("( ", 3, 3, 4, true);
                view_theory[1].drawUpdater("a", 4, 0, 1, true);
                view_theory[2].drawUpdater(st_sign[int_sign], 5, 5, 0, true);
                view_theory[3].drawUpdater("b", 6, 6, 0, true);
                view_theory[2].arcFlyUpdater(5,8,0,0,true);
                view_theory[3].arcFlyUpdater(6,9,0,0,true);
                view_theory[4].drawUpdater(" )", 7, 7, 4, true);
                view_theory[5].arrayUpdater(new int[]{8, 9, 10, 11, 12, 13, 14}, new String[]{"( ", "a\u00B2", st_sign[int_sign], "2ab", " + ", "b\u00B2", " )"});
                view_theory[5].arrayMover(8,8,0, true);
                view_theory[5].arcFlyUpdater(8,1,0,1, true);
                view_theory[6].arrayUpdater(new int[]{8, 9, 10, 11, 12, 13, 14}, new String[]{"( ", "a\u00B2", st_sign[int_sign], "2ab", " + ", "b\u00B2", " )"});
                view_theory[6].arrayMover(8,10,1, true);
                break;
            // Step 4 distributes a over a² ± 2ab + b². A first series of calls lays out a, the
            // bracket and ± b( … ) on views 0 to 12. A second series on views 0 to 11 then sends
            // copies of a with arcFlyUpdater and places the result terms.
            case 4:
                labels_Cleaner();
                view_theory[0].drawUpdater("a", 0, 0, 0, true);
                view_theory[1].drawUpdater("a", 0, 0, 0, true);
                view_theory[2].drawUpdater("a", 0, 0, 0, true);
                view_theory[3].drawUpdater("( ", 1, 1, 0, true);
                view_theory[4].drawUpdater("a\u00B2", 2, 2, 0, true);
                view_theory[5].drawUpdater(st_sign[int_sign], 3, 3, 0, true);
                view_theory[6].drawUpdater(st_sign[int_sign], 3, 3, 0, true);
                view_theory[7].drawUpdater("2ab", 4, 4, 0, true);
                view_theory[8].drawUpdater("2ab", 4, 4, 0, true);
                view_theory[9].drawUpdater(" + ", 5, 5, 0, true);
                view_theory[10].drawUpdater("b\u00B2", 6, 6, 0, true);
                view_theory[11].drawUpdater(" )", 7, 7, 0, true);
                view_theory[12].arrayUpdater(new int[]{8, 9, 10, 11, 12, 13, 14, 15, 16},
                        new String[]{st_sign[int_sign], "b", "( ", "a\u00B2", st_sign[int_sign], "2ab", " + ", "b\u00B2", " )"});
                view_theory[12].arrayMover(8,8,0, true);

                view_theory[0].drawUpdater("a", 0, 0, 0, true);
                view_theory[1].arcFlyUpdater(0,3,0,0,true);
                view_theory[2].arcFlyUpdater(0,6,0,0,true);
                view_theory[3].drawUpdater("( ", 1, 1, 4, true);
                view_theory[4].drawUpdater("a\u00B2", 2, 1, 1, true);
                view_theory[5].drawUpdater(st_sign[int_sign], 3, 2, 4, true);
                view_theory[6].drawUpdater(" + ", 3, 2, 5, true);
                view_theory[7].drawUpdater("2ab", 4, 4, 4, true);
                // With int_sign 1 the term multiplied by a is drawn as (-2ab), keeping its own
                // sign apart from the operator written before it; with int_sign 0 it is 2ab.
                view_theory[8].drawUpdater(int_sign == 0? "2ab":"(-2ab)", 4, 4, 5, true);
                view_theory[9].drawUpdater(" + ", 5, 5, 0, true);
                view_theory[10].drawUpdater("b\u00B2", 6, 7, 1, true);
                view_theory[11].drawUpdater(" )", 7, 7, 4, true);
                break;
            // Step 5: view 0 holds a·a² + a·(±2ab) + a·b² as one array, and the views after it
            // distribute the operator and b over the second bracket in the same way.
            case 5:
                labels_Cleaner();
                view_theory[0].arrayUpdater(new int[]{0,1,2,3,4,5,6,7}, new String[]{"a", "a\u00B2", " + ", "a", int_sign == 0? "2ab":"(-2ab)", " + ", "a", "b\u00B2"});
                view_theory[0].arrayMover(0,0,0, true);
                view_theory[1].drawUpdater(st_sign[int_sign], 8, 8, 0, true);
                view_theory[2].drawUpdater(st_sign[int_sign], 8, 8, 0, true);
                view_theory[3].drawUpdater(st_sign[int_sign], 8, 8, 0, true);
                view_theory[4].drawUpdater("b", 9, 9, 0, true);
                view_theory[5].drawUpdater("b", 9, 9, 0, true);
                view_theory[6].drawUpdater("b", 9, 9, 0, true);
                view_theory[7].drawUpdater("( ", 10, 10, 0, true);
                view_theory[8].drawUpdater("a\u00B2", 11, 11, 0, true);
                view_theory[9].drawUpdater(st_sign[int_sign], 12, 12, 0, true);
                view_theory[10].drawUpdater("2ab", 13, 13, 0, true);
                view_theory[11].drawUpdater("2ab", 13, 13, 0, true);
                view_theory[12].drawUpdater(" + ", 14, 14, 0, true);
                view_theory[13].drawUpdater("b\u00B2", 15, 15, 0, true);
                view_theory[14].drawUpdater(" )", 16, 16, 0, true);

                // Second series of step 5: arcFlyUpdater sends copies of the operator and of b to
                // stand before a², before the middle term and before b².
                view_theory[1].drawUpdater(st_sign[int_sign], 8, 8, 0, true);
                view_theory[2].arcFlyUpdater(8,11,0,0,true);
                view_theory[3].arcFlyUpdater(8,14,0,0,true);
                view_theory[4].drawUpdater("b", 9, 9, 0, true);
                view_theory[5].arcFlyUpdater(9,12,0,0,true);
                view_theory[6].arcFlyUpdater(9,15,0,0,true);
                view_theory[7].drawUpdater("( ", 10, 10, 4, true);
                view_theory[8].drawUpdater("a\u00B2", 11, 10, 1, true);
                view_theory[9].drawUpdater(st_sign[int_sign], 12, 11, 4, true);
                view_theory[10].drawUpdater("2ab", 13, 13, 4, true);
                view_theory[11].drawUpdater(int_sign == 0? "2ab":"(-2ab)", 13, 13, 5, true);
                view_theory[12].drawUpdater(" + ", 14, 14, 4, true);
                view_theory[13].drawUpdater("b\u00B2", 15, 16, 1, true);
                view_theory[14].drawUpdater(" )", 16, 16, 4, true);
                break;
            // Step 6 simplifies the a-products: a·a² becomes a³, a·(±2ab) becomes ±2a²b and a·b²
            // becomes ab². View 12 keeps the b-products ± b a² ± b(±2ab) ± b b² as an array.
            case 6:
                labels_Cleaner();
                view_theory[0].drawUpdater("a", 0, 3, 4, true);
                view_theory[1].drawUpdater("a\u00B2", 1, 3, 4, true);
                view_theory[2].drawUpdater("a\u00B3", 1, 3, 5, true);
                view_theory[3].drawUpdater(" + ", 2, 4, 4, true);
                view_theory[4].drawUpdater(st_sign[int_sign], 2, 4, 5, true);
                view_theory[5].drawUpdater("a", 3, 5, 4, true);
                view_theory[6].drawUpdater(int_sign == 0? "2ab":"(-2ab)", 4, 5, 4, true);
                view_theory[7].drawUpdater("2a\u00B2b", 4, 5, 5, true);
                view_theory[8].drawUpdater(" + ", 5, 6, 1, true);
                view_theory[9].drawUpdater("a", 6, 7, 4, true);
                view_theory[10].drawUpdater("b\u00B2", 7, 7, 4, true);
                view_theory[11].drawUpdater("ab\u00B2", 7, 7, 5, true);

                view_theory[12].arrayUpdater(new int[]{8, 9, 10, 11, 12, 13, 14, 15, 16},
                        new String[]{st_sign[int_sign], "b", "a\u00B2", st_sign[int_sign], "b", int_sign == 0? "2ab":"(-2ab)", st_sign[int_sign], "b", "b\u00B2"});
                view_theory[12].arrayMover(8,8,0, true);
                break;
            // Step 7 simplifies the b-products to ± a²b + 2ab² ± b³. The middle sign is + for both
            // operators, because −b·(−2ab) = +2ab² and +b·2ab = +2ab².
            case 7:
                labels_Cleaner();
                view_theory[0].arrayUpdater(new int[]{3, 4, 5, 6, 7},
                        new String[]{"a\u00B3", st_sign[int_sign], "2a\u00B2b", " + ", "ab\u00B2"});
                view_theory[0].arrayMover(3,3,0, true);
                view_theory[1].drawUpdater(st_sign[int_sign], 8, 8, 0, true);
                view_theory[2].drawUpdater("b", 9, 9, 4, true);
                view_theory[3].drawUpdater("a\u00B2", 10, 9, 4, true);
                view_theory[4].drawUpdater("a\u00B2b", 10, 9, 5, true);
                view_theory[5].drawUpdater(st_sign[int_sign], 11, 10, 4, true);
                view_theory[6].drawUpdater(" + ", 11, 10, 5, true);
                view_theory[7].drawUpdater("b", 12, 11, 4, true);
                view_theory[8].drawUpdater(int_sign == 0? "2ab":"(-2ab)", 13, 11, 4, true);
                view_theory[9].drawUpdater("2ab\u00B2", 13, 11, 5, true);
                view_theory[10].drawUpdater(st_sign[int_sign], 14, 12, 1, true);
                view_theory[11].drawUpdater("b", 15, 13, 4, true);
                view_theory[12].drawUpdater("b\u00B2", 16, 13, 4, true);
                view_theory[13].drawUpdater("b\u00B3", 16, 13, 5, true);
                break;
            // Step 8 reorders like terms: arcFlyUpdater swaps + ab² with ± a²b, giving a³ ± 2a²b ±
            // a²b + ab² + 2ab² ± b³.
            case 8:
                labels_Cleaner();
                view_theory[0].arrayUpdater(new int[]{3, 4, 5},
                        new String[]{"a\u00B3", st_sign[int_sign], "2a\u00B2b"});
                view_theory[0].arrayMover(3,3,0, true);
                view_theory[2].drawUpdater(" + ", 6, 6, 0, true);
                view_theory[3].drawUpdater("ab\u00B2", 7, 7, 0, true);
                view_theory[2].arcFlyUpdater(6,8,0,0,true);
                view_theory[3].arcFlyUpdater(7,9,0,0,true);
                view_theory[4].drawUpdater(st_sign[int_sign], 8, 8, 0, true);
                view_theory[5].drawUpdater("a\u00B2b", 9, 9, 0, true);
                view_theory[4].arcFlyUpdater(8,6,0,1,true);
                view_theory[5].arcFlyUpdater(9,7,0,1,true);
                view_theory[6].arrayUpdater(new int[]{10, 11, 12, 13},
                        new String[]{" + ", "2ab\u00B2", st_sign[int_sign], "b\u00B3"});
                view_theory[6].arrayMover(10,10,0, true);
                break;
            // Step 9 combines like terms: 2a²b and a²b make 3a²b, and ab² and 2ab² make 3ab²,
            // ending at a³ ± 3a²b + 3ab² ± b³.
            case 9:
                labels_Cleaner();
                view_theory[0].arrayUpdater(new int[]{3, 4, 5},
                        new String[]{"a\u00B3", st_sign[int_sign], "2a\u00B2b"});
                view_theory[0].arrayMover(3,5,2, true);
                view_theory[1].arrayUpdater(new int[]{3, 4, 5},
                        new String[]{"a\u00B3", st_sign[int_sign], "3a\u00B2b"});
                view_theory[1].arrayMover(3,5,3, true);
                view_theory[2].drawUpdater(st_sign[int_sign], 6, 7, 4, true);
                view_theory[3].drawUpdater("a\u00B2b", 7, 7, 4, true);
                view_theory[4].drawUpdater("+", 8, 8, 0, true);
                view_theory[5].drawUpdater("ab\u00B2", 9, 9, 4, true);
                view_theory[6].arrayUpdater(new int[]{10, 11, 12, 13},
                        new String[]{" + ", "2ab\u00B2", st_sign[int_sign], "b\u00B3"});
                view_theory[6].arrayMover(10,8,2, true);
                view_theory[7].arrayUpdater(new int[]{10, 11, 12, 13},
                        new String[]{" + ", "3ab\u00B2", st_sign[int_sign], "b\u00B3"});
                view_theory[7].arrayMover(10,8,3, true);
                break;
            default:break;
        }
    }


    /**
     * Builds and shows the end-of-lesson dialog from dialog_resume. colorConfig must already be
     * set, which onCreate ensures through ThemeUpdater, and the dialog is themed only when the
     * config has rows. Its text repeats the derivation for the current sign, and its two buttons
     * restart the lesson.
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
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            if (colorConfig.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) alertView.setBackground(gradientDrawable);
                else alertView.setBackgroundColor(resBotColor);
            }

            // Both dialog buttons share one drawable, styled the same way as the step buttons.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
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
        // Eight lines, one per stage, built from st_sign[int_sign]; for example, with int_sign 1
        // the last line reads a³ - 3a²b + 3ab² - b³.
        tv_note.setText( "( a" + st_sign[int_sign] + " b)\u00B3" + "\n" +
                "( a" + st_sign[int_sign] + "b )" + "( a" + st_sign[int_sign]+ "b )\u00B2" + "\n" +
                "( a" + st_sign[int_sign] + "b )" + "( a\u00B2" + st_sign[int_sign] +  "2ab + b\u00B2" + " )" + "\n" +
                "a ( a\u00B2" + st_sign[int_sign]+ "2ab+b\u00B2 )" +  st_sign[int_sign] + "b ( a\u00B2"  +
                st_sign[int_sign]+ "2ab + b\u00B2)" + "\n" + "a a\u00B2 + a " + (int_sign == 0? "2ab":"(-2ab)")
                + " + a b\u00B2" + st_sign[int_sign]+ "b a\u00B2"+
                st_sign[int_sign]+ "b " + (int_sign == 0? "2ab":"(-2ab)") + st_sign[int_sign]+ "b b\u00B2" + "\n" +
                "a\u00B3" + st_sign[int_sign] + "2a\u00B2b" + " + ab\u00B2" + st_sign[int_sign]+ "a\u00B2b + 2ab\u00B2"
                + st_sign[int_sign]+ "b\u00B3" + "\n" +
                "a\u00B3" + st_sign[int_sign] + "2a\u00B2b" + st_sign[int_sign]+ "a\u00B2b" +
                " + ab\u00B2 + 2ab\u00B2" + st_sign[int_sign]+ "b\u00B3" + "\n" +
                "a\u00B3" + st_sign[int_sign] + "3a\u00B2b" + " + 3ab\u00B2" + st_sign[int_sign]+ "b\u00B3");


        // Repeats the lesson with the same sign. The dialog field is read only when the click
        // happens, and by then create below has assigned it.
        btMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labels_Cleaner();
                stepCounter = 0;
                viewUpdater();

                dialog.cancel();
            }
        });

        // Moves to the opposite sign, flipping int_sign the same way onNew does, then restarts at
        // step 0.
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

        // Cancelable, so the back key closes the dialog without a reset. stepCounter stays 9, and
        // the next onRight press opens the dialog again.
        builder.setCancelable(true);
        builder.setView(alertView);

        dialog = builder.create();
        dialog.show();

    }
    /**
     * Blanks all 19 views: each gets an empty label with the final flag false, arraySignal is
     * turned off, any running view animation is cleared and a redraw is requested. Callers run it
     * before drawing a new step so that nothing from the previous step remains.
     */
    public void labels_Cleaner() {
        for (int i = 0; i < 19; i++) {
            view_theory[i].drawUpdater("", 0, 0,0, false);

            view_theory[i].arraySignal = false;

            // clearAnimation stops any View animation set on the view, and invalidate schedules a
            // redraw in the blank state.
            view_theory[i].clearAnimation();
            view_theory[i].invalidate();

        }
    }


}
