/*
 * Runs a stepped visual walkthrough of eight frames over generated data. onCreate looks up three
 * buttons and 33 View_theory_simb views, applies colors from DB_settings, shows or hides the ad
 * banner based on a stored flag, gets a data set from TaskBlackSmith_03 and draws frame 0. The
 * shared stepCounter field selects the frame that viewUpdater draws: onRight moves forward one
 * frame, onLeft restarts at frame 0 with the same data, and onNew restarts with new data. Past the
 * last frame, resumeAlert shows a note from the data and offers to replay or to regenerate.
 */
package ru.mimera.polynomial.set_theory.theory_03;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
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
 * All view references, theme colors and the generated data live in fields, so the click handlers,
 * viewUpdater and the dialog listeners share one state. onCreate builds all of it, so each new
 * instance starts at frame 0 with freshly generated data.
 */
public class Activity_theory_action_03 extends Activity {

    Context context;
    DB_settings dbs;
    RelativeLayout backLayout;
    TaskBlackSmith_03 blackSmith;
    AlertDialog.Builder builder;
    LayoutInflater inflater;
    /**
     * The length 3 must match resButton and the literal 3 in the loops of onCreate and
     * ThemeUpdater.
     */
    Button[] button = new Button[3];
    int[] resButton = {R.id.button25,R.id.button26,R.id.button27};
    Button btBack;
    int resTopColor,resBotColor,resTextColor;
    GradientDrawable gradientDrawable;
    TextView tvTitle;
    Intent intent;
    int line_width,corner_radius;
    boolean simple_mode,openedZone;
    /**
     * The length 33 must match res_view_theory_sign_00s and the literal 33 in onCreate,
     * ThemeUpdater and labels_Cleaner. Adding a view means changing all of them together, or a
     * loop will run past an array end.
     */
    View_theory_simb[] view_theory = new View_theory_simb[33];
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
            R.id.id_view_theory_20,
            R.id.id_view_theory_21,
            R.id.id_view_theory_22,
            R.id.id_view_theory_23,
            R.id.id_view_theory_24,
            R.id.id_view_theory_25,
            R.id.id_view_theory_26,
            R.id.id_view_theory_27,
            R.id.id_view_theory_28,
            R.id.id_view_theory_29,
            R.id.id_view_theory_30,
            R.id.id_view_theory_31,
            R.id.id_view_theory_32,

    };
    String stOk, stCancel, stTitleResume;
    String[] st_sign = {"+", "-"};
    AlertDialog dialog;
    TextView tv_note;
    Button btMore,btNext;
    ArrayList<ArrayList<String>> data_set;
    ArrayList<String> data_list;
    String st_note;
    ArrayList<HashMap<String, String>> colorConfig;

    /**
     * The flag under APP_PREFERENCE_CHECK in this private preferences file decides whether the
     * banner ad is hidden.
     */
    private SharedPreferences mSetting;
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";
    View alertView;
    /**
     * The current frame runs from 0 to 7. Only onRight raises it, by one, and every other handler
     * resets it to 0.
     */
    int stepCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_03);
        context = this;
        dbs = new DB_settings(context);
        backLayout = (RelativeLayout)findViewById(R.id.backLayout_theory);
        btBack = (Button)findViewById(R.id.button28);
        tvTitle = (TextView)findViewById(R.id.textView100);

        // Buttons are fetched by position, so button[i] always pairs with resButton[i].
        for (int i = 0;i<3;i++){
            button[i] = (Button)findViewById(resButton[i]);
        }

        for (int i = 0;i<33;i++){
            view_theory[i] = (View_theory_simb)findViewById(res_view_theory_sign_00s[i]);
        }

        // The stroke width and corner radius come from integer resources and are reused for every
        // rounded drawable in ThemeUpdater and resumeAlert.
        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);
        blackSmith = new TaskBlackSmith_03();
        mSetting = getSharedPreferences(APP_PREFERENCE,Activity.MODE_PRIVATE);
        // A missing key reads as false, so a fresh install shows the ad.
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);
        AdView mAdView = (AdView)findViewById(R.id.adView);
        // When the flag is true the banner is removed from layout with GONE and no ad request is
        // made.
        if (openedZone) {
            mAdView.setVisibility(View.GONE);
        } else {

            // The SDK is initialized with the app context and an ID from string resources before
            // the first request is loaded into the banner.
            MobileAds.initialize(getApplicationContext(),
                    getString(R.string.activity_ad_unit_id));
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        // Theming runs before the first draw so each view already holds the text color. It also
        // sets colorConfig, which resumeAlert later reads without a null check.
        ThemeUpdater();
        // data_set must exist before viewUpdater runs, because every frame indexes into it.
        data_set = blackSmith.BlackSmithGenerator();
        viewUpdater();
    }



    /**
     * Reads the first row of the color config and paints the background, the three step buttons,
     * the back button and the theory views with it. With no rows, the layout keeps its own look,
     * and the color fields stay 0.
     */
    public void ThemeUpdater(){
        colorConfig = dbs.getColorConfig();
        if (colorConfig.size()>0){
            // The colors are stored as decimal strings of ARGB ints, so an opaque color parses to
            // a negative value; for example "-16777216" gives 0xFF000000. A non-numeric value
            // throws NumberFormatException and stops onCreate.
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            tvTitle.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor,resBotColor});
            // setBackground exists only from API 16 (Jelly Bean), so older devices get a flat top
            // color instead of the gradient.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                backLayout.setBackground(gradientDrawable);
            else
                backLayout.setBackgroundColor(resTopColor);

            // This bottom-to-top gradient with stroke and rounded corners is one drawable instance
            // set on all three step buttons. Below API 16 they get a flat bottom color.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor,resBotColor});
            gradientDrawable.setStroke(line_width,resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            for (int i = 0;i<3;i++){
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                    button[i].setBackground(gradientDrawable);
                else
                    button[i].setBackgroundColor(resBotColor);

                button[i].setTextColor(resTextColor);
            }

            // The back button gets its own drawable built the same way, rather than sharing the
            // buttons' instance.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor,resBotColor});
            gradientDrawable.setStroke(line_width,resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                btBack.setBackground(gradientDrawable);
            else
                btBack.setBackgroundColor(resBotColor);

            btBack.setTextColor(resTextColor);

            // Only the field is set here. The views use it whenever they next draw.
            for (int i = 0;i<33;i++){
                view_theory[i].textColor = resTextColor;
            }


        }
    }

    /**
     * Replays the walkthrough from frame 0 on the current data. Its signature is the form Android
     * uses for layout click handlers.
     */
    public void onLeft(View v){
        stepCounter = 0;
        labels_Cleaner();
        viewUpdater();
    }

    /**
     * Same as onLeft, but first asks TaskBlackSmith_03 for a new data set, so frame 0 shows new
     * values.
     */
    public void onNew(View v){
        stepCounter = 0;
        labels_Cleaner();
        data_set = blackSmith.BlackSmithGenerator();
        viewUpdater();
    }


    /**
     * Advances while the frame is below 7, so frames 0 to 7 are reachable. A press on frame 7
     * opens the dialog instead of moving on, and stepCounter stays at 7 until a dialog button or
     * another handler resets it.
     */
    public void onRight(View v){
        if (stepCounter<7){
            stepCounter++;
            viewUpdater();
        }else{
            resumeAlert();
        }
    }

    /**
     * Closes the activity. No state is saved.
     */
    public void onBack(View v){
        finish();
    }

    /**
     * Draws the frame selected by stepCounter onto the fixed views. Across all cases data_set
     * needs at least five rows: row 0 with 12 entries (indices 0–11), row 1 with 17 (up to 16),
     * row 2 with 11 (up to 10), row 3 with 9 (up to 8) and row 4 with 1 for the dialog. A shorter
     * row throws IndexOutOfBoundsException.
     */
    public void viewUpdater(){
        switch (stepCounter){
            // Frame 0 clears every view and lays out row 0, entries 0–11, on views 0–11 with
            // numeric arguments 3 to 14 and the last argument true.
            case 0:
                labels_Cleaner();
                view_theory[0].drawUpdater(data_set.get(0).get(0),3,3,0,true);
                view_theory[1].drawUpdater(data_set.get(0).get(1),4,4,0,true);
                view_theory[2].drawUpdater(data_set.get(0).get(2),5,5,0,true);
                view_theory[3].drawUpdater(data_set.get(0).get(3),6,6,0,true);
                view_theory[4].drawUpdater(data_set.get(0).get(4),7,7,0,true);
                view_theory[5].drawUpdater(data_set.get(0).get(5),8,8,0,true);
                view_theory[6].drawUpdater(data_set.get(0).get(6),9,9,0,true);
                view_theory[7].drawUpdater(data_set.get(0).get(7),10,10,0,true);
                view_theory[8].drawUpdater(data_set.get(0).get(8),11,11,0,true);
                view_theory[9].drawUpdater(data_set.get(0).get(9),12,12,0,true);
                view_theory[10].drawUpdater(data_set.get(0).get(10),13,13,0,true);
                view_theory[11].drawUpdater(data_set.get(0).get(11),14,14,0,true);
                break;
                // Frame 1 clears again and redraws from row 0. Views 2 and 3 add arcs, and views 5
                // and 6 take entries 5–11 as a list placed at positions 8–14 before arrayMover is
                // called on each.
                case 1:
                    labels_Cleaner();
                    view_theory[0].drawUpdater(data_set.get(0).get(0),3,3,4,true);
                    view_theory[1].drawUpdater(data_set.get(0).get(1),4,0,1,true);
                    view_theory[2].drawUpdater(data_set.get(0).get(2),5,5,0,true);
                    view_theory[2].arcFlyUpdater(5,8,0,0,true);
                    view_theory[3].drawUpdater(data_set.get(0).get(3),6,6,0,true);
                    view_theory[3].arcFlyUpdater(6,9,0,0,true);
                    view_theory[4].drawUpdater(data_set.get(0).get(4),7,7,4,true);
                    view_theory[5].arrayUpdater(new int[]{8,9,10,11,12,13,14},new String[]{
                            data_set.get(0).get(5),
                            data_set.get(0).get(6),
                            data_set.get(0).get(7),
                            data_set.get(0).get(8),
                            data_set.get(0).get(9),
                            data_set.get(0).get(10),
                            data_set.get(0).get(11),

                    });
                    view_theory[5].arrayMover(8,1,1,true);

                    view_theory[6].arrayUpdater(new int[]{8,9,10,11,12,13,14},new String[]{
                            data_set.get(0).get(5),
                            data_set.get(0).get(6),
                            data_set.get(0).get(7),
                            data_set.get(0).get(8),
                            data_set.get(0).get(9),
                            data_set.get(0).get(10),
                            data_set.get(0).get(11),
                    });
                    view_theory[6].arrayMover(8,10,1,true);
                    break;
            // Frame 2 clears, then fills all 33 views from rows 0 and 1. Views with row-1 entries
            // are first drawn with false as the last argument.
            case 2:
                labels_Cleaner();
                view_theory[0].drawUpdater(data_set.get(0).get(1),0,0,0,true);
                view_theory[1].drawUpdater(data_set.get(0).get(1),0,0,0,true);
                view_theory[2].drawUpdater(data_set.get(1).get(3),0,0,0,false);
                view_theory[3].drawUpdater(data_set.get(0).get(1),0,0,0,true);
                view_theory[4].drawUpdater(data_set.get(1).get(6),0,0,0,false);
                view_theory[5].drawUpdater(data_set.get(0).get(5),1,1,0,true);
                view_theory[6].drawUpdater(data_set.get(0).get(6),2,2,0,true);
                view_theory[7].drawUpdater(data_set.get(1).get(1),2,2,0,false);
                view_theory[8].drawUpdater(data_set.get(0).get(7),3,3,0,true);
                view_theory[9].drawUpdater(data_set.get(1).get(2),3,3,0,false);
                view_theory[10].drawUpdater(data_set.get(0).get(8),4,4,0,true);
                view_theory[11].drawUpdater(data_set.get(1).get(4),4,4,0,false);
                view_theory[12].drawUpdater(data_set.get(0).get(9),5,5,0,true);
                view_theory[13].drawUpdater(data_set.get(1).get(5),5,5,0,false);
                view_theory[14].drawUpdater(data_set.get(0).get(10),6,6,0,true);
                view_theory[15].drawUpdater(data_set.get(1).get(7),6,6,0,false);
                view_theory[16].drawUpdater(data_set.get(0).get(11),7,7,0,true);

                view_theory[17].drawUpdater(data_set.get(0).get(2),8,8,0,true);
                view_theory[18].drawUpdater(data_set.get(0).get(2),8,8,0,true);
                view_theory[19].drawUpdater(data_set.get(0).get(2),8,8,0,true);
                view_theory[20].drawUpdater(data_set.get(0).get(3),9,9,0,true);
                view_theory[21].drawUpdater(data_set.get(0).get(3),9,9,0,true);
                view_theory[22].drawUpdater(data_set.get(0).get(3),9,9,0,true);
                view_theory[23].drawUpdater(data_set.get(0).get(5),10,10,0,true);
                view_theory[24].drawUpdater(data_set.get(0).get(6),11,11,0,true);
                view_theory[25].drawUpdater(data_set.get(1).get(10),11,11,0,false);
                view_theory[26].drawUpdater(data_set.get(0).get(7),12,12,0,true);
                view_theory[27].drawUpdater(data_set.get(0).get(8),13,13,0,true);
                view_theory[28].drawUpdater(data_set.get(1).get(13),13,13,0,false);
                view_theory[29].drawUpdater(data_set.get(0).get(9),14,14,0,true);
                view_theory[30].drawUpdater(data_set.get(0).get(10),15,15,0,true);
                view_theory[31].drawUpdater(data_set.get(1).get(16),15,15,0,false);
                view_theory[32].drawUpdater(data_set.get(0).get(11),16,16,0,true);

                // The second pass starts arcs on views 1–4 and redraws views 5–16 with the same
                // strings but changed numeric arguments and true as the last argument. Because it
                // follows the first pass in the same frame, these calls are the last ones made on
                // those views.
                view_theory[1].arcFlyUpdater(0,3,1,0,true);
                view_theory[2].arcFlyUpdater(0,3,2,0,true);
                view_theory[3].arcFlyUpdater(0,6,1,0,true);
                view_theory[4].arcFlyUpdater(0,6,2,0,true);
                view_theory[5].drawUpdater(data_set.get(0).get(5),1,1,4,true);
                view_theory[6].drawUpdater(data_set.get(0).get(6),2,1,4,true);
                view_theory[7].drawUpdater(data_set.get(1).get(1),2,1,5,true);
                view_theory[8].drawUpdater(data_set.get(0).get(7),3,2,4,true);
                view_theory[9].drawUpdater(data_set.get(1).get(2),3,2,5,true);
                view_theory[10].drawUpdater(data_set.get(0).get(8),4,4,2,true);
                view_theory[11].drawUpdater(data_set.get(1).get(4),4,4,3,true);
                view_theory[12].drawUpdater(data_set.get(0).get(9),5,5,2,true);
                view_theory[13].drawUpdater(data_set.get(1).get(5),5,5,3,true);
                view_theory[14].drawUpdater(data_set.get(0).get(10),6,7,4,true);
                view_theory[15].drawUpdater(data_set.get(1).get(7),6,7,5,true);
                view_theory[16].drawUpdater(data_set.get(0).get(11),7,7,2,true);

                break;
            // Frame 3 does not clear, so it builds on the state frame 2 left in views 18–32. It
            // starts arcs on 18, 19, 21 and 22 and redraws 23–33 with changed numbers.
            case 3:
                view_theory[18].arcFlyUpdater(8,11,0,0,true);
                view_theory[19].arcFlyUpdater(8,14,0,0,true);

                view_theory[21].arcFlyUpdater(9,12,0,0,true);
                view_theory[22].arcFlyUpdater(9,15,0,0,true);

                view_theory[23].drawUpdater(data_set.get(0).get(5),10,10,2,true);
                view_theory[24].drawUpdater(data_set.get(0).get(6),11,10,4,true);
                view_theory[25].drawUpdater(data_set.get(1).get(10),11,10,5,true);
                view_theory[26].drawUpdater(data_set.get(0).get(7),12,11,4,true);
                view_theory[27].drawUpdater(data_set.get(0).get(8),13,13,2,true);
                view_theory[28].drawUpdater(data_set.get(1).get(13),13,13,3,true);
                view_theory[29].drawUpdater(data_set.get(0).get(9),14,14,2,true);
                view_theory[30].drawUpdater(data_set.get(0).get(10),15,16,4,true);
                view_theory[31].drawUpdater(data_set.get(1).get(16),15,16,5,true);
                view_theory[32].drawUpdater(data_set.get(0).get(11),16,16,2,true);

                break;
            // Frame 4 also keeps earlier state. It redraws views 0, 2, 4 and 6–15 with entries
            // from rows 1 and 2 in place of the earlier strings.
            case 4:
                view_theory[0].drawUpdater(data_set.get(0).get(1),0,3,4,true);
                view_theory[6].drawUpdater(data_set.get(1).get(1),1,3,4,true);
                view_theory[7].drawUpdater(data_set.get(2).get(0),1,3,5,true);
                view_theory[8].drawUpdater(data_set.get(1).get(2),2,4,4,true);
                view_theory[9].drawUpdater(data_set.get(2).get(1),2,4,5,true);

                view_theory[2].drawUpdater(data_set.get(1).get(3),3,5,4,true);
                view_theory[10].drawUpdater(data_set.get(1).get(4),4,5,4,true);
                view_theory[11].drawUpdater(data_set.get(2).get(2),4,5,5,true);
                view_theory[12].drawUpdater(data_set.get(1).get(5),5,6,4,true);
                view_theory[13].drawUpdater(data_set.get(2).get(3),5,6,5,true);
                view_theory[4].drawUpdater(data_set.get(1).get(6),6,7,4,true);
                view_theory[14].drawUpdater(data_set.get(1).get(7),7,7,4,true);
                view_theory[15].drawUpdater(data_set.get(2).get(4),7,7,5,true);
                break;
            // Frame 5 keeps earlier state and redraws views 16–31 from rows 1 and 2. Entry 9 of
            // row 1 is reused on views 20, 21 and 22.
            case 5:
                view_theory[16].drawUpdater(data_set.get(1).get(8),8,8,4,true);
                view_theory[17].drawUpdater(data_set.get(2).get(5),8,8,5,true);

                view_theory[20].drawUpdater(data_set.get(1).get(9),9,9,4,true);

                view_theory[24].drawUpdater(data_set.get(1).get(10),10,9,4,true);
                view_theory[25].drawUpdater(data_set.get(2).get(6),10,9,5,true);
                view_theory[18].drawUpdater(data_set.get(1).get(11),11,10,4,true);
                view_theory[26].drawUpdater(data_set.get(2).get(7),11,10,5,true);
                view_theory[21].drawUpdater(data_set.get(1).get(9),12,11,4,true);
                view_theory[27].drawUpdater(data_set.get(1).get(13),13,11,4,true);
                view_theory[28].drawUpdater(data_set.get(2).get(8),13,11,5,true);
                view_theory[19].drawUpdater(data_set.get(1).get(14),14,12,4,true);
                view_theory[29].drawUpdater(data_set.get(2).get(9),14,12,5,true);
                view_theory[22].drawUpdater(data_set.get(1).get(9),15,13,4,true);
                view_theory[30].drawUpdater(data_set.get(1).get(16),16,13,4,true);
                view_theory[31].drawUpdater(data_set.get(2).get(10),16,13,5,true);

                break;
            // Frame 6 only starts arcs on views 9, 11, 13 and 15 over what frame 5 drew. The last
            // two use 1 as the fourth argument where the first two use 0.
            case 6:


                view_theory[9].arcFlyUpdater(4,6,0,0,true);
                view_theory[11].arcFlyUpdater(5,7,0,0,true);
                view_theory[13].arcFlyUpdater(6,4,0,1,true);
                view_theory[15].arcFlyUpdater(7,5,0,1,true);




                break;
            // Frame 7 clears and shows rows 2 and 3 as lists on views 0–3. The row-2 entries for
            // view 0 are taken in the order 0, 3, 4, 1, 2, not in index order.
            case 7:
                labels_Cleaner();
                view_theory[0].arrayUpdater(new int[]{3,4,5,6,7},new String[]{
                        data_set.get(2).get(0),
                        data_set.get(2).get(3),
                        data_set.get(2).get(4),
                        data_set.get(2).get(1),
                        data_set.get(2).get(2),
                });

                view_theory[1].arrayUpdater(new int[]{3,4,5,6,7},new String[]{
                        data_set.get(3).get(0),
                        data_set.get(3).get(1),
                        data_set.get(3).get(2),
                        data_set.get(3).get(3),
                        data_set.get(3).get(4),
                });

                // Each arrayMover call uses the same first position as its view's list, 3 here and
                // 8 below, after arrayUpdater has set that list.
                view_theory[0].arrayMover(3,4,2,true);
                view_theory[1].arrayMover(3,4,3,true);

                view_theory[2].arrayUpdater(new int[]{8,9,10,11,12,13},new String[]{

                        data_set.get(2).get(5),
                        data_set.get(2).get(6),
                        data_set.get(2).get(7),
                        data_set.get(2).get(8),
                        data_set.get(2).get(9),
                        data_set.get(2).get(10),
                });

                view_theory[3].arrayUpdater(new int[]{8,9,10,11,12,13},new String[]{

                        data_set.get(3).get(3),
                        data_set.get(3).get(4),
                        data_set.get(3).get(5),
                        data_set.get(3).get(6),
                        data_set.get(3).get(7),
                        data_set.get(3).get(8),
                });

                view_theory[2].arrayMover(8,7,2,true);
                view_theory[3].arrayMover(8,7,3,true);

                break;
        }
    }

    /**
     * Builds and shows a new themed dialog on each call, with the note from row 4 and two buttons
     * that both reset to frame 0.
     */
    public void resumeAlert(){

        builder = new AlertDialog.Builder(context);
        inflater = getLayoutInflater();
        alertView = inflater.inflate(R.layout.dialog_resume,null);

        tv_note = (TextView)alertView.findViewById(R.id.id_tv_dialog_theory_resume);
        btMore = (Button)alertView.findViewById(R.id.id_bt_resume_more);
        btNext = (Button)alertView.findViewById(R.id.id_bt_resume_next);

        // The dialog is themed only when ThemeUpdater found a color row; otherwise the inflated
        // layout keeps its own colors.
        if (colorConfig.size()>0){
            tv_note.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor,resBotColor});
            gradientDrawable.setStroke(line_width,resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            if (colorConfig.size()>0) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                    alertView.setBackground(gradientDrawable);
                else
                    alertView.setBackgroundColor(resBotColor);
            }

            // Both dialog buttons share this one drawable instance, matching how the step buttons
            // are themed.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor,resBotColor});
            gradientDrawable.setStroke(line_width,resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                btMore.setBackground(gradientDrawable);
                btNext.setBackground(gradientDrawable);
            }
            else {
                btMore.setBackgroundColor(resBotColor);
                btNext.setBackgroundColor(resBotColor);
            }

            btMore.setTextColor(resTextColor);
            btNext.setTextColor(resTextColor);

        }

        // Reads row 4 entry 0 of the current data, so the note always matches the walkthrough just
        // finished.
        tv_note.setText(data_set.get(4).get(0));

        // Replays the same data from frame 0 and closes the dialog.
        btMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labels_Cleaner();
                stepCounter=0;
                viewUpdater();
                // dialog is assigned before show(), and a click can only happen after show(), so
                // the field is set when this runs.
                dialog.cancel();
            }
        });

        // Generates a new data set before redrawing frame 0, like onNew, then closes the dialog.
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labels_Cleaner();
                stepCounter=0;
                data_set = blackSmith.BlackSmithGenerator();
                viewUpdater();
                dialog.cancel();
            }
        });

        // Back or a tap outside dismisses the dialog and leaves stepCounter at 7, so a further
        // onRight opens the dialog again.
        builder.setCancelable(true);
        builder.setView(alertView);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Resets all 33 views to an empty string, zero arguments and false. It also clears arraySignal
     * directly, stops any running view animation and requests a redraw with invalidate.
     */
    public void labels_Cleaner(){
        for (int i = 0;i<33;i++){
            view_theory[i].drawUpdater("",0,0,0,false);
            view_theory[i].arraySignal = false;
            // clearAnimation stops any animation still attached to the view, so a new frame does
            // not start while an old one is still animating.
            view_theory[i].clearAnimation();
            view_theory[i].invalidate();
        }
    }
}
