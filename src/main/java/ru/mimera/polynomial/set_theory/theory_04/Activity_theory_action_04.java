/*
 * Walks the user through a table of strings from TaskBlackSmith_04 in ten steps (0 to 9), drawing
 * each step on 33 custom symbol views, then offers a summary dialog. onCreate binds the views,
 * reads the stored theme and the ad-free flag, fills data_set and draws step 0. The onLeft, onNew,
 * onRight and onBack handlers change the shared stepCounter and data_set fields, and viewUpdater
 * turns their current values into drawUpdater, arcFlyUpdater, arrayUpdater and arrayMover calls.
 * Every step except 2 first calls labels_Cleaner to reset all views. After the last step,
 * resumeAlert shows row 8 of the table and either replays it or fetches a new one.
 */
package ru.mimera.polynomial.set_theory.theory_04;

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
 * All step state lives in fields: stepCounter picks the frame, data_set supplies its strings, and
 * the colors read once in ThemeUpdater are reused by resumeAlert.
 */
public class Activity_theory_action_04 extends Activity{

    /**
     * The three control buttons themed in ThemeUpdater; resButton lists their layout ids in the
     * same order, so index i of one matches index i of the other.
     */
    Button button[] = new Button[3];
    int[] resButton = {R.id.button25, R.id.button26, R.id.button27};

    /**
     * Bound by position from res_view_theory_sign_00s. viewUpdater draws into indices 0 to 17 at
     * most, while labels_Cleaner and ThemeUpdater walk all 33, so the array and the id list must
     * keep the same length.
     */
    View_theory_simb view_theory[] = new View_theory_simb[33];

    int[] res_view_theory_sign_00s = {  R.id.id_view_theory_00, R.id.id_view_theory_01, R.id.id_view_theory_02, R.id.id_view_theory_03,
                                        R.id.id_view_theory_04, R.id.id_view_theory_05, R.id.id_view_theory_06, R.id.id_view_theory_07,
                                        R.id.id_view_theory_08, R.id.id_view_theory_09, R.id.id_view_theory_10, R.id.id_view_theory_11,
                                        R.id.id_view_theory_12, R.id.id_view_theory_13, R.id.id_view_theory_14, R.id.id_view_theory_15,
                                        R.id.id_view_theory_16, R.id.id_view_theory_17, R.id.id_view_theory_18, R.id.id_view_theory_19,
                                        R.id.id_view_theory_20, R.id.id_view_theory_21, R.id.id_view_theory_22, R.id.id_view_theory_23,
                                        R.id.id_view_theory_24, R.id.id_view_theory_25, R.id.id_view_theory_26, R.id.id_view_theory_27,
                                        R.id.id_view_theory_28, R.id.id_view_theory_29, R.id.id_view_theory_30, R.id.id_view_theory_31,
                                        R.id.id_view_theory_32};

    String[] st_sign = {"+", "-"};

    TextView tvTitle;
    Button btBack;

    DB_settings dbs;
    Context context;
    Intent intent;

    /**
     * Only row 0 of this list is read; its three values fill resTopColor, resBotColor and
     * resTextColor. line_width and corner_radius come from integer resources in onCreate.
     */
    ArrayList<HashMap<String, String>> colorConfig;
    RelativeLayout backLayout;
    int resTopColor, resBotColor, resTextColor, line_width, corner_radius;

    /**
     * Each BlackSmithGenerator call replaces the whole data_set; onCreate, onNew and the dialog's
     * next button are the callers.
     */
    TaskBlackSmith_04 blackSmith;

    /**
     * Read as data_set.get(row).get(column) by viewUpdater and resumeAlert. Rows 0 to 8 are read,
     * so the table needs at least nine rows, and each row enough columns for the highest index
     * used, for example column 16 of rows 3 and 4.
     */
    ArrayList<ArrayList<String>> data_set;
    ArrayList<String> data_list;

    //steps of tips
    int stepCounter = 0;

    //ALERT DIALOG CONTENT
    AlertDialog.Builder builder;
    /**
     * Kept as fields so the listeners created in resumeAlert can reach dialog to cancel it; each
     * resumeAlert call replaces all of them.
     */
    LayoutInflater inflater;
    AlertDialog dialog;
    View alertView;
    GradientDrawable gradientDrawable;
    TextView tv_note;
    String st_note, stTitleResume, stOk, stCancel;
    Button btMore, btNext;
    ///////////////////////

    //AD-FREE ACCESS FLAG
    private SharedPreferences mSetting;
    /**
     * Preference file name and key for the ad-free flag, which this activity only reads.
     */
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";
    /**
     * Decides in onCreate whether the banner is hidden or loaded.
     */
    boolean openedZone;
    ////////////////////////

    boolean simple_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before any findViewById, and every view must be bound before
        // ThemeUpdater and viewUpdater touch them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_04);
        context = this;
        dbs = new DB_settings(context);
        backLayout = (RelativeLayout)findViewById(R.id.backLayout_theory);
        btBack = (Button)findViewById(R.id.button28);
        tvTitle = (TextView)findViewById(R.id.textView100);
        // Binds by position; a missing id would leave a null entry that the later loops
        // dereference.
        for(int i=0; i<button.length; i++){
            button[i] = (Button)findViewById(resButton[i]);
        }
        for(int i=0; i<view_theory.length; i++){
            view_theory[i] = (View_theory_simb)findViewById(res_view_theory_sign_00s[i]);
        }
        // Stroke width and corner radius shared by every bordered drawable built in ThemeUpdater
        // and resumeAlert.
        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        blackSmith = new TaskBlackSmith_04();

        //read the stored ad-free access flag
        mSetting = getSharedPreferences(APP_PREFERENCE, Context.MODE_PRIVATE);
        // A missing key yields false, so ads are shown until the flag has been stored as true.
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);

        AdView mAdView = (AdView) this.findViewById(R.id.adView);
        // Without ad-free access, display an advertisement banner
        if(openedZone){
            //adverts
            mAdView.setVisibility(View.GONE);
        }
        else {

            //adverts
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));
            // The banner is made visible and loaded only when openedZone is false, and
            // MobileAds.initialize just above runs on this path alone.
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // Start loading the ad in the background.
            mAdView.loadAd(adRequest);
        }

        //core
        ThemeUpdater();
        // Theme first, then the table, then the first frame: viewUpdater needs data_set filled,
        // and stepCounter still holds its initial 0, so case 0 is drawn.
        data_set = blackSmith.BlackSmithGenerator();
        viewUpdater();

    }


    /**
     * Render the stored theme colors of this window.
     */
    public void ThemeUpdater(){

        //update theme elements
        colorConfig = dbs.getColorConfig();

        // With no stored config nothing changes and the layout's own colors stay; resumeAlert
        // repeats this size check for the dialog.
        if(colorConfig.size()>0) {

            // Values are decimal strings of ARGB ints, e.g. "-16777216" parses to 0xFF000000,
            // opaque black. A missing or non-numeric value makes Integer.parseInt throw.
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            //title
            tvTitle.setTextColor(resTextColor);

            //backgrounds
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {resTopColor, resBotColor});

            // View.setBackground exists from API 16 (JELLY_BEAN); older devices get the flat top
            // color instead of the gradient.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                backLayout.setBackground(gradientDrawable);
            else
                backLayout.setBackgroundColor(resTopColor);


            //buttons
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {resTopColor, resBotColor});
            // Button gradient runs BOTTOM_TOP, the reverse of the screen background, with a
            // text-colored border and rounded corners.
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            // One drawable instance is set on all three buttons; the bound 3 matches
            // button.length.
            for(int i=0; i<3; i++) {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    button[i].setBackground(gradientDrawable);
                else
                    button[i].setBackgroundColor(resBotColor);
                button[i].setTextColor(resTextColor);
            }

            // btBack gets its own drawable instance built with the same settings as the buttons'.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                btBack.setBackground(gradientDrawable);
            else
                btBack.setBackgroundColor(resBotColor);
            btBack.setTextColor(resTextColor);

            // Written into every view's field before viewUpdater first draws in onCreate.
            for(int i=0; i<33; i++) {
                view_theory[i].textColor = resTextColor;
            }
        }
    }

    /**
     * Replays the current table from step 0 without generating a new one; the View parameter is
     * not used.
     */
    public void onLeft(View v){

        stepCounter = 0;
        labels_Cleaner();

        viewUpdater();
    }
    /**
     * Same reset as onLeft, but data_set is replaced first, so step 0 shows a new table.
     */
    public void onNew(View v){

        stepCounter = 0;
        labels_Cleaner();

        data_set = blackSmith.BlackSmithGenerator();
        viewUpdater();

    }
    /**
     * Starting from 0, nine presses reach step 9. The tenth press leaves stepCounter at 9 and
     * opens the summary dialog instead of drawing.
     */
    public void onRight(View v){

        if(stepCounter < 9){

            ++stepCounter;
            viewUpdater();

        }
        else{

            resumeAlert();
        }



    }
    /**
     * Finishing drops stepCounter and data_set along with the activity.
     */
    public void onBack(View v){

        finish();
    }

    /**
     * Draws the frame for stepCounter from data_set; a value outside 0 to 9 matches no case and
     * draws nothing. The numeric arguments go to View_theory_simb as they stand, so a frame is
     * changed by editing its list of calls.
     */
    public void viewUpdater(){
        switch(stepCounter){

            // Step 0 places row 0, columns 0 to 12, into views 0 to 12, one string per view.
            case 0:

                labels_Cleaner();

                view_theory[0].drawUpdater(data_set.get(0).get(0), 2, 2, 0, true);
                view_theory[1].drawUpdater(data_set.get(0).get(1), 3, 3, 0, true);
                view_theory[2].drawUpdater(data_set.get(0).get(2), 4, 4, 0, true);
                view_theory[3].drawUpdater(data_set.get(0).get(3), 5, 5, 0, true);
                view_theory[4].drawUpdater(data_set.get(0).get(4), 6, 6, 0, true);
                view_theory[5].drawUpdater(data_set.get(0).get(5), 7, 7, 0, true);

                view_theory[6].drawUpdater(data_set.get(0).get(6), 8, 8, 0, true);
                view_theory[7].drawUpdater(data_set.get(0).get(7), 9, 9, 0, true);
                view_theory[8].drawUpdater(data_set.get(0).get(8), 10, 10, 0, true);
                view_theory[9].drawUpdater(data_set.get(0).get(9), 11, 11, 0, true);
                view_theory[10].drawUpdater(data_set.get(0).get(10), 12, 12, 0, true);
                view_theory[11].drawUpdater(data_set.get(0).get(11), 13, 13, 0, true);

                view_theory[12].drawUpdater(data_set.get(0).get(12), 14, 14, 0, true);

            break;
            // Step 1 mixes rows 0 and 1; view 9 takes eight strings of row 1 (columns 6 to 13) as
            // one array placed by arrayMover.
            case 1:

                labels_Cleaner();

                view_theory[0].drawUpdater(data_set.get(1).get(1), 2, 2, 0, true);
                view_theory[0].arcFlyUpdater(2, 2, 0, 0, true);

                view_theory[1].drawUpdater(data_set.get(1).get(4), 2, 2, 0, true);
                view_theory[1].arcFlyUpdater(2, 5, 0, 0, true);

                view_theory[2].drawUpdater(data_set.get(1).get(0), 3, 1, 1, true);

                view_theory[3].drawUpdater(data_set.get(0).get(2), 4, 3, 4, true);
                view_theory[4].drawUpdater(data_set.get(1).get(2), 4, 3, 5, true);
                view_theory[5].drawUpdater(data_set.get(0).get(3), 5, 4, 4, true);
                view_theory[6].drawUpdater(data_set.get(1).get(3), 5, 4, 5, true);
                view_theory[7].drawUpdater(data_set.get(0).get(4), 6, 6, 4, true);
                view_theory[8].drawUpdater(data_set.get(1).get(5), 6, 6, 5, true);


                view_theory[9].arrayUpdater(new int[]{7, 8, 9, 10, 11, 12, 13, 14},
                                            new String[]{data_set.get(1).get(6), data_set.get(1).get(7),
                                                         data_set.get(1).get(8), data_set.get(1).get(9),
                                                         data_set.get(1).get(10), data_set.get(1).get(11),
                                                         data_set.get(1).get(12), data_set.get(1).get(13)});
                view_theory[9].arrayMover(7, 0, 0, true);
            break;
            // Step 2 has no labels_Cleaner call. It is reached only from step 1 through onRight,
            // and it redraws views 0 to 9, the same views step 1 used.
            case 2:

                view_theory[0].drawUpdater(data_set.get(2).get(0), 1, 3, 1, true);

                view_theory[1].drawUpdater(data_set.get(1).get(1), 2, 4, 4, true);
                view_theory[2].drawUpdater(data_set.get(1).get(2), 3, 4, 4, true);
                view_theory[3].drawUpdater(data_set.get(2).get(1), 3, 4, 5, true);
                view_theory[4].drawUpdater(data_set.get(1).get(3), 4, 5, 4, true);
                view_theory[5].drawUpdater(data_set.get(2).get(2), 4, 5, 5, true);
                view_theory[6].drawUpdater(data_set.get(1).get(4), 5, 6, 4, true);
                view_theory[7].drawUpdater(data_set.get(1).get(5), 6, 6, 4, true);
                view_theory[8].drawUpdater(data_set.get(2).get(3), 6, 6, 5, true);

                view_theory[9].arrayUpdater(new int[]{7, 8, 9, 10, 11, 12, 13, 14},
                                            new String[]{data_set.get(1).get(6), data_set.get(1).get(7),
                                                         data_set.get(1).get(8), data_set.get(1).get(9),
                                                         data_set.get(1).get(10), data_set.get(1).get(11),
                                                         data_set.get(1).get(12), data_set.get(1).get(13)});
                view_theory[9].arrayMover(7, 0, 0, true);

            break;
            // Step 3 works on row 2; views 5 and 6 get the same seven strings (columns 5 to 11)
            // but different arrayMover and arc arguments.
            case 3:

                labels_Cleaner();

                view_theory[0].drawUpdater(data_set.get(2).get(0), 3, 3, 4, true);

                view_theory[1].drawUpdater(data_set.get(2).get(1), 4, 0, 1, true);

                view_theory[2].drawUpdater(data_set.get(2).get(2), 5, 5, 0, true);
                view_theory[2].arcFlyUpdater(5, 8, 0, 0, true);

                view_theory[3].drawUpdater(data_set.get(2).get(3), 6, 6, 0, true);
                view_theory[3].arcFlyUpdater(6, 9, 0, 0, true);

                view_theory[4].drawUpdater(data_set.get(2).get(4), 7, 7, 4, true);

                view_theory[5].arrayUpdater(new int[]{8, 9, 10, 11, 12, 13, 14},
                                            new String[]{data_set.get(2).get(5), data_set.get(2).get(6), data_set.get(2).get(7),
                                                         data_set.get(2).get(8), data_set.get(2).get(9), data_set.get(2).get(10),
                                                         data_set.get(2).get(11)});
                view_theory[5].arrayMover(8, 8, 0, true);
                view_theory[5].arcFlyUpdater(8, 1, 0, 1, true);

                view_theory[6].arrayUpdater(new int[]{8, 9, 10, 11, 12, 13, 14},
                                            new String[]{data_set.get(2).get(5), data_set.get(2).get(6), data_set.get(2).get(7),
                                                         data_set.get(2).get(8), data_set.get(2).get(9), data_set.get(2).get(10),
                                                         data_set.get(2).get(11)});
                view_theory[6].arrayMover(8, 10, 1, true);

            break;
            // Step 4 pairs rows 3 and 4 and uses the most views, up to index 17, which holds row 3
            // columns 8 to 16 as a nine-string array.
            case 4:

                labels_Cleaner();

                view_theory[0].drawUpdater(data_set.get(3).get(0), 0, 0, 0, true);

                view_theory[1].drawUpdater(data_set.get(3).get(0), 0, 0, 0, true);
                view_theory[1].arcFlyUpdater(0, 3, 1, 0, true);

                view_theory[2].drawUpdater(data_set.get(4).get(3), 0, 0, 0, true);
                view_theory[2].arcFlyUpdater(0, 3, 2, 0, true);

                view_theory[3].drawUpdater(data_set.get(3).get(0), 0, 0, 0, true);
                view_theory[3].arcFlyUpdater(0, 6, 1, 0, true);

                view_theory[4].drawUpdater(data_set.get(4).get(6), 0, 0, 0, true);
                view_theory[4].arcFlyUpdater(0, 6, 2, 0, true);

                view_theory[5].drawUpdater(data_set.get(3).get(1), 1, 1, 4, true);

                view_theory[6].drawUpdater(data_set.get(3).get(2), 2, 1, 4, true);
                view_theory[7].drawUpdater(data_set.get(4).get(1), 2, 1, 5, true);

                view_theory[8].drawUpdater(data_set.get(3).get(3), 3, 2, 4, true);
                view_theory[9].drawUpdater(data_set.get(4).get(2), 3, 2, 5, true);

                view_theory[10].drawUpdater(data_set.get(3).get(4), 4, 4, 4, true);
                view_theory[11].drawUpdater(data_set.get(4).get(4), 4, 4, 5, true);

                view_theory[12].drawUpdater(data_set.get(3).get(5), 5, 5, 4, true);
                view_theory[13].drawUpdater(data_set.get(4).get(5), 5, 5, 5, true);

                view_theory[14].drawUpdater(data_set.get(3).get(6), 6, 7, 4, true);
                view_theory[15].drawUpdater(data_set.get(4).get(7), 6, 7, 5, true);

                view_theory[16].drawUpdater(data_set.get(3).get(7), 7, 7, 4, true);

                view_theory[17].arrayUpdater(new int[]{8, 9, 10, 11, 12, 13, 14, 15, 16},
                                            new String[]{data_set.get(3).get(8), data_set.get(3).get(9), data_set.get(3).get(10),
                                                         data_set.get(3).get(11), data_set.get(3).get(12), data_set.get(3).get(13),
                                                         data_set.get(3).get(14), data_set.get(3).get(15), data_set.get(3).get(16)});
                view_theory[17].arrayMover(8, 8, 0, true);

            break;
            // Step 5 puts row 4 columns 0 to 9 into view 0 as one array. Views 1 and 3 both draw
            // row 4 column 8, and views 2 and 4 column 9, each pair with a different arcFlyUpdater
            // target.
            case 5:

                labels_Cleaner();

                view_theory[0].arrayUpdater(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
                                            new String[]{data_set.get(4).get(0), data_set.get(4).get(1), data_set.get(4).get(2),
                                                         data_set.get(4).get(3), data_set.get(4).get(4), data_set.get(4).get(5),
                                                         data_set.get(4).get(6), data_set.get(4).get(7), data_set.get(4).get(8),
                                                         data_set.get(4).get(9)});
                view_theory[0].arrayMover(0, 0, 0, true);

                view_theory[1].drawUpdater(data_set.get(4).get(8), 8, 8, 0, true);
                view_theory[1].arcFlyUpdater(8, 11, 0, 0, true);

                view_theory[2].drawUpdater(data_set.get(4).get(9), 9, 9, 0, true);
                view_theory[2].arcFlyUpdater(9, 12, 0, 0, true);

                view_theory[3].drawUpdater(data_set.get(4).get(8), 8, 8, 0, true);
                view_theory[3].arcFlyUpdater(8, 14, 0, 0, true);

                view_theory[4].drawUpdater(data_set.get(4).get(9), 9, 9, 0, true);
                view_theory[4].arcFlyUpdater(9, 15, 0, 0, true);

                view_theory[5].drawUpdater(data_set.get(3).get(10), 10, 10, 4, true);

                view_theory[6].drawUpdater(data_set.get(3).get(11), 11, 10, 4, true);
                view_theory[7].drawUpdater(data_set.get(4).get(10), 11, 10, 5, true);

                view_theory[8].drawUpdater(data_set.get(3).get(12), 12, 11, 4, true);
                view_theory[9].drawUpdater(data_set.get(3).get(13), 13, 13, 4, true);
                view_theory[10].drawUpdater(data_set.get(4).get(13), 13, 13, 5, true);
                view_theory[11].drawUpdater(data_set.get(3).get(14), 14, 14, 4, true);
                view_theory[12].drawUpdater(data_set.get(3).get(15), 15, 16, 4, true);
                view_theory[13].drawUpdater(data_set.get(4).get(16), 15, 16, 5, true);
                view_theory[14].drawUpdater(data_set.get(3).get(16), 16, 16, 4, true);



            break;
            // Step 6 pairs rows 4 and 5; view 13 carries row 4 columns 8 to 16 as an array.
            case 6:
                labels_Cleaner();

                view_theory[0].drawUpdater(data_set.get(4).get(0), 0, 3, 4, true);

                view_theory[1].drawUpdater(data_set.get(4).get(1), 1, 3, 4, true);
                view_theory[2].drawUpdater(data_set.get(5).get(0), 1, 3, 5, true);

                view_theory[3].drawUpdater(data_set.get(4).get(2), 2, 4, 4, true);
                view_theory[4].drawUpdater(data_set.get(5).get(1), 2, 4, 5, true);

                view_theory[5].drawUpdater(data_set.get(4).get(3), 3, 5, 4, true);
                view_theory[6].drawUpdater(data_set.get(4).get(4), 4, 5, 4, true);
                view_theory[7].drawUpdater(data_set.get(5).get(2), 4, 5, 5, true);

                view_theory[8].drawUpdater(data_set.get(4).get(5), 5, 6, 4, true);
                view_theory[9].drawUpdater(data_set.get(5).get(3), 5, 6, 5, true);

                view_theory[10].drawUpdater(data_set.get(4).get(6), 6, 7, 4, true);
                view_theory[11].drawUpdater(data_set.get(4).get(7), 7, 7, 4, true);
                view_theory[12].drawUpdater(data_set.get(5).get(4), 7, 7, 5, true);

                view_theory[13].arrayUpdater(new int[]{8, 9, 10, 11, 12, 13, 14, 15, 16},
                                            new String[]{data_set.get(4).get(8), data_set.get(4).get(9), data_set.get(4).get(10),
                                                         data_set.get(4).get(11), data_set.get(4).get(12), data_set.get(4).get(13),
                                                         data_set.get(4).get(14), data_set.get(4).get(15), data_set.get(4).get(16)});
                view_theory[13].arrayMover(8, 8, 0, true);

            break;
            // Step 7 starts with row 5 columns 0 to 4 as one array, then pairs row 4 columns 8 to
            // 16 with row 5 columns 5 to 10.
            case 7:
                labels_Cleaner();

                view_theory[0].arrayUpdater(new int[]{3, 4, 5, 6, 7},
                                            new String[]{data_set.get(5).get(0), data_set.get(5).get(1), data_set.get(5).get(2),
                                                         data_set.get(5).get(3), data_set.get(5).get(4)});
                view_theory[0].arrayMover(3, 3, 0, true);

                view_theory[1].drawUpdater(data_set.get(4).get(8), 8, 8, 4, true);
                view_theory[2].drawUpdater(data_set.get(5).get(5), 8, 8, 5, true);

                view_theory[3].drawUpdater(data_set.get(4).get(9), 9, 9, 4, true);
                view_theory[4].drawUpdater(data_set.get(5).get(6), 9, 9, 5, true);

                view_theory[5].drawUpdater(data_set.get(4).get(10), 10, 9, 4, true);

                view_theory[6].drawUpdater(data_set.get(4).get(11), 11, 10, 4, true);
                view_theory[7].drawUpdater(data_set.get(5).get(7), 11, 10, 5, true);

                view_theory[8].drawUpdater(data_set.get(4).get(12), 12, 11, 4, true);
                view_theory[9].drawUpdater(data_set.get(5).get(8), 12, 11, 5, true);

                view_theory[10].drawUpdater(data_set.get(4).get(13), 13, 11, 4, true);

                view_theory[11].drawUpdater(data_set.get(4).get(14), 14, 12, 4, true);
                view_theory[12].drawUpdater(data_set.get(5).get(9), 14, 12, 5, true);

                view_theory[13].drawUpdater(data_set.get(4).get(15), 15, 13, 4, true);
                view_theory[14].drawUpdater(data_set.get(5).get(10), 15, 13, 5, true);

                view_theory[15].drawUpdater(data_set.get(4).get(16), 16, 13, 4, true);


            break;
            // Step 8 joins row 5 column 0 and columns 5 to 10 in one array, then draws row 5
            // columns 1 to 4 in views 1 to 4, each with an arc.
            case 8:

                labels_Cleaner();

                view_theory[0].arrayUpdater(new int[]{3, 8, 9, 10, 11, 12, 13},
                        new String[]{data_set.get(5).get(0), data_set.get(5).get(5),
                                data_set.get(5).get(6), data_set.get(5).get(7),
                                data_set.get(5).get(8), data_set.get(5).get(9),
                                data_set.get(5).get(10)});
                view_theory[0].arrayMover(3, 3, 0, true);

                view_theory[1].drawUpdater(data_set.get(5).get(1), 4, 4, 0, true);
                view_theory[1].arcFlyUpdater(4, 6, 0, 0, true);

                view_theory[2].drawUpdater(data_set.get(5).get(2), 5, 5, 0, true);
                view_theory[2].arcFlyUpdater(5, 7, 0, 0, true);

                view_theory[3].drawUpdater(data_set.get(5).get(3), 6, 6, 0, true);
                view_theory[3].arcFlyUpdater(6, 4, 0, 1, true);

                view_theory[4].drawUpdater(data_set.get(5).get(4), 7, 7, 0, true);
                view_theory[4].arcFlyUpdater(7, 5, 0, 1, true);




            break;
            // Step 9, the last frame: rows 6 and 7 each feed two arrays, and row 7's two arrays
            // overlap at columns 3 and 4.
            case 9:

                labels_Cleaner();

                view_theory[0].arrayUpdater(new int[]{3, 4, 5, 6, 7},
                                            new String[]{data_set.get(6).get(0), data_set.get(6).get(1), data_set.get(6).get(2),
                                                         data_set.get(6).get(3), data_set.get(6).get(4)});
                view_theory[0].arrayMover(3, 4, 2, true);

                view_theory[1].arrayUpdater(new int[]{3, 4, 5, 6, 7},
                                            new String[]{data_set.get(7).get(0), data_set.get(7).get(1), data_set.get(7).get(2),
                                                         data_set.get(7).get(3), data_set.get(7).get(4)});
                view_theory[1].arrayMover(3, 4, 3, true);

                view_theory[2].arrayUpdater(new int[]{8, 9, 10, 11, 12, 13},
                                            new String[]{data_set.get(6).get(5), data_set.get(6).get(6), data_set.get(6).get(7),
                                                         data_set.get(6).get(8), data_set.get(6).get(9), data_set.get(6).get(10)});
                view_theory[2].arrayMover(8, 7, 2, true);

                view_theory[3].arrayUpdater(new int[]{8, 9, 10, 11, 12, 13},
                                            new String[]{data_set.get(7).get(3), data_set.get(7).get(4), data_set.get(7).get(5),
                                                         data_set.get(7).get(6), data_set.get(7).get(7), data_set.get(7).get(8)});
                view_theory[3].arrayMover(8, 7, 3, true);



            break;

        }//end select situation

    }//end method

    /**
     * Builds and shows a new summary dialog on each call, themed like the screen. It relies on
     * ThemeUpdater having already filled colorConfig and the color fields.
     */
    public void resumeAlert(){

        builder = new AlertDialog.Builder(context);
        inflater = this.getLayoutInflater();

        // Inflated with a null parent; builder.setView attaches it to the dialog below.
        alertView = inflater.inflate(R.layout.dialog_resume, null);
        tv_note = (TextView)alertView.findViewById(R.id.id_tv_dialog_theory_resume);
        btMore = (Button)alertView.findViewById(R.id.id_bt_resume_more);
        btNext = (Button)alertView.findViewById(R.id.id_bt_resume_next);

        //update design parameters of dialog
        if(colorConfig.size()>0) {

            tv_note.setTextColor(resTextColor);

            // Dialog background runs TOP_BOTTOM like the screen, but unlike the screen it gets a
            // border and rounded corners.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if(colorConfig.size()>0) {

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                    alertView.setBackground(gradientDrawable);
                else
                    alertView.setBackgroundColor(resBotColor);
            }

            // Both dialog buttons share one BOTTOM_TOP drawable, as the screen's three buttons do.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btMore.setBackground(gradientDrawable);
                btNext.setBackground(gradientDrawable);
            }
            else{
                btMore.setBackgroundColor(resBotColor);
                btNext.setBackgroundColor(resBotColor);
            }
            btMore.setTextColor(resTextColor);
            btNext.setTextColor(resTextColor);
        }

        // Row 8 is read only here; no step of viewUpdater uses it.
        tv_note.setText(data_set.get(8).get(0));

        // Replays the same table from step 0, then closes the dialog.
        btMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                labels_Cleaner();

                // stepCounter must be back at 0 before viewUpdater, or step 9 would simply be
                // redrawn.
                stepCounter = 0;
                viewUpdater();

                // dialog is the field assigned in this call before show, so the listener cancels
                // the dialog it belongs to.
                dialog.cancel();
            }
        });

        // Same as the more button, but data_set is replaced first, matching onNew.
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                labels_Cleaner();

                stepCounter = 0;
                data_set = blackSmith.BlackSmithGenerator();
                viewUpdater();

                dialog.cancel();
            }
        });

        // Cancelling with back leaves stepCounter at 9 and the board unchanged, so the next
        // onRight opens the dialog again.
        builder.setCancelable(true);
        builder.setView(alertView);

        dialog = builder.create();
        dialog.show();

    }

    /**
     * Resets all 33 views: drawUpdater gets an empty string with zeros and false, arraySignal is
     * set to false, any running view animation is cleared, and invalidate asks each view to
     * redraw. Every step of viewUpdater except 2 starts with this call.
     */
    public void labels_Cleaner(){

        for(int i=0; i<33; i++) {
            view_theory[i].drawUpdater("", 0, 0, 0, false);
            view_theory[i].arraySignal = false;

            view_theory[i].clearAnimation();
            view_theory[i].invalidate();
        }
    }


}
