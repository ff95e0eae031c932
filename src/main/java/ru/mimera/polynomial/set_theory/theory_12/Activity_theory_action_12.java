/*
 * Takes the user through a six-step animated walk-through of one generated task, using twenty
 * View_theory_simb label views. onCreate binds the views, shows or hides a banner ad from a stored
 * flag, themes the screen from DB_settings, then gets a data_set from TaskBlackSmith_12 and draws
 * step 0. data_set is a list of string rows. viewUpdater maps stepCounter (0–5) to a fixed set of
 * drawUpdater calls that move labels between slots, and labels_Cleaner resets all twenty views
 * before each step. Moving past step 5 opens a dialog that either replays the same task or
 * generates a new one.
 */
package ru.mimera.polynomial.set_theory.theory_12;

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

public class Activity_theory_action_12 extends Activity {

    /*
    Блок ADMOB
     */
    private SharedPreferences mSetting;
    boolean openedZone;
     /*
    Заканчиваем блок ADMOB
     */

    Button[] button = new Button[3];
    /**
     * Bound in this order to button[0..2], which ThemeUpdater styles together.
     */
    int resButton[] = {
            R.id.button25,
            R.id.button26,
            R.id.button27,
    };
    int line_width, corner_radius;
    RelativeLayout backLayout;
    GradientDrawable gradientDrawable;
    int resTopColor, resBotColor, resTextColor;
    Context context;
    ArrayList<HashMap<String, String>> colorConfig;
    DB_settings dbs;
    TaskBlackSmith_12 blackSmith;
    /**
     * Rows read by the steps. viewUpdater and resumeAlert need row 0 to have at least 3 entries,
     * row 1 at least 14, row 2 at least 8, row 3 at least 3, and rows 4 and 5 at least 1.
     */
    ArrayList<ArrayList<String>> data_set;

    android.app.AlertDialog.Builder builder;
    AlertDialog dialog;
    LayoutInflater inflater;
    View alertView;
    TextView tv_note, tvTitle;
    String st_note;
    ArrayList<String> data_list;

    Intent intent;
    boolean simple_mode;
    Button btMore, btNext, btBack;

    /**
     * Filled from res_view_theory_sign_00s in index order, so view_theory[i] is the view with id
     * number i.
     */
    View_theory_simb[] view_theory = new View_theory_simb[20];

    int res_view_theory_sign_00s[] = {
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


    String st_sign[] = {"+", "-"};

    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";

    /**
     * The current step, kept in the range 0 to 5 by onRight and reset to 0 by the restart paths.
     */
    int stepCounter = 0;
    String stTitleResume;
    String stOk, stCancel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_12);

        context = this;
        dbs = new DB_settings(context);

        backLayout = (RelativeLayout) findViewById(R.id.backLayout_theory);
        btBack = (Button) findViewById(R.id.button28);
        tvTitle = (TextView) findViewById(R.id.textView100);

        for (int i = 0; i < 3; i++) {
            button[i] = (Button) findViewById(resButton[i]);
        }

        // All twenty label views must exist in the layout. ThemeUpdater, viewUpdater and
        // labels_Cleaner dereference every index without checks.
        for (int i = 0; i < 20; i++) {
            view_theory[i] = (View_theory_simb) findViewById(res_view_theory_sign_00s[i]);
        }

        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        blackSmith = new TaskBlackSmith_12();

        /*
     Блок ADMOB
     */
        mSetting = getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE);
        // The stored flag defaults to false when absent. When it is true, the ad view is hidden
        // and the ad library is never initialised.
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);

        AdView mAdView = (AdView) findViewById(R.id.adView);

        if (openedZone) {
            mAdView.setVisibility(View.GONE);
        } else {
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
    /*
     Заканчиваем блок ADMOB
     */

        ThemeUpdater();

        // формирование поля задачи
        data_set = blackSmith.BlackSmithGenerator();
        // viewUpdater reads data_set directly, so a task must be generated before the first draw.
        viewUpdater();
    }


    /**
     * Only the first row of the colour configuration is used, and its values are parsed as decimal
     * integer colours. A missing key makes parseInt throw NumberFormatException. With an empty
     * configuration nothing is themed and the layout defaults stay.
     */
    public void ThemeUpdater() {

        //Читаем данные цветовой схемы
        colorConfig = dbs.getColorConfig();

        if (colorConfig.size() > 0) {
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            // Тайтл
            tvTitle.setTextColor(resTextColor);

            // задний фон
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{resTopColor, resBotColor});
            // View.setBackground exists from API 16, so older devices get the top colour as a flat
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                backLayout.setBackground(gradientDrawable);
            } else {
                backLayout.setBackgroundColor(resTopColor);
            }

            // Все кнопки
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            // One drawable instance is shared by all three buttons.
            for (int i = 0; i < 3; i++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    button[i].setBackground(gradientDrawable);
                } else {
                    button[i].setBackgroundColor(resBotColor);
                }
                button[i].setTextColor(resTextColor);
            }

            // Кнопка BACK
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btBack.setBackground(gradientDrawable);
            } else {
                btBack.setBackgroundColor(resBotColor);
            }
            btBack.setTextColor(resTextColor);

            //Изящные полиномы
            for (int i = 0; i < 20; i++) {
                // This only sets the field. It reaches the paint because each view's first onDraw
                // reruns init, which happens after onCreate has returned.
                view_theory[i].textColor = resTextColor;
            }
        }
    }


    public void onLeft(View v) {
        // Replays the current task from step 0 without generating new data.
        stepCounter = 0;
        labels_Cleaner();
        viewUpdater();
    }


    /**
     * Resets to step 0 and replaces data_set before drawing, so step 0 shows the new task.
     */
    public void onNew(View v) {
        stepCounter = 0;
        labels_Cleaner();

        // формирование поля задачи
        data_set = blackSmith.BlackSmithGenerator();
        viewUpdater();
    }


    public void onRight(View v) {
        // Pressing at step 5 opens the dialog and leaves stepCounter at 5. Cancelling the dialog
        // and pressing again reopens it.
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


    // Отрисовка текущего шага
    public void viewUpdater() {

        // Each case first resets every view, then sets only the ones it uses, so views left out
        // stay blank. Slot arguments are indices 0 to 16. In case 1, view 0 fades out while moving
        // data_set row 0 entry 0 from slot 6 to slot 2, and views 4 to 17 fade in while flying
        // from slot 6 or 8 to slots 0 to 13.
        switch (stepCounter) {
            case 0:
                labels_Cleaner();
                view_theory[0].drawUpdater(data_set.get(0).get(0), 6, 6, 0, true);
                view_theory[1].drawUpdater(data_set.get(0).get(1), 7, 7, 0, true);
                view_theory[2].drawUpdater(data_set.get(0).get(2), 8, 8, 0, true);
                break;

            case 1:
                labels_Cleaner();
                view_theory[0].drawUpdater(data_set.get(0).get(0), 6, 2, 4, true);
                view_theory[1].drawUpdater(data_set.get(0).get(1), 7, 7, 4, true);
                view_theory[2].drawUpdater(data_set.get(0).get(2), 8, 9, 4, true);
                view_theory[4].drawUpdater(data_set.get(1).get(0), 6, 0, 5, true);
                view_theory[5].drawUpdater(data_set.get(1).get(1), 6, 1, 5, true);
                view_theory[6].drawUpdater(data_set.get(1).get(2), 6, 2, 5, true);
                view_theory[7].drawUpdater(data_set.get(1).get(3), 6, 3, 5, true);
                view_theory[8].drawUpdater(data_set.get(1).get(4), 6, 4, 5, true);
                view_theory[9].drawUpdater(data_set.get(1).get(5), 8, 5, 5, true);
                view_theory[10].drawUpdater(data_set.get(1).get(6), 8, 6, 5, true);
                view_theory[11].drawUpdater(data_set.get(1).get(7), 8, 7, 5, true);
                view_theory[12].drawUpdater(data_set.get(1).get(8), 8, 8, 5, true);
                view_theory[13].drawUpdater(data_set.get(1).get(9), 8, 9, 5, true);
                view_theory[14].drawUpdater(data_set.get(1).get(10), 8, 10, 5, true);
                view_theory[15].drawUpdater(data_set.get(1).get(11), 8, 11, 5, true);
                view_theory[16].drawUpdater(data_set.get(1).get(12), 8, 12, 5, true);
                view_theory[17].drawUpdater(data_set.get(1).get(13), 6, 13, 5, true);
                break;

            case 2:
                labels_Cleaner();
                view_theory[0].drawUpdater(data_set.get(1).get(0), 0, 4, 4, true);
                view_theory[1].drawUpdater(data_set.get(1).get(1), 1, 4, 4, true);
                view_theory[2].drawUpdater(data_set.get(1).get(2), 2, 4, 4, true);
                view_theory[3].drawUpdater(data_set.get(1).get(3), 3, 4, 4, true);
                view_theory[4].drawUpdater(data_set.get(1).get(4), 4, 4, 4, true);
                view_theory[5].drawUpdater(data_set.get(2).get(0), 2, 4, 5, true);
                view_theory[6].drawUpdater(data_set.get(2).get(1), 5, 5, 0, true);
                view_theory[7].drawUpdater(data_set.get(1).get(6), 6, 6, 4, true);
                view_theory[8].drawUpdater(data_set.get(2).get(2), 6, 6, 5, true);
                view_theory[9].drawUpdater(data_set.get(2).get(3), 7, 7, 0, true);
                view_theory[10].drawUpdater(data_set.get(1).get(8), 8, 8, 4, true);
                view_theory[11].drawUpdater(data_set.get(1).get(9), 9, 8, 4, true);
                view_theory[12].drawUpdater(data_set.get(1).get(10), 10, 8, 4, true);
                view_theory[13].drawUpdater(data_set.get(2).get(4), 9, 8, 5, true);
                // Type 1 is a plain move with no fade, so this label stays visible while it slides
                // from slot 11 to slot 9.
                view_theory[15].drawUpdater(data_set.get(2).get(5), 11, 9, 1, true);
                view_theory[16].drawUpdater(data_set.get(1).get(12), 12, 10, 4, true);
                view_theory[17].drawUpdater(data_set.get(2).get(6), 12, 10, 5, true);
                view_theory[18].drawUpdater(data_set.get(2).get(7), 13, 11, 1, true);
                break;

            case 3:
                labels_Cleaner();
                view_theory[0].drawUpdater(data_set.get(3).get(0), 4, 6, 1, true);
                view_theory[1].drawUpdater(data_set.get(3).get(1), 7, 7, 5, true);
                view_theory[2].drawUpdater(data_set.get(3).get(2), 8, 8, 5, true);

                view_theory[3].drawUpdater(data_set.get(2).get(1), 5, 8, 4, true);
                view_theory[4].drawUpdater(data_set.get(2).get(2), 6, 8, 4, true);
                view_theory[5].drawUpdater(data_set.get(2).get(3), 7, 8, 4, true);
                view_theory[13].drawUpdater(data_set.get(2).get(4), 8, 8, 4, true);
                view_theory[15].drawUpdater(data_set.get(2).get(5), 9, 8, 4, true);
                view_theory[16].drawUpdater(data_set.get(2).get(6), 10, 8, 4, true);
                view_theory[17].drawUpdater(data_set.get(2).get(7), 11, 8, 4, true);
                break;

            case 4:
                labels_Cleaner();
                view_theory[0].drawUpdater(data_set.get(3).get(0), 6, 7, 4, true);
                view_theory[1].drawUpdater(data_set.get(3).get(1), 7, 7, 4, true);
                view_theory[2].drawUpdater(data_set.get(3).get(2), 8, 6, 4, true);
                view_theory[3].drawUpdater(data_set.get(4).get(0), 7, 7, 5, true);
                break;

            case 5:
                labels_Cleaner();
                view_theory[0].drawUpdater(data_set.get(0).get(0), 7, 4, 5, true);
                view_theory[1].drawUpdater(data_set.get(0).get(1), 7, 5, 5, true);
                view_theory[2].drawUpdater(data_set.get(0).get(2), 7, 6, 5, true);
                // The only label in any step that is not taken from data_set.
                view_theory[3].drawUpdater(" = ", 7, 7, 5, true);
                view_theory[4].drawUpdater(data_set.get(4).get(0), 7, 9, 1, true);
                break;

            default:
                break;
        }
    }


    // Альтернативный конец теории
    public void resumeAlert() {
        // This relies on colorConfig, which ThemeUpdater set in onCreate. It is called only from
        // onRight, so that has already happened.
        builder = new android.app.AlertDialog.Builder(context);
        inflater = getLayoutInflater();
        alertView = inflater.inflate(R.layout.dialog_resume, null);

        tv_note = (TextView) alertView.findViewById(R.id.id_tv_dialog_theory_resume);
        btMore = (Button) alertView.findViewById(R.id.id_bt_resume_more);
        btNext = (Button) alertView.findViewById(R.id.id_bt_resume_next);

        // Окрашиваем все
        if (colorConfig.size() > 0) {
            tv_note.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (colorConfig.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    alertView.setBackground(gradientDrawable);
                } else {
                    alertView.setBackgroundColor(resBotColor);
                }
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

        // Row 5 entry 0 is the closing note shown in the dialog.
        tv_note.setText(data_set.get(5).get(0));

        // Replays the same task from step 0. The other button does the same after generating a new
        // task.
        btMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labels_Cleaner();
                stepCounter = 0;
                viewUpdater();
                // dialog is assigned below before show, so it is set by the time either button can
                // be clicked.
                dialog.cancel();
            }
        });

        btNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labels_Cleaner();
                stepCounter = 0;
                // формирование поля задачи
                data_set = blackSmith.BlackSmithGenerator();
                viewUpdater();
                dialog.cancel();
            }
        });


        // A cancellable dialog can be dismissed without a choice, which leaves the last step
        // displayed and stepCounter at 5.
        builder.setCancelable(true);
        builder.setView(alertView);

        dialog = builder.create();
        dialog.show();
    }


    // удаление старт параметров
    public void labels_Cleaner() {

        // drawUpdater with type 0 and showSignal false hides the text without starting an
        // animation. clearAnimation drops the last fill-after move or fade, so it no longer
        // applies when the view is redrawn.
        for (int i = 0; i < 20; i++) {
            view_theory[i].drawUpdater("", 0, 0, 0, false);
            view_theory[i].arraySignal = false;
            view_theory[i].clearAnimation();
            view_theory[i].invalidate();
        }
    }
}
