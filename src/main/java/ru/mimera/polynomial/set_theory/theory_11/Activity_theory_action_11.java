/*
 * Walks the user through expanding (a ± b)(a² ∓ ab + b²) into a³ ± b³ as eight animated screens,
 * one for each stepCounter value from 0 to 7. onCreate binds the nineteen View_theory_simb slots
 * and three buttons, styles them from the color row read through DB_settings, and shows or hides
 * the ad banner by a stored flag before rendering step 0. The Left, New and Right handlers change
 * stepCounter and int_sign, then redraw through viewUpdater. Each case of viewUpdater first blanks
 * every slot with labels_Cleaner, so no symbol from the previous step survives. Pressing Right on
 * the last step opens a summary dialog whose buttons restart either the same identity or the other
 * one.
 */
package ru.mimera.polynomial.set_theory.theory_11;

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

public class Activity_theory_action_11 extends Activity {

//    переменные String
    String stTitleResume, st_note, stCancel, stOk;
    /**
     * Indexed by int_sign: 0 gives "+", 1 gives "-". st_sign[Math.abs(int_sign - 1)] picks the
     * other sign, the one in the middle term of the second factor.
     */
    String [] st_sign;

//    переменные int
    int stepCounter;
    /**
     * Layout ids for the symbol slots, parallel by index to view_theory.
     */
    int [] res_view_theory_sign_00s;
    /**
     * Layout ids for the three step buttons, parallel by index to button.
     */
    int [] resButton;
    /**
     * int_sign is kept at 0 or 1 and flipped with Math.abs(int_sign - 1), so 0 becomes 1 and 1
     * becomes 0. The three colors stay 0 when DB_settings returns no color row.
     */
    int resTopColor, resBotColor, resTextColor, line_width, corner_radius, int_sign;

    /**
     * openedZone mirrors the boolean stored under APP_PREFERENCE_CHECK; when true the ad banner is
     * hidden and ads are never initialized.
     */
    boolean openedZone, simple_mode;

    /**
     * Preference file name and key read once in onCreate.
     */
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";
    private SharedPreferences mSetting;

    Context context;
    LayoutInflater inflater;
    View alertView;
    TextView tvTitle;
    TextView tv_note;
    AlertDialog.Builder builder;
    AlertDialog dialog;
    Intent intent;
    /**
     * btMore and btNext live only inside the summary dialog and are looked up again each time it
     * is built.
     */
    Button btBack, btNext, btMore, button[];
    RelativeLayout backLayout;
    /**
     * Nineteen symbol slots reused by every step; a step fills only as many as it needs and the
     * rest stay blank after labels_Cleaner.
     */
    View_theory_simb[] view_theory;
    ArrayList<String> data_list;
    /**
     * Only row 0 is read. An empty list leaves the layout's default look and skips all styling.
     */
    ArrayList<HashMap<String, String>> colorConfig;
    ArrayList<ArrayList<String>> data_set;
    /**
     * Reassigned for each element styled, so each reassignment starts a separate drawable.
     */
    GradientDrawable gradientDrawable;
    DB_settings dbs;
    Random random;

    @Override

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_11);

        context = this;
        dbs = new DB_settings(context);

        // Array lengths must match resButton and res_view_theory_sign_00s, because the loops below
        // index both arrays with the same i.
        button = new Button [3];
        resButton = new int [] {R.id.button25, R.id.button26, R.id.button27};
        view_theory = new View_theory_simb[19];
        res_view_theory_sign_00s = new int [] {R.id.id_view_theory_00, R.id.id_view_theory_01,   R.id.id_view_theory_02,   R.id.id_view_theory_03,
                                               R.id.id_view_theory_04, R.id.id_view_theory_05,   R.id.id_view_theory_06,   R.id.id_view_theory_07,
                                               R.id.id_view_theory_08, R.id.id_view_theory_09,   R.id.id_view_theory_10,   R.id.id_view_theory_11,
                                               R.id.id_view_theory_12, R.id.id_view_theory_13,   R.id.id_view_theory_14,   R.id.id_view_theory_15,
                                               R.id.id_view_theory_16, R.id.id_view_theory_17,   R.id.id_view_theory_18};

        // Views must be bound before ThemeUpdater and viewUpdater run, since both dereference
        // these fields.
        backLayout = (RelativeLayout) findViewById(R.id.backLayout_theory);
        tvTitle = (TextView) findViewById(R.id.textView100);
        btBack = (Button) findViewById(R.id.button28);

        // Starts at 1 so the flip just before the first viewUpdater call turns it into 0, opening
        // on the sum form (a + b).
        int_sign = 1;
        st_sign = new String [] {"+", "-"};

        for (int i = 0; i < button.length; i++){         button[i] = (Button) findViewById(resButton[i]);    }
        for (int i = 0; i < view_theory.length; i++){    view_theory[i] = (View_theory_simb) findViewById(res_view_theory_sign_00s[i]);}

        // Border width and corner radius come from integer resources and are reused for every
        // bordered drawable in this screen.
        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        random = new Random();

        mSetting = getSharedPreferences(APP_PREFERENCE, Context.MODE_PRIVATE);

        // A missing key reads as false, so the ad banner shows until the flag has been stored as
        // true.
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);
        AdView mAdView = (AdView) findViewById(R.id.adView);

//    закрытие/открытие ПЛАТНОЙ ЗОНЫ
        if (openedZone) {       mAdView.setVisibility(View.GONE);       }
        else {

            // Ads are initialized only on this branch, so an opened zone never touches MobileAds.
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));

            mAdView.setVisibility(View.VISIBLE);

            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

        }


        // Theming runs before the first render so every slot already has its textColor when
        // viewUpdater fills it.
        ThemeUpdater();

        // Worked case: int_sign 1 becomes |1 − 1| = 0, so the first screen shows (a + b)(a² - ab +
        // b²).
        int_sign = (Math.abs(int_sign - 1));
        viewUpdater();

    }

    /**
     * Reads the color row and paints the background, the three step buttons, the back button and
     * the slots' text color. With no row it changes nothing.
     */
    public void ThemeUpdater () {

        colorConfig = dbs.getColorConfig();

        if (colorConfig.size() > 0){
            // Colors are stored as strings and parsed to int color values; a non-numeric entry
            // makes parseInt throw NumberFormatException.
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            tvTitle.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {resTopColor, resBotColor});

            // setBackground exists from API 16 (Jelly Bean); older devices get a flat top color
            // instead of the gradient.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                backLayout.setBackground(gradientDrawable);
            }
            else {
                backLayout.setBackgroundColor(resTopColor);
            }

//      BUTTON THEME
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[] {resTopColor, resBotColor});
            // Buttons use the reversed bottom-to-top gradient plus a border in the text color. All
            // three step buttons receive this same drawable instance.
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            int i;
            for (i = 0; i < button.length; i++){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    button[i].setBackground(gradientDrawable);}
                else{ button[i].setBackgroundColor(resBotColor); }
                button[i].setTextColor(resTextColor);
            }

//            Button back

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[] {resTopColor, resBotColor});
            // The back button gets its own drawable instance rather than sharing the step buttons'
            // one.
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                btBack.setBackground(gradientDrawable);      }
            else {btBack.setBackgroundColor(resBotColor);}
            btBack.setTextColor(resTextColor);


            // Pushes the text color into each symbol slot's public textColor field.
            for (i = 0; i < view_theory.length; i++){
                view_theory[i].textColor = resTextColor;
            }

        }
    }


    /**
     * Replays the current identity from step 0 without changing the sign.
     */
    public void onLeft (View v){

        stepCounter = 0;
        labels_Cleaner();
        viewUpdater();
    }

    /**
     * Restarts at step 0 on the other identity, for example from (a + b)(a² - ab + b²) to (a -
     * b)(a² + ab + b²).
     */
    public void onNew (View v){
        stepCounter = 0;
        labels_Cleaner();
        int_sign = (Math.abs(int_sign - 1));
        viewUpdater();
    }

    public void onRight (View v){

        // Step 7 is the last screen. From 6 a press draws step 7; at 7 a press opens the summary
        // and leaves stepCounter at 7.
        if (stepCounter < 7){
            stepCounter = stepCounter + 1;
            viewUpdater();
        }
        else {
            resumeAlert();
        }

    }


    /**
     * Closes this screen and returns to the previous activity.
     */
    public void onBack(View v) {
        finish();
    }

    ///////////////////////////////////////////////////////////////////

//    всем ViewSimb даём первичные данные, а также определяем
//    порядковый номер, чтобы относительно индекса и
//    длинны анимировать появление файлов

    public void viewUpdater(){

        // Every case clears all slots before drawing, so a step shows only its own symbols. Values
        // outside 0 to 7 draw nothing, and the handlers never set one.
        switch (stepCounter){

            // Step 0 shows the whole product; the twelve positions pair one to one with the twelve
            // symbols. With int_sign 0 it reads (a + b)(a² - ab + b²).
            case 0:
                labels_Cleaner();
                view_theory[0].arrayUpdater(new int []{ 2,  3,  4,  5,  6,  7,  8,  9, 10, 11, 12, 13},
                                            new String[]{"(","a",st_sign[int_sign],"b",")","(","a²",st_sign[(Math.abs(int_sign - 1))],"ab","+","b²",")"});
                view_theory[0].arrayMover(2, 2, 0, true);
                break;

            // Step 1 breaks the first factor into a, sign and b, and draws the second factor
            // twice: one copy for a and one for ±b.
            case 1:
                labels_Cleaner();
                view_theory[0].drawUpdater("(",                      2, 2, 4, true);
                view_theory[1].drawUpdater("a",                      3, 0, 1, true);
                view_theory[2].drawUpdater(st_sign[int_sign],        4, 4, 0, true); view_theory[2].arcFlyUpdater(4, 8, 0, 0, true);
                view_theory[3].drawUpdater("b",                      5, 5, 0, true); view_theory[3].arcFlyUpdater(5, 9, 0, 0, true);
                view_theory[4].drawUpdater(")",                      6, 6, 4, true);

                view_theory[5].arrayUpdater(new int []{ 7,  8,  9, 10, 11, 12, 13}, new String[]{"(","a²",st_sign[(Math.abs(int_sign - 1))],"ab","+","b²",")"});
                view_theory[5].arrayMover(7, 7, 0, true);
                view_theory[5].arcFlyUpdater(7, 1, 0, 1, true);

                view_theory[6].arrayUpdater(new int []{ 7,  8,  9, 10, 11, 12, 13}, new String[]{"(","a²",st_sign[(Math.abs(int_sign - 1))],"ab","+","b²",")"});
                view_theory[6].arrayMover(7, 10, 1, true);

            break;

            // Step 2 repeats a three times to multiply each term of the second factor.
            case 2:
                labels_Cleaner();
                view_theory[0].drawUpdater("a", 0, 0, 0, true);
                view_theory[1].drawUpdater("a", 0, 0, 0, true); view_theory[1].arcFlyUpdater(0, 3, 0, 0, true);
                view_theory[2].drawUpdater("a", 0, 0, 0, true); view_theory[2].arcFlyUpdater(0, 6, 0, 0, true);

                view_theory[3].drawUpdater("(", 1, 1, 4, true);
                view_theory[4].drawUpdater("a²",                     2, 1, 1, true);
                view_theory[5].drawUpdater(st_sign[(Math.abs(int_sign - 1))], 3, 2, 4, true);
                view_theory[6].drawUpdater("+",                      3, 2, 5, true);
                view_theory[7].drawUpdater("ab",                     4, 4, 4, true);
                // The middle term's product is written as ab or (-ab). With int_sign 0 the second
                // factor holds -ab, so a times it shows "(-ab)"; with int_sign 1 it holds +ab and
                // shows "ab".
                view_theory[8].drawUpdater((int_sign == 1) ? "ab" : "(-ab)",   4, 4, 5, true);
                view_theory[9].drawUpdater("+",                      5, 5, 0, true);
                view_theory[10].drawUpdater("b²",                    6, 7, 1, true);
                view_theory[11].drawUpdater(")",                     7, 7, 4, true);

                // The remainder of the line, the ±b times the second factor, is kept as one
                // grouped row until step 3 expands it.
                view_theory[12].arrayUpdater(new int []{ 8,  9, 10, 11, 12, 13, 14, 15, 16}, new String[]{st_sign[int_sign], "b", "(", "a²",st_sign[(Math.abs(int_sign - 1))], "ab", "+","b²",")"});
                view_theory[12].arrayMover(8, 8, 0, true);


            break;

            // Step 3 collapses the a-products into one row and copies the sign and b three times,
            // once per term of the second factor.
            case 3:
                labels_Cleaner();
                view_theory[0].arrayUpdater(new int []{ 0,  1,  2,  3,  4,  5,  6, 7}, new String[]{"a","a²","+","a",((int_sign == 1) ? "ab" : "(-ab)"),"+","a","b²"});
                view_theory[0].arrayMover(0, 0, 0, true);
                view_theory[1].drawUpdater(st_sign[int_sign],      8, 8, 0, true);
                view_theory[2].drawUpdater("b",        9, 9, 0, true);
                view_theory[3].drawUpdater(st_sign[int_sign],      8, 8, 0, true); view_theory[3].arcFlyUpdater(8, 11, 0, 0, true);
                view_theory[4].drawUpdater("b",        9, 9, 0, true); view_theory[4].arcFlyUpdater(9, 12, 0, 0, true);
                view_theory[5].drawUpdater(st_sign[int_sign],      8, 8, 0, true); view_theory[5].arcFlyUpdater(8, 14, 0, 0, true);
                view_theory[6].drawUpdater("b",        9, 9, 0, true); view_theory[6].arcFlyUpdater(9, 15, 0, 0, true);

                view_theory[7].drawUpdater("(",                    10, 10,  4, true);
                view_theory[8].drawUpdater("a²",                   11, 10,  1, true);
                view_theory[9].drawUpdater(st_sign[(Math.abs(int_sign - 1))],          12, 11,  4, true);
                view_theory[10].drawUpdater("ab",                  13, 13,  4, true);
                view_theory[11].drawUpdater((int_sign == 1) ? "ab" : "(-ab)", 13, 13, 5, true);
                view_theory[12].drawUpdater("+",                   14, 14,  4, true);
                view_theory[13].drawUpdater("b²",                  15, 16,  1, true);
                view_theory[14].drawUpdater(")",                   16, 16,  4, true);

            break;

            // Step 4 turns the a-products into powers: a·a² = a³, a·ab = a²b, a·b² = ab².
            case 4:
                labels_Cleaner();
                view_theory[0].drawUpdater("a",  0, 3, 4, true);
                view_theory[1].drawUpdater("a²", 1, 3, 4, true);
                view_theory[2].drawUpdater("a³", 1, 3, 5, true);
                view_theory[3].drawUpdater("+",  2, 4, 4, true);
                view_theory[4].drawUpdater(st_sign[(Math.abs(int_sign - 1))], 2, 4, 1, true);

                view_theory[5].drawUpdater("a",  3, 4, 4, true);
                view_theory[6].drawUpdater((int_sign == 1) ? "ab" : "(-ab)", 4, 5, 4, true);
                view_theory[7].drawUpdater("a²b", 4, 5, 5, true);
                view_theory[8].drawUpdater("+",  5, 6, 1, true);
                view_theory[9].drawUpdater("a",  6, 7, 4, true);
                view_theory[10].drawUpdater("b²", 7, 7, 4, true);
                view_theory[11].drawUpdater("ab²", 7, 7, 5, true);

                // The ±b products wait as one grouped row until step 5 multiplies them out.
                view_theory[12].arrayUpdater(new int []{ 8,  9, 10, 11, 12, 13, 14, 15, 16}, new String[]{st_sign[int_sign], "b", "a²",st_sign[int_sign], "b", ((int_sign == 1) ? "ab" : "(-ab)"),st_sign[int_sign], "b","b²"});
                view_theory[12].arrayMover(8, 8, 0, true);


            break;

            // Step 5 multiplies ±b through: for int_sign 0, +b(a² - ab + b²) = a²b - ab² + b³.
            case 5:
                labels_Cleaner();

                view_theory[0].arrayUpdater(new int []{ 3,  4,  5,  6,  7}, new String[]{"a³",st_sign[(Math.abs(int_sign - 1))],"a²b","+","ab²"});
                view_theory[0].arrayMover(3, 3, 0, true);

                view_theory[1].drawUpdater(st_sign[int_sign],  8, 8, 0, true);
                view_theory[2].drawUpdater("b",   9, 9, 4, true);
                view_theory[3].drawUpdater("a²",  10, 9, 4, true);
                view_theory[4].drawUpdater("a²b", 10, 9, 5, true);
                view_theory[5].drawUpdater(st_sign[int_sign], 11, 10, 4, true);
                // The minus before ab² is fixed because it is negative in both forms: b·(-ab) for
                // the sum and -b·ab for the difference.
                view_theory[6].drawUpdater("-",   11, 10, 5, true);
                view_theory[7].drawUpdater("b",   12, 11, 4, true);
                view_theory[8].drawUpdater((int_sign == 1) ? "ab" : "(-ab)",  13, 11, 4, true);
                view_theory[9].drawUpdater("ab²", 13, 11, 5, true);
                view_theory[10].drawUpdater(st_sign[int_sign], 14, 12, 1, true);
                view_theory[11].drawUpdater("b",     15, 13, 4, true);
                view_theory[12].drawUpdater("b²",    16, 13, 4, true);
                view_theory[13].drawUpdater("b³",    16, 13, 5, true);
            break;

            // Step 6 swaps "+ ab²" and "±a²b" along arcs so the two a²b terms sit side by side
            // before cancelling.
            case 6:
                labels_Cleaner();
                view_theory[0].arrayUpdater(new int []{ 3,  4,  5}, new String[]{"a³",st_sign[(Math.abs(int_sign - 1))],"a²b"});
                view_theory[0].arrayMover(3, 3, 0, true);

                view_theory[1].drawUpdater("+",       6, 6, 0, true); view_theory[1].arcFlyUpdater(6, 8, 0, 0, true);
                view_theory[2].drawUpdater("ab²",     7, 7, 0, true); view_theory[2].arcFlyUpdater(7, 9, 0, 0, true);
                view_theory[3].drawUpdater(st_sign[int_sign],   8, 8, 0, true); view_theory[3].arcFlyUpdater(8, 6, 0, 1, true);
                view_theory[4].drawUpdater("a²b",     9, 9, 0, true); view_theory[4].arcFlyUpdater(9, 7, 0, 1, true);

                view_theory[5].arrayUpdater(new int []{ 10,  11, 12, 13}, new String[]{"-","ab²",st_sign[int_sign],"b³"});
                view_theory[5].arrayMover(10, 10, 0, true);

            break;

            // Step 7 shows the cancellation. For int_sign 0, -a²b + a²b and +ab² - ab² both
            // vanish, leaving a³ + b³.
            case 7:
                labels_Cleaner();
                view_theory[0].drawUpdater("a³",  3, 7, 1, true);
                view_theory[1].drawUpdater(st_sign[(Math.abs(int_sign - 1))],  4, 8, 4, true);
                view_theory[2].drawUpdater("a²b", 5, 8, 4, true);
                view_theory[3].drawUpdater(st_sign[int_sign],  6, 8, 4, true);
                view_theory[4].drawUpdater("a²b", 7, 8, 4, true);
                view_theory[5].drawUpdater("+",   8, 8, 4, true);
                view_theory[6].drawUpdater("ab²", 9, 8, 4, true);
                view_theory[8].drawUpdater("-",   10, 8, 4, true);
                view_theory[9].drawUpdater("ab²", 11, 8, 4, true);
                view_theory[10].drawUpdater(st_sign[int_sign], 12, 8, 1, true);
                view_theory[11].drawUpdater("b³", 13, 9, 1, true);
            break;

        }

    }


    /**
     * Builds a new dialog on each call with the full derivation as text and two restart buttons.
     */
    public void resumeAlert(){
        builder = new AlertDialog.Builder(context);
        inflater = getLayoutInflater();

        alertView = inflater.inflate(R.layout.dialog_resume, null);

        tv_note = (TextView) alertView.findViewById(R.id.id_tv_dialog_theory_resume);

        btMore = (Button) alertView.findViewById(R.id.id_bt_resume_more);
        btNext = (Button) alertView.findViewById(R.id.id_bt_resume_next);

        // Styling uses the same color row as ThemeUpdater; without it the dialog keeps its layout
        // defaults.
        if (colorConfig.size() > 0){
            tv_note.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (colorConfig.size() > 0){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                    alertView.setBackground(gradientDrawable); }
                else{alertView.setBackgroundColor(resBotColor);}
            }

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[] {resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            // Both dialog buttons share one drawable instance, mirroring the step buttons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
                btMore.setBackground(gradientDrawable); btNext.setBackground(gradientDrawable);}
            else{btMore.setBackgroundColor(resBotColor); btNext.setBackgroundColor(resBotColor);}

            btMore.setTextColor(resTextColor);
            btNext.setTextColor(resTextColor);

        }

                // Six lines replay the steps as text, ending in a³ ± b³. With int_sign 0 the last
                // line reads "a³ + b³", matching the identity just animated.
                tv_note.setText("( a " + st_sign[int_sign]
                        + " b ) ( a² " + st_sign[(Math.abs(int_sign - 1))] + " ab + b² )"
                        + "\n"
                        + "a ( a² " + st_sign[(Math.abs(int_sign - 1))] + " ab + b² ) " + st_sign[int_sign] + " b ( a² " + st_sign[(Math.abs(int_sign - 1))] + " ab + b² ) "
                        + "\n"
                        + "aa² + a" + ((int_sign == 1) ? "ab" : "(-ab)") + "+ ab² " + st_sign[int_sign] + " ba² " + st_sign[int_sign] + " b" + ((int_sign == 1) ? "ab" : "(-ab)") + st_sign[int_sign] + " bb²"
                        + "\n"
                        + "a³ " + st_sign[(Math.abs(int_sign - 1))] + " a²b + ab² " + st_sign[int_sign] + " a²b - ab² " + st_sign[int_sign] + " b³"
                        + "\n"
                        + "a³ " + st_sign[(Math.abs(int_sign - 1))] + " a²b " + st_sign[int_sign] + " a²b + ab² - ab² " + st_sign[int_sign] + " b³"
                        + "\n"
                        + "a³ " + st_sign[int_sign] + " b³");

        // Replays the same identity from step 0.
        btMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                labels_Cleaner();
                stepCounter = 0;
                viewUpdater();

                // dialog is assigned before show(), so it is set by the time any click arrives.
                dialog.cancel();

            }
        });

        // Restarts from step 0 on the other identity by flipping int_sign before redrawing.
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                labels_Cleaner();
                stepCounter = 0;

                int_sign = (Math.abs(int_sign - 1));
                viewUpdater();

                dialog.cancel();

            }
        });

        // Dismissing with back or an outside tap leaves stepCounter at 7, so the next Right press
        // reopens this summary.
        builder.setCancelable(true);

        builder.setView(alertView);

        dialog = builder.create();

        dialog.show();



    }

//    очистка всех используемых для задачи элементов
    public void labels_Cleaner (){

        // Blanks each slot with an empty string, drops its arraySignal flag and stops any running
        // animation, then invalidates it so the cleared state is redrawn.
        for (int i = 0; i < view_theory.length; i++){
            view_theory[i].drawUpdater("", 0, 0, 0, false);
            view_theory[i].arraySignal = false;
            view_theory[i].clearAnimation();
            view_theory[i].invalidate();
        }

    }


}
