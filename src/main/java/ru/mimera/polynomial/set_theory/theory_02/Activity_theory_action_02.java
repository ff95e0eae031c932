/*
 * Shows an animated, seven-step worked example whose text comes from rows generated by
 * TaskBlackSmith_02, and lets the user replay it, regenerate it or leave. onCreate binds the
 * buttons and 33 View_theory_simb slots, shows or hides a banner ad depending on a saved
 * preference flag, and applies a saved colour theme through ThemeUpdater. It then builds data_set
 * and draws step 0 with viewUpdater. onRight moves stepCounter forward from 0 to 6. Past 6 it
 * opens resumeAlert, whose two buttons reset to step 0 with the same data or with new data.
 * labels_Cleaner empties every slot between runs.
 */
package ru.mimera.polynomial.set_theory.theory_02;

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

public class Activity_theory_action_02 extends Activity {

        /**
         * Root layout of the screen; ThemeUpdater gives it the saved gradient, or a solid colour
         * below API 16.
         */
        RelativeLayout backLayout;

        AlertDialog.Builder builder;                    // AlertDialog
        View alertView;
        LayoutInflater inflater;
        TextView tv_note, tvTitle;
        /**
         * Stays null until ThemeUpdater fills it. resumeAlert reads its size, so ThemeUpdater must
         * run first. Only the first row's three colour keys are ever read.
         */
        ArrayList<HashMap<String, String>> colorConfig;
        DB_settings dbs;
        Context context;

        /**
         * Rows of generated text that viewUpdater and resumeAlert index directly. Row 0 needs
         * indices 0..16, row 1 needs 0..16, row 2 needs 0..10, row 3 needs 0..4, and row 4 needs
         * index 0. A shorter row throws IndexOutOfBoundsException at the step that reads it.
         */
        ArrayList<ArrayList<String>> data_set;
        ArrayList<String> data_list;

        /**
         * Read from integer resources in onCreate before ThemeUpdater runs, because every stroked
         * drawable uses them. If they were read later, strokes and corners would be built with
         * zero.
         */
        int corner_radius, line_width;
        int resTopColor, resBotColor, resTextColor;
        GradientDrawable gradientDrawable;

        /**
         * True only when the "check" key in the "mysetting" preferences is true; in that case the
         * ad view is hidden and no ad is requested.
         */
        boolean openedZone;
        TaskBlackSmith_02 blackSmith;
        /**
         * Current step of the walkthrough, from 0 to 6. It starts at the field default of 0, so
         * the first viewUpdater call in onCreate draws step 0.
         */
        int stepCounter;

        Button btBack, btNext, btMore;
        boolean simple_mode;
        String stOk, stCancel, st_note, stTitleResume;
        Intent intent;

        /**
         * Parallel to resButton: button[i] is bound from resButton[i]. Both ThemeUpdater loops
         * assume exactly three entries.
         */
        Button[] button = new Button[3];
        int[] resButton = {                                                     // BUTTON
                R.id.button25, R.id.button26, R.id.button27
        };

        /**
         * Filled in onCreate from res_view_theory_sign_00s in the same order, so view_theory[i] is
         * the view with the i-th id. Loops here hard-code 33, which must match both array lengths.
         */
        View_theory_simb[] view_theory = new View_theory_simb[33];
        int[] res_view_theory_sign_00s = {
                R.id.id_view_theory_00, R.id.id_view_theory_01, R.id.id_view_theory_02, R.id.id_view_theory_03,
                R.id.id_view_theory_04, R.id.id_view_theory_05, R.id.id_view_theory_06, R.id.id_view_theory_07,
                R.id.id_view_theory_08, R.id.id_view_theory_09, R.id.id_view_theory_10, R.id.id_view_theory_11,
                R.id.id_view_theory_12, R.id.id_view_theory_13, R.id.id_view_theory_14, R.id.id_view_theory_15,
                R.id.id_view_theory_16, R.id.id_view_theory_17, R.id.id_view_theory_18, R.id.id_view_theory_19,
                R.id.id_view_theory_20, R.id.id_view_theory_21, R.id.id_view_theory_22, R.id.id_view_theory_23,
                R.id.id_view_theory_24, R.id.id_view_theory_25, R.id.id_view_theory_26, R.id.id_view_theory_27,
                R.id.id_view_theory_28, R.id.id_view_theory_29, R.id.id_view_theory_30, R.id.id_view_theory_31,
                R.id.id_view_theory_32
        };

        private SharedPreferences mSetting;
        String[] st_sign = {"+", "-"};
        /**
         * Preference file name and key for the flag read into openedZone.
         */
        final String APP_PREFERENCE = "mysetting", APP_PREFERENCE_CHECK = "check";

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_theory_02);
            context = this;
            dbs = new DB_settings(context);

            // Views are looked up before ThemeUpdater and viewUpdater, because both write to these
            // fields and would throw NullPointerException if they were still unset.
            backLayout = findViewById(R.id.backLayout_theory); // layout фона
            btBack = findViewById(R.id.button28);
            tvTitle = findViewById(R.id.textView100);

            int i;
            for (i = 0; i < 3; i++){
                button[i] = findViewById(resButton[i]);
            }
            // Binds each slot to its layout id. The cast to View_theory_simb is implicit through
            // generic findViewById, so each id must refer to that view type in activity_theory_02.
            for (i = 0; i < 33; i++) {
                view_theory[i] = findViewById(res_view_theory_sign_00s[i]);
            }
            line_width = getResources().getInteger(R.integer.line_width); // line width from values
            corner_radius = getResources().getInteger(R.integer.corner_radius);

            blackSmith = new TaskBlackSmith_02();                           // Blacksmith init

// проверка на предыдущее использование ----------------------------------------------------------

            mSetting = getSharedPreferences(APP_PREFERENCE, Context.MODE_PRIVATE);
            // A missing key yields false, so a fresh install takes the ad branch below.
            openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);

// проверка на предыдущее использование ----------------------------------------------------------

            AdView mAdView;
            mAdView = findViewById(R.id.adView);
            if (openedZone){
                mAdView.setVisibility(View.GONE);
            } else{
            // Initializes the ads SDK with the app id from resources before the banner loads a
            // request.
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            }

            // вызов обновления цветового конфига ----------------------------------------------------------------
            ThemeUpdater();


            // создание нового набора данных -------------------------------------------------------------------------------------
            data_set = blackSmith.BlackSmithGenerator();
            // Draws step 0, since stepCounter is still 0 here. ThemeUpdater ran first, so the
            // slots already carry the themed text colour.
            viewUpdater();
        }


        public void ThemeUpdater(){

            // цветовой конфиг ---------------------------------------------------------------------------------------
            colorConfig = dbs.getColorConfig();
            //если есть ранее созданный конфиг цветов - установка цветов
            if (colorConfig.size() > 0){
                // Colours are stored as decimal strings. parseInt throws NumberFormatException if
                // a key is absent (null) or not numeric, so a saved config must hold all three
                // keys.
                resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
                resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
                resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));
                tvTitle.setTextColor(resTextColor);

                // GradientDrawable - градиенты фона
                gradientDrawable = new GradientDrawable
                        (GradientDrawable.Orientation.TOP_BOTTOM, new int[]{resTopColor,resBotColor});
                // setBackground exists from API 16 (JELLY_BEAN). Older devices fall back to a
                // plain top colour, with no gradient or stroke.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    backLayout.setBackground(gradientDrawable);
                } else {
                    backLayout.setBackgroundColor(resTopColor);
                }

                // gradientButton
                gradientDrawable = new GradientDrawable
                        (GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor,resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);

                int i;
                for(i = 0; i < 3; i++){
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        button[i].setBackground(gradientDrawable);
                    } else {
                        button[i].setBackgroundColor(resBotColor);
                    }
                    button[i].setTextColor(resTextColor);
                }
                // gradient_button_01
                gradientDrawable = new GradientDrawable
                        (GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor,resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btBack.setBackground(gradientDrawable);
                } else {
                    btBack.setBackgroundColor(resBotColor);
                }
                btBack.setTextColor(resTextColor);

                // Only stores the colour in each slot's field. It shows on the slot's next draw,
                // which is why onCreate calls ThemeUpdater before viewUpdater.
                for (i = 0; i < 33; i++){
                    view_theory[i].textColor = resTextColor;
                }
            }
        }

        /**
         * Replays the walkthrough from step 0 and keeps the current data_set, so the same example
         * is shown again.
         */
        public void onLeft (View v){
            stepCounter = 0;
            labels_Cleaner();
            viewUpdater();
        }

        /**
         * Like onLeft, but regenerates data_set first, so step 0 shows a new example.
         */
        public void onNew (View v){
            stepCounter = 0;
            labels_Cleaner();
            data_set = blackSmith.BlackSmithGenerator();
            viewUpdater();
        }

        /**
         * Steps forward one at a time. From 0, six taps reach step 6, and the seventh tap opens
         * resumeAlert instead of moving on, leaving stepCounter at 6.
         */
        public void onRight (View v){
            if (stepCounter < 6){
                stepCounter++;
                viewUpdater();
            } else {
                resumeAlert();
            }
        }

        public void onBack(View v){
            finish();
        }

        /**
         * Steps 1 to 5 redraw or animate only some slots and leave the rest as the previous step
         * left them. Each step therefore assumes the one before it was drawn, and they must be
         * reached in order from 0. Steps 0 and 6 clear everything first and rebuild from scratch.
         * Any stepCounter outside 0..6 draws nothing.
         */
        public void viewUpdater(){
            switch (stepCounter){
                case 0:
                    labels_Cleaner();

// раскладка квадратичной функции          ----------------------------------------------------------------------------------------------------------------------
                    view_theory[0].drawUpdater(data_set.get(0).get(0),0, 0, 0,true);                                    // $1
                    view_theory[1].drawUpdater(data_set.get(0).get(0),0, 0, 0,true);                                    // X^2
                    view_theory[2].drawUpdater(data_set.get(1).get(3),0, 0, 0,false);                                   // /знак
                    view_theory[3].drawUpdater(data_set.get(0).get(0),0, 0, 0,true);                             // $1
                    view_theory[4].drawUpdater(data_set.get(1).get(6),0, 0, 0,false);                                   // *знак
                    view_theory[5].drawUpdater(data_set.get(0).get(1),1, 1, 0,true);                       // до точки
                    view_theory[6].drawUpdater(data_set.get(0).get(2),2, 2, 0,true);               // $2
                    view_theory[7].drawUpdater(data_set.get(0).get(2),2, 2, 0,true);                                  // X
                    view_theory[8].drawUpdater(data_set.get(0).get(3),3, 3, 0,true);               // $3
                    view_theory[9].drawUpdater(data_set.get(0).get(3),3, 3, 0,true);                                  // X
                    view_theory[10].drawUpdater(data_set.get(0).get(4),4, 4, 0,true);               // $4
                    view_theory[11].drawUpdater(data_set.get(0).get(4),4, 4, 0,true);                                 // X
                    view_theory[12].drawUpdater(data_set.get(0).get(5),5, 5, 0,true);               // $5
                    view_theory[13].drawUpdater(data_set.get(0).get(5),5, 5, 0,true);                                 // X
                    view_theory[14].drawUpdater(data_set.get(0).get(6),6, 6, 0,true);               // $6
                    view_theory[15].drawUpdater(data_set.get(0).get(6),6, 6, 0,true);                                 // X
                    view_theory[16].drawUpdater(data_set.get(0).get(7),7, 7, 0,true);   // $!!!7
                    view_theory[17].drawUpdater(data_set.get(0).get(8),8, 8, 0,true);     // $8
                    view_theory[18].drawUpdater(data_set.get(0).get(8),8, 8, 0,true);                                // X^2
                    view_theory[19].drawUpdater(data_set.get(0).get(8),8, 8, 0,true);                               // $8
                    view_theory[20].drawUpdater(data_set.get(0).get(9),9, 9, 0,true);   // $9
                    view_theory[21].drawUpdater(data_set.get(0).get(9),9, 9, 0,true);              // $9
                    view_theory[22].drawUpdater(data_set.get(0).get(9),9, 9, 0,true);               // X
                    view_theory[23].drawUpdater(data_set.get(0).get(10),10, 10, 0,true);   // $!!!10
                    view_theory[24].drawUpdater(data_set.get(0).get(11),11, 11, 0,true);// $!!!11        root2 + p
                    view_theory[25].drawUpdater(data_set.get(0).get(11),11, 11, 0,true);                 // X
                    view_theory[26].drawUpdater(data_set.get(0).get(12),12, 12, 0,true);// $!!!12        root1
                    view_theory[27].drawUpdater(data_set.get(0).get(13),13, 13, 0,true);// $!!!13        root2 + q
                    view_theory[28].drawUpdater(data_set.get(0).get(13),13, 13, 0,true);                 // X
                    view_theory[29].drawUpdater(data_set.get(0).get(14),14, 14, 0,true);//  $!!!14       root1
                    view_theory[30].drawUpdater(data_set.get(0).get(15),15, 15, 0,true);//  $!!!15        4 * $1
                    view_theory[31].drawUpdater(data_set.get(0).get(15),15, 15, 0,true);                 // X^2
                    view_theory[32].drawUpdater(data_set.get(0).get(16),16, 16, 0,true);//   $!!!16      c
                    break;

                case 1:
                    // Slots 1 to 4 are animated with arcFlyUpdater instead of redrawn, while slots
                    // 5 to 16 get new text, mostly from row 1, with 4 and 5 as the fourth and
                    // fifth arguments.
                    view_theory[1].arcFlyUpdater(0, 3, 1, 0,true); // move X + 2
                    view_theory[2].arcFlyUpdater(0, 3, 2, 0,true); // move /2
                    view_theory[3].arcFlyUpdater(0, 6, 1, 0,true); // move X + 2
                    view_theory[4].arcFlyUpdater(0, 6, 2, 0,true); // move /2
                    view_theory[5].drawUpdater(data_set.get(0).get(1),1, 1, 4,true);    // 0,5
                    view_theory[6].drawUpdater(data_set.get(0).get(2),2, 1, 4,true);                         // +
                    view_theory[7].drawUpdater(data_set.get(1).get(1),2, 1, 5,true);    // 3x
                    view_theory[8].drawUpdater(data_set.get(0).get(3),3, 2, 4,true);                         // +
                    view_theory[9].drawUpdater(data_set.get(1).get(2),3, 2, 5,true);    // 2x
                    view_theory[10].drawUpdater(data_set.get(0).get(4),4, 4, 4,true);                         //(
                    view_theory[11].drawUpdater(data_set.get(1).get(4),4, 4, 5,true);   // x2
                    view_theory[12].drawUpdater(data_set.get(0).get(5),5, 5, 4,true);                         //(
                    view_theory[13].drawUpdater(data_set.get(1).get(5),5, 5, 5,true);     // x3
                    view_theory[14].drawUpdater(data_set.get(0).get(6),6, 7, 4,true);                         //(
                    view_theory[15].drawUpdater(data_set.get(1).get(7),6, 7, 5,true);   // 4x
                    view_theory[16].drawUpdater(data_set.get(0).get(7),7, 7, 4,true);                         //)
                    break;

                case 2:
                    // Step 2 animates slots 18, 19, 21 and 22 and rewrites slots 23 to 32. Slots 0
                    // to 17 and 20 keep what steps 0 and 1 left.
                    view_theory[18].arcFlyUpdater(8, 11, 0, 0,true);
                    view_theory[19].arcFlyUpdater(8, 14, 0, 0,true);
                    view_theory[21].arcFlyUpdater(9, 12, 0, 0,true); // move 9
                    view_theory[22].arcFlyUpdater(9, 15, 0, 0,true); // move X
                    view_theory[23].drawUpdater(data_set.get(0).get(10),10, 10, 4,true);   // +
                    view_theory[24].drawUpdater(data_set.get(0).get(11),11, 10, 4,true);   // (
                    view_theory[25].drawUpdater(data_set.get(1).get(10),11, 10, 5,true); // 3x
                    view_theory[26].drawUpdater(data_set.get(0).get(12),12, 11, 4,true);   // )

                    view_theory[27].drawUpdater(data_set.get(0).get(13),13, 13, 4,true);   // +
                    view_theory[28].drawUpdater(data_set.get(1).get(13),13, 13, 5,true); // 3x

                    view_theory[29].drawUpdater(data_set.get(0).get(14),14, 14, 4,true);   // -
                    view_theory[30].drawUpdater(data_set.get(0).get(15),15, 16, 4,true);   // (
                    view_theory[31].drawUpdater(data_set.get(1).get(16),15, 16, 5,true); // 3x
                    view_theory[32].drawUpdater(data_set.get(0).get(16),16, 16, 4,true);   // )
                    break;

                case 3:
                    // Slot numbers and reading order no longer match from here on. For example,
                    // slot 9 is drawn between slots 2 and 4, and slot 12 before slots 10 and 11.
                    // Where each piece shows depends on the numeric arguments, not on the slot
                    // index.
                    view_theory[0].drawUpdater(data_set.get(1).get(0),0, 3, 4,true); // /дроби
                    view_theory[1].drawUpdater(data_set.get(2).get(0),0, 3, 5,true);                               //2
                    view_theory[2].drawUpdater(data_set.get(1).get(1),1, 3, 4,true); // 3x

                    view_theory[9].drawUpdater(data_set.get(1).get(2),2, 4, 4,true); // 2x
                    view_theory[4].drawUpdater(data_set.get(2).get(1),2, 4, 5,true);                                //2

                    view_theory[5].drawUpdater(data_set.get(1).get(3),3, 5, 4,true); // 4x
                    view_theory[6].drawUpdater(data_set.get(2).get(2),3, 5, 5,true);                                //2

                    view_theory[7].drawUpdater(data_set.get(1).get(4),4, 5, 4,true); // x2
                    view_theory[12].drawUpdater(data_set.get(1).get(5),5, 6, 4,true); // +
                    view_theory[13].drawUpdater(data_set.get(2).get(3),5, 6, 5,true);                               //2

                    view_theory[10].drawUpdater(data_set.get(1).get(6),6, 7, 4,true); // 4q
                    view_theory[11].drawUpdater(data_set.get(2).get(4),6, 7, 5,true);                               //2

                    // Only slot 14 is redrawn with false in this step, so its treatment differs
                    // from its neighbours.
                    view_theory[14].drawUpdater(data_set.get(0).get(6),7, 7, 0,false); // )

                    view_theory[15].drawUpdater(data_set.get(1).get(7),7, 7, 4,true); //=0
                    break;
                case 4:
                    // Step 4 rewrites slots 16 to 31, except slot 29, mostly with rows 0 and 2.
                    // Slots 0 to 15 keep the step 3 result.
                    view_theory[16].drawUpdater(data_set.get(0).get(8),8, 8, 4,true); //$8
                    view_theory[17].drawUpdater(data_set.get(2).get(5),8, 8, 5,true); //        2
                    view_theory[18].drawUpdater(data_set.get(0).get(9),9, 9, 4,true); //$9
                    view_theory[19].drawUpdater(data_set.get(1).get(10),10, 9, 4,true); //3x
                    view_theory[20].drawUpdater(data_set.get(2).get(6),10, 9, 5,true); // 2
                    view_theory[21].drawUpdater(data_set.get(0).get(8),11, 10, 4,true); //$8
                    view_theory[22].drawUpdater(data_set.get(2).get(7),11, 10, 5,true); //        2
                    view_theory[23].drawUpdater(data_set.get(0).get(9),12, 11, 4,true); //$9
                    view_theory[24].drawUpdater(data_set.get(1).get(13),13, 11, 4,true); //3x
                    view_theory[25].drawUpdater(data_set.get(2).get(8),13, 11, 5,true); // 2
                    view_theory[26].drawUpdater(data_set.get(0).get(8),14, 12, 4,true); //$8
                    view_theory[27].drawUpdater(data_set.get(2).get(9),14, 12, 5,true); //        2
                    view_theory[28].drawUpdater(data_set.get(0).get(9),15, 13, 4,true); //$9
                    view_theory[30].drawUpdater(data_set.get(1).get(16),16, 13, 4,true); //3x
                    view_theory[31].drawUpdater(data_set.get(2).get(10),16, 13, 5,true); // 2
                    break;
                case 5:

                    // Step 5 is the smallest change. It redraws slots 4, 6, 22 and 25 and animates
                    // slots 11, 13, 17 and 20; every other slot stays as step 4 left it.
                    view_theory[4].drawUpdater(data_set.get(2).get(1),4, 6, 1,true); // + --> pow(2)
                    view_theory[6].drawUpdater(data_set.get(2).get(2),5, 7, 1,true); // + --> pow(2)

                    view_theory[13].arcFlyUpdater(6,10,0,1, true);
                    view_theory[11].arcFlyUpdater(7, 11,0,1,true);

                    view_theory[17].arcFlyUpdater(8, 4,0,0,true);
                    view_theory[20].arcFlyUpdater(9, 5,0,0,true);

                    view_theory[22].drawUpdater(data_set.get(2).get(7),10, 8, 1,true); // 2
                    view_theory[25].drawUpdater(data_set.get(2).get(8),11, 9, 1,true); // 2
                    break;
                case 6:
                    // Step 6 clears every slot, then fills only slots 0 to 15 from rows 2 and 3,
                    // so slots 16 to 32 stay empty in the final picture.
                    labels_Cleaner();

                    view_theory[0].drawUpdater(data_set.get(2).get(0),3, 6, 4,true); // /дроби
                    view_theory[1].drawUpdater(data_set.get(3).get(0),3, 6, 5,true);                               //2
                    view_theory[2].drawUpdater(data_set.get(2).get(5),4, 6, 4,true); // --> 3
                    view_theory[3].drawUpdater(data_set.get(2).get(6),5, 6, 4,true); // + --> 3

                    view_theory[4].drawUpdater(data_set.get(2).get(1),6, 7, 4,true); // 4q - pow(2)
                    view_theory[5].drawUpdater(data_set.get(3).get(1),6, 7, 5,true);                               //2
                    view_theory[6].drawUpdater(data_set.get(2).get(2),7, 8, 4,true); // pow(2)
                    view_theory[7].drawUpdater(data_set.get(3).get(2),7, 8, 5,true);                               //2

                    view_theory[8].drawUpdater(data_set.get(2).get(7),8, 7, 4,true); //  pow(2)
                    view_theory[9].drawUpdater(data_set.get(2).get(8),9, 8, 4,true); //  pow(2)

                    view_theory[10].drawUpdater(data_set.get(2).get(3),10, 9, 4,true); // 4q - pow(2)
                    view_theory[11].drawUpdater(data_set.get(2).get(4),11, 10, 4,true); // 4q - pow(2)

                    view_theory[12].drawUpdater(data_set.get(2).get(9),12, 9, 4,true); //  pow(2)
                    view_theory[13].drawUpdater(data_set.get(3).get(3),12, 9, 5,true);                               //2
                    view_theory[14].drawUpdater(data_set.get(2).get(10),13, 10, 4,true); // + --> pow(2)
                    view_theory[15].drawUpdater(data_set.get(3).get(4),13, 10, 5,true);                               //2
                    break;

                default: break;
            }
        }

        /**
         * Builds the end-of-walkthrough dialog from dialog_resume. It relies on colorConfig having
         * been loaded by ThemeUpdater, and on data_set row 4 for its message.
         */
        public void resumeAlert(){
            builder = new AlertDialog.Builder(context);
            inflater = getLayoutInflater();
            alertView = inflater.inflate(R.layout.dialog_resume, null);
            tv_note = alertView.findViewById(R.id.id_tv_dialog_theory_resume);
            btMore = alertView.findViewById(R.id.id_bt_resume_more);
            btNext = alertView.findViewById(R.id.id_bt_resume_next);

            // With no saved config the dialog keeps its layout's own colours. Otherwise it gets a
            // top-to-bottom background and bottom-to-top stroked buttons, matching the main
            // screen.
            if (colorConfig.size() > 0) {
                tv_note.setTextColor(resTextColor);
                gradientDrawable = new GradientDrawable
                        (GradientDrawable.Orientation.TOP_BOTTOM, new int[]{resTopColor, resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);

                if (colorConfig.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        alertView.setBackground(gradientDrawable);
                    } else {
                        alertView.setBackgroundColor(resBotColor);
                    }
                }

                // gradient_button_0_0
                gradientDrawable = new GradientDrawable
                        (GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);

                // As in ThemeUpdater, btMore and btNext share one drawable instance on API 16 and
                // above.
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

            // The dialog message is the first entry of data_set row 4.
            tv_note.setText(data_set.get(4).get(0));
            // Restarts the same example from step 0. Clearing comes before the reset so no slot
            // keeps text or a running animation from step 6.
            btMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    labels_Cleaner();
                    stepCounter = 0;
                    viewUpdater();
                    // The dialog field is assigned below before show() is called, so it is already
                    // set when any click can run.
                    dialog.cancel();
                }
            });

            // Restarts from step 0 with freshly generated data, the same as onNew plus closing the
            // dialog.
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


            // Back or an outside tap can dismiss the dialog without either button. stepCounter
            // then stays at 6, so the next onRight opens the dialog again.
            builder.setCancelable(true);
            builder.setView(alertView);
            dialog = builder.create();
            dialog.show();

        }


        /**
         * Held as a field so the anonymous click listeners above can close the dialog that was
         * created after them.
         */
        AlertDialog dialog;

        /**
         * Blanks all 33 slots. Callers run it before resetting stepCounter or drawing step 0 or
         * step 6.
         */
        public void labels_Cleaner(){
            for (int i = 0; i < 33; i++){
                // Redraws each slot with empty text, zero numeric arguments and false.
                view_theory[i].drawUpdater("", 0,0,0,false);
                // Stops any animation started by arcFlyUpdater, so a moving slot does not keep
                // running into the next pass.
                view_theory[i].clearAnimation();
                // Forces a redraw so the blanked state shows at once.
                view_theory[i].invalidate();
            }
        }
    }
