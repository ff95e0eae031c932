/*
 * Runs a six-step animated walkthrough over 19 View_theory_simb labels, filled from the nested
 * string lists that TaskBlackSmith_06 generates. onCreate binds the views, applies the color theme
 * from DB_settings, shows or hides the banner ad by a stored flag, generates a data set and draws
 * step 0. viewUpdater turns stepCounter into drawUpdater calls that place each label at a start
 * slot and animate it toward a stop slot; labels_Cleaner resets all 19 labels between steps.
 * Stepping past step 5 opens a dialog with the set's closing note, from which the same task can be
 * replayed or a new one generated.
 */
package ru.mimera.polynomial.set_theory.theory_06;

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

public class Activity_theory_action_06 extends Activity{
    RelativeLayout backLayout;

    Button btBack;

    TextView tvTitle;

    Button[] button=new Button[3];
    int[] resButton={R.id.button25,R.id.button26,R.id.button27};

    /**
     * One entry per id in res_view_theory_sign_00s; the 19 must match that array and the loops
     * that run to 19.
     */
    View_theory_simb[] view_theory=new View_theory_simb[19];

    int[] res_view_theory_sign_00s={R.id.id_view_theory_00,R.id.id_view_theory_01,R.id.id_view_theory_02,
    R.id.id_view_theory_03,R.id.id_view_theory_04,R.id.id_view_theory_05,R.id.id_view_theory_06,R.id.id_view_theory_07,R.id.id_view_theory_08,
    R.id.id_view_theory_09,R.id.id_view_theory_10,R.id.id_view_theory_11,R.id.id_view_theory_12,R.id.id_view_theory_13,R.id.id_view_theory_14,
    R.id.id_view_theory_15,R.id.id_view_theory_16,R.id.id_view_theory_17,R.id.id_view_theory_18};

    String[] st_sign={"+","-"};

    Intent intent;

    String st_note;

    Context context;

    /**
     * Row indices are read as: row 0 item 0, row 1 items 0–4, row 2 items 0–8, row 3 items 0–4,
     * row 4 item 0 and row 5 item 0. Every generated set must have at least these sizes.
     */
    ArrayList<ArrayList<String>> data_set;
    ArrayList<String> data_list;
    ArrayList<HashMap<String,String>> colorConfig;

    // работа со стилизацией
    int resTopColor;
    int resBotColor;
    int resTextColor;

    int line_width;

    GradientDrawable gradientDrawable;
    int corner_radius;                // радиус скрууглений
    // работа со стилизацией

    boolean simple_mode; // мод изучения
    TaskBlackSmith_06 blackSmith;


    AlertDialog dialog;
    LayoutInflater inflater;
    AlertDialog.Builder builder;
    View alertView;
    TextView tv_note;
    Button btMore;
    Button btNext;

    DB_settings dbs;

    private SharedPreferences mSetting;
    final String APP_PREFERENCE ="mysetting";
    final String APP_PREFERENCE_CHECK ="check";
    boolean openedZone;

    String stCancel;
    String stOk;
    String stTitleResume;


    /**
     * Current step, from 0 to 5; onRight opens the dialog instead of going past 5.
     */
    int stepCounter = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_06);
        context=this;
        dbs=new DB_settings(context);

        backLayout=(RelativeLayout)findViewById(R.id.backLayout_theory);
        btBack=(Button)findViewById(R.id.button28);

        tvTitle=(TextView)findViewById(R.id.textView100);

        for(int i=0;i<3;i++){
            button[i]=(Button)findViewById(resButton[i]);
        }

        for(int i=0;i<19;i++){
            view_theory[i]=(View_theory_simb) findViewById(res_view_theory_sign_00s[i]);
        }

        line_width=getResources().getInteger(R.integer.line_width);
        corner_radius=getResources().getInteger(R.integer.corner_radius);

        blackSmith=new TaskBlackSmith_06();

        mSetting=getSharedPreferences(APP_PREFERENCE,MODE_PRIVATE);
        openedZone=mSetting.getBoolean(APP_PREFERENCE_CHECK,false);


        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The ad is hidden only when the stored check flag is true; with no stored value it
        // defaults to false, so the ad is initialized and loaded.
        if (openedZone){
            mAdView.setVisibility(View.GONE);
        } else {
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // Runs after the labels are bound because it writes textColor into each of them; a label
        // applies that color when its first onDraw rebuilds its Paint.
        ThemeUpdater();

        data_set=blackSmith.BlackSmithGenerator();

        viewUpdater();

    }
    /**
     * Reads only the first color row; with no rows nothing changes, leaving the layout's own
     * styling and the labels' default black. Integer.parseInt throws NumberFormatException for a
     * missing or non-numeric value.
     */
    public void ThemeUpdater(){                    // обновление темы

        colorConfig=dbs.getColorConfig();
        if(colorConfig.size()>0){
            resTopColor=Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor=Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor=Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));
            tvTitle.setTextColor(resTextColor);
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor,resBotColor});

            // setBackground exists from API 16; older devices get a flat color instead of the
            // gradient.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                backLayout.setBackground(gradientDrawable);
            } else {
                backLayout.setBackgroundColor(resTopColor);
            }

            // A second drawable with stroke and rounded corners is shared by the three step
            // buttons; the back button gets its own.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor,resBotColor});
            gradientDrawable.setStroke(line_width,resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            for(int i=0;i<3;i++){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    button[i].setBackground(gradientDrawable);
                } else {
                    button[i].setBackgroundColor(resBotColor);
                }
                button[i].setTextColor(resTextColor);
            }
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor,resBotColor});
            gradientDrawable.setStroke(line_width,resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btBack.setBackground(gradientDrawable);
            } else {
                btBack.setBackgroundColor(resBotColor);
            }
            btBack.setTextColor(resTextColor);

            // обновление стиля для шрифта

            for(int i=0;i<19;i++){
                view_theory[i].textColor=resTextColor;
            }
        }
    }
    /**
     * Replays the current data set from step 0; onNew does the same after generating a new set.
     */
    public void onLeft(View v){

        stepCounter=0;
        labels_Cleaner();
        viewUpdater();
    }
    public void onNew(View v){
        stepCounter=0;
        labels_Cleaner();
        data_set=blackSmith.BlackSmithGenerator();
        viewUpdater();

    }
    /**
     * Each press on steps 0 to 4 advances and draws once; a press on step 5 opens the summary
     * dialog and leaves the step unchanged.
     */
    public void onRight(View v){
        if(stepCounter<5){
            stepCounter++;
            viewUpdater();
        }
        else {
            resumeAlert();
        }

    }
    public void onBack(View v){
        finish();
    }
    /**
     * Each call passes text, start slot, stop slot, animation type and visibility. Types used here
     * are 0 show, 1 slide, 4 fade-out with slide and 5 fade-in with slide.
     */
    public void viewUpdater(){

        switch (stepCounter){
            case 0:
                // Steps 0, 3, 4 and 5 clear all labels first. Steps 1 and 2 reuse the labels of
                // the step before and overwrite their text and slot.
                labels_Cleaner();
                view_theory[0].drawUpdater(data_set.get(0).get(0),4,4,0,
                        true);
                break;
            case 1:
                // When start equals stop, type 4 is a fade-out in place. Row 0's value vanishes at
                // slot 4 while the five row 1 values fade in and spread from slot 4 to slots 2
                // through 6.
                view_theory[0].drawUpdater(data_set.get(0).get(0),4,4,4,
                        true);
                view_theory[1].drawUpdater(data_set.get(1).get(0),4,2,5,
                        true);
                view_theory[2].drawUpdater(data_set.get(1).get(1),4,3,5,
                        true);
                view_theory[3].drawUpdater(data_set.get(1).get(2),4,4,5,
                        true);
                view_theory[4].drawUpdater(data_set.get(1).get(3),4,5,5,
                        true);
                view_theory[5].drawUpdater(data_set.get(1).get(4),4,6,5,
                        true);
                break;
            case 2:
                // Row 1 values fade out while sliding from slots 2 and 3 to slot 0 as row 2 values
                // fade in. Labels 11 and 13 slide from slots 5 and 6 to slot 8 while fading out.
                view_theory[0].drawUpdater(data_set.get(1).get(0),2,0,4,
                        true);
                view_theory[1].drawUpdater(data_set.get(1).get(1),3,0,4,
                        true);
                view_theory[2].drawUpdater(data_set.get(2).get(0),3,0,5,
                        true);

                view_theory[3].drawUpdater(data_set.get(2).get(1),4,1,5,
                        true);
                view_theory[4].drawUpdater(data_set.get(2).get(2),4,2,5,
                        true);
                view_theory[5].drawUpdater(data_set.get(2).get(3),4,3,5,
                        true);

                view_theory[6].drawUpdater(data_set.get(1).get(2),4,4,4,
                        true);
                view_theory[7].drawUpdater(data_set.get(2).get(4),4,4,5,
                        true);
                view_theory[8].drawUpdater(data_set.get(2).get(5),4,5,5,
                        true);
                view_theory[9].drawUpdater(data_set.get(2).get(6),4,6,5,
                        true);
                view_theory[10].drawUpdater(data_set.get(2).get(7),4,7,5,
                        true);

                view_theory[11].drawUpdater(data_set.get(1).get(3),5,8,4,
                        true);
                view_theory[12].drawUpdater(data_set.get(2).get(8),5,8,5,
                        true);

                view_theory[13].drawUpdater(data_set.get(1).get(4),6,8,4,
                        true);

                break;
            case 3:
                labels_Cleaner();
                // Labels 2 and 9 use type 1, so they only slide and stay visible while the others
                // fade around them.
                view_theory[0].drawUpdater(data_set.get(2).get(0),0,2,4,
                        true);
                view_theory[1].drawUpdater(data_set.get(3).get(0),0,2,5,
                        true);
                view_theory[2].drawUpdater(data_set.get(3).get(1),1,3,1,
                        true);
                view_theory[3].drawUpdater(data_set.get(2).get(2),2,4,4,
                        true);
                view_theory[4].drawUpdater(data_set.get(2).get(3),3,4,4,
                        true);
                view_theory[5].drawUpdater(data_set.get(2).get(4),4,4,4,
                        true);
                view_theory[6].drawUpdater(data_set.get(3).get(2),4,4,5,
                        true);
                view_theory[7].drawUpdater(data_set.get(2).get(5),5,4,4,
                        true);
                view_theory[8].drawUpdater(data_set.get(2).get(6),6,4,4,
                        true);
                view_theory[9].drawUpdater(data_set.get(3).get(3),7,5,1,
                        true);
                view_theory[10].drawUpdater(data_set.get(2).get(8),8,6,4,
                        true);
                view_theory[11].drawUpdater(data_set.get(3).get(4),8,6,5,
                        true);
                break;
            case 4:
                labels_Cleaner();
                // Labels 0, 2, 3, 9 and 11 fade out while converging on slot 4, where label 4
                // fades in with row 4's value.
                view_theory[0].drawUpdater(data_set.get(3).get(0),2,4,4,
                        true);
                view_theory[2].drawUpdater(data_set.get(3).get(1),3,4,4,
                        true);
                view_theory[3].drawUpdater(data_set.get(3).get(2),4,4,4,
                        true);
                view_theory[4].drawUpdater(data_set.get(4).get(0),4,4,5,
                        true);
                view_theory[9].drawUpdater(data_set.get(3).get(3),5,4,4,
                        true);
                view_theory[11].drawUpdater(data_set.get(3).get(4),6,4,4,
                        true);

                break;
            case 5:
                labels_Cleaner();
                // Row 0's value fades in while moving to slot 3, "=" fades in at slot 4, and row
                // 4's value slides to slot 5 and stays visible throughout.
                view_theory[0].drawUpdater(data_set.get(0).get(0),4,3,5,
                        true);
                view_theory[2].drawUpdater("=",4,4,5,
                        true);
                view_theory[3].drawUpdater(data_set.get(4).get(0),4,5,1,
                        true);
                break;

        }
    }

    /**
     * Builds a new dialog on each call; the click handlers cancel it through the dialog field,
     * which is set to this dialog before show.
     */
    public void resumeAlert() {
        builder = new AlertDialog.Builder(context);
        inflater = getLayoutInflater();
        alertView = inflater.inflate(R.layout.dialog_resume,null);

        tv_note=(TextView) alertView.findViewById(R.id.id_tv_dialog_theory_resume);
        btMore=(Button) alertView.findViewById(R.id.id_bt_resume_more);
        btNext=(Button) alertView.findViewById(R.id.id_bt_resume_next);

        // The dialog is styled like the activity only when a color row exists; otherwise it keeps
        // its layout's look.
        if(colorConfig.size()>0){
            tv_note.setTextColor(resTextColor);
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor,resBotColor});
            gradientDrawable.setStroke(line_width,resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if(colorConfig.size()>0){
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    alertView.setBackground(gradientDrawable);
                } else {
                    alertView.setBackgroundColor(resBotColor);
                }
            }

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor,resBotColor});
            gradientDrawable.setStroke(line_width,resTextColor);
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

        // The note shown is row 5, item 0 of the data set.
        tv_note.setText(data_set.get(5).get(0));

        // Replays the same data set from step 0; btNext does the same with a newly generated set.
        btMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labels_Cleaner();
                stepCounter=0;
                viewUpdater();
                dialog.cancel();
            }
        });
        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labels_Cleaner();
                stepCounter=0;
                data_set=blackSmith.BlackSmithGenerator();

                viewUpdater();
                dialog.cancel();
            }
        });


        builder.setCancelable(true);
        builder.setView(alertView);

        dialog=builder.create();
        dialog.show();
    }
    /**
     * showSignal false and arraySignal false stop both kinds of drawing. clearAnimation drops any
     * kept transform or alpha, so the next step starts from the laid-out position, and invalidate
     * redraws without the old text.
     */
    public void labels_Cleaner(){
        for(int i=0;i<19;i++){
            view_theory[i].drawUpdater("",0,0,0,false);
            view_theory[i].arraySignal=false;
            view_theory[i].clearAnimation();
            view_theory[i].invalidate();
        }
    }
}
