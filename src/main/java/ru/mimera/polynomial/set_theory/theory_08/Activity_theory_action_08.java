/*
 * Shows, step by step, how a difference of two squares such as 53² - 23² becomes (53 - 23)(53 +
 * 23) = 30 · 76 = 2280, spread over a grid of 19 symbol cells. onCreate finds the views, then
 * hides the banner ad or loads it depending on a stored flag. It applies the colours stored in
 * DB_settings, asks TaskBlackSmith_08 for a fresh task and draws step 0. The shared stepCounter
 * selects what viewUpdater draws; button handlers advance it, reset it or, after the last step,
 * open a summary dialog that replays the task or makes a new one. ThemeUpdater must run before
 * resumeAlert, because the dialog reads colorConfig and the colour fields it fills.
 */
package ru.mimera.polynomial.set_theory.theory_08;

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

public class Activity_theory_action_08  extends Activity {
    /**
     * Theme rows read from DB_settings; only row 0 is used, and an empty list leaves the layout's
     * own colours in place everywhere.
     */
    ArrayList<HashMap<String, String>> colorConfig;
    RelativeLayout backLayout;
    View alertView;
    Button btMore, btNext, btBack;
    TextView tvTitle, tv_note;

    Context context;
    AlertDialog dialog;
    AlertDialog.Builder builder;
    LayoutInflater inflater;
    Intent intent;
    DB_settings dbs;

    /**
     * openedZone comes from the preference stored under APP_PREFERENCE_CHECK and, when true, hides
     * the banner ad.
     */
    boolean simple_mode, openedZone;
    String st_note, stCancel, stOk, stTitleResume;


    GradientDrawable gradientDrawable;



    /**
     * IDs of the three bottom buttons in the order they land in button[]; ThemeUpdater styles
     * exactly these three.
     */
    int[] resButton = {R.id.button25, R.id.button26, R.id.button27};
    Button[] button = new Button[3];
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";
    private SharedPreferences mSetting;
    /**
     * stepCounter runs from 0 to 4 and picks the case drawn by viewUpdater; it only rises through
     * onRight and drops back to 0 on a replay or a new task.
     */
    int line_width, corner_radius, stepCounter = 0;
    int resTopColor, resBotColor, resTextColor;

    TaskBlackSmith_08 blackSmith;
    /**
     * Task rows from TaskBlackSmith_08: row 0 holds a², " - ", b²; row 1 the ten pieces of (a -
     * b)( a + b); row 2 holds a-b, " · ", a+b; row 3 the product; row 4 the full equation; row 5
     * the note for the summary dialog. With a=53 and b=23 these read 53² - 23², (53 - 23)( 53 +
     * 23), 30 · 76 and 2280.
     */
    ArrayList<ArrayList<String>> data_set;
    ArrayList<String> data_list;
    View_theory_simb[] view_theory = new View_theory_simb[19]; //    виджеты для отображения каждого клеточного элемента
    /**
     * The order of these IDs fixes which cell each view_theory index means, so the indexes in
     * viewUpdater depend on it; the length must stay 19 to match the loops over the cells.
     */
    int[] res_view_theory_sign_00s = new int[]{
            R.id.id_view_theory_00, R.id.id_view_theory_01, R.id.id_view_theory_02, R.id.id_view_theory_03, R.id.id_view_theory_04,
            R.id.id_view_theory_05, R.id.id_view_theory_06, R.id.id_view_theory_07, R.id.id_view_theory_08, R.id.id_view_theory_09,
            R.id.id_view_theory_10, R.id.id_view_theory_11, R.id.id_view_theory_12, R.id.id_view_theory_13, R.id.id_view_theory_14,
            R.id.id_view_theory_15, R.id.id_view_theory_16, R.id.id_view_theory_17, R.id.id_view_theory_18};

    String [] st_sign = new String[]{"+", "-"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_08);

        context = this;
        dbs = new DB_settings(context);

        backLayout = findViewById(R.id.backLayout_theory);
        btBack = findViewById(R.id.button28);
        //    получим наши TextView
        tvTitle = findViewById(R.id.textView100);

        for (int i = 0; i < 3; i++) {  // массив для кнопок
            button[i] = findViewById(resButton[i]);
        }

        for (int i = 0; i < 19; i++) {   // цикл создания всех ячеек для представления элемента из базы
            view_theory[i] = findViewById(res_view_theory_sign_00s[i]);
        }

        // Stroke width and corner radius come from integer resources and are reused for every
        // drawable built in ThemeUpdater and resumeAlert.
        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        blackSmith = new TaskBlackSmith_08();

//        чтение данных о состоянии заглушек тут
        mSetting = getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE);  // создаем свои настройки
        // Defaults to false, so when no flag has been stored the ad branch below runs.
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);  // открыть темы

//        подключаем всякую рекламу тута
        //    находим наш объект и создаем рекламный запрос

        AdView mAdView = findViewById(R.id.adView);

        if (openedZone) { // если zone opened = true гасим рекламу

            mAdView.setVisibility(View.GONE);
        } else {

            // The ads SDK is initialised only on this path; with the zone opened no ad code runs
            // at all.
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));

            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

//        command for all zone control
        this.ThemeUpdater();        // обновляем цвета элементов активити

//        запускает генератор заданий возвращаем двумерный массив представленных в строках выражений

        data_set = blackSmith.BlackSmithGenerator();

//        запускаем первое отображение темы в ячейках данного Activity
        this.viewUpdater();

    }


    /**
     * Parses three integer colours from theme row 0 and paints the background as a top-to-bottom
     * gradient. The bottom buttons and the back button get a bordered, rounded gradient, and all
     * 19 cells get the text colour. Integer.parseInt throws NumberFormatException if a stored
     * entry is missing or not numeric.
     */
    public void ThemeUpdater() {    // CommandControl for all elements

        colorConfig = dbs.getColorConfig(); //наполняем массив цветами темы из базы и проверяем на ноль при покупке темы

        if (colorConfig.size() > 0) {
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP")); //получим top цвет из базы настроек темы и переведем в integer
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM")); //получим bottom цвет из базы настроек темы и переведем в integer
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT")); //получим text цвет из базы настроек темы и переведем в integer

            tvTitle.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM, //создаем градиентную заливку фона активити
                    new int[] {resTopColor, resBotColor});

            // setBackground exists from API 16 on; older devices get a flat colour instead of the
            // gradient.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// Для API 16 и выше используем Background
                backLayout.setBackground(gradientDrawable);

            } else {// Для API 15 и ниже только цвет фона
                backLayout.setBackgroundColor(resTopColor);

            }

            // One drawable instance is shared by all three bottom buttons; the back button gets
            // its own instance below.
            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP, //создаем градиентную заливку фона нижних кнопок
                    new int[] {resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            for (int i = 0; i < 3; i++) { // цикл обновления цветов нижних кнопок
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// Для API 16 и выше используем Background
                    button[i].setBackground(gradientDrawable);

                } else {// Для API 15 и ниже только цвет фона
                    button[i].setBackgroundColor(resBotColor);

                }
                button[i].setTextColor(resTextColor);   //  установка цвета текста кнопок
            }

            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP, //создаем градиентную заливку фона back button
                    new int[] {resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// Для API 16 и выше используем Background
                btBack.setBackground(gradientDrawable);

            } else {// Для API 15 и ниже только цвет фона
                btBack.setBackgroundColor(resBotColor);

            }
            btBack.setTextColor(resTextColor);

            // onCreate runs this before its first viewUpdater call, so the cells already hold the
            // theme colour when anything is first drawn into them.
            for (int i = 0; i < 19; i++) {  // загоняем каждой ячейке поля выбранный цвет текста
                view_theory[i].textColor = resTextColor;
            }

        }

    }


    /**
     * Replays the current task from step 0 without generating new numbers.
     */
    public void onLeft(View v) {
        stepCounter = 0;
        labels_Cleaner();
        this.viewUpdater();

    }

    /**
     * Starts over with a freshly generated task; clearing first removes the old task's text from
     * all 19 cells.
     */
    public void onNew(View v) {
        stepCounter = 0;
        labels_Cleaner();
        data_set = blackSmith.BlackSmithGenerator();
        this.viewUpdater();
    }

    /**
     * Advances one step up to 4; a press at step 4 opens the summary dialog instead, so from a new
     * task four presses reach the final equation and the fifth shows the dialog.
     */
    public void onRight(View v) {
        if (stepCounter < 4) {
            stepCounter ++;
            this.viewUpdater();
        } else {
            resumeAlert();
        }

    }

    public void onBack(View v) {
        finish();
    }

    /**
     * Redraws the cells for the current stepCounter, clearing them first in every case; each
     * drawUpdater call gets one piece of data_set plus three integers and a flag. Step 0 shows a²
     * - b², step 1 adds the bracket form, step 2 merges it with a-b and a+b, step 3 shows the
     * product and step 4 the closing equation. A value outside 0 to 4 matches no case and leaves
     * the cells unchanged.
     */
    public void viewUpdater() {

        switch (stepCounter) {
            case 0:
                labels_Cleaner();

//                  выводим исходную разность квадратов
                view_theory[0].drawUpdater(data_set.get(0).get(0), 3, 3, 0, true);
                view_theory[1].drawUpdater(data_set.get(0).get(1), 4, 4, 0, true);
                view_theory[2].drawUpdater(data_set.get(0).get(2), 5, 5, 0, true);

                break;
            case 1:
                labels_Cleaner();

//                  выводим исходную разность квадратов
                view_theory[0].drawUpdater(data_set.get(0).get(0), 3, 1, 4, true);
                view_theory[1].drawUpdater(data_set.get(0).get(1), 4, 4, 4, true);
                view_theory[2].drawUpdater(data_set.get(0).get(2), 5, 7, 4, true);

//                  выводим формулу сокр уменьш
                view_theory[3].drawUpdater(data_set.get(1).get(0), 3, 0, 5, true);
                view_theory[4].drawUpdater(data_set.get(1).get(1), 3, 1, 5, true);
                view_theory[5].drawUpdater(data_set.get(1).get(2), 3, 2, 5, true);
                view_theory[6].drawUpdater(data_set.get(1).get(3), 3, 3, 5, true);
                view_theory[7].drawUpdater(data_set.get(1).get(4), 3, 4, 5, true);
                view_theory[8].drawUpdater(data_set.get(1).get(5), 6, 5, 5, true);
                view_theory[9].drawUpdater(data_set.get(1).get(6), 6, 6, 5, true);
                view_theory[10].drawUpdater(data_set.get(1).get(7), 6, 7, 5, true);
                view_theory[11].drawUpdater(data_set.get(1).get(8), 6, 8, 5, true);
                view_theory[12].drawUpdater(data_set.get(1).get(9), 6, 9, 5, true);

                break;
            // Rows 1 and 2 are interleaved across cells 0 to 12: the bracket pieces fill cells
            // 0–3, 5, 7 and 9–12, while cells 4, 6 and 8 hold a-b, " · ", a+b, which is 30, " · ",
            // 76 in the example.
            case 2:
                labels_Cleaner();

//                  выводим формулу раскрыт скоб уменьш
                view_theory[0].drawUpdater(data_set.get(1).get(0), 0, 3, 4, true);
                view_theory[1].drawUpdater(data_set.get(1).get(1), 1, 3, 4, true);
                view_theory[2].drawUpdater(data_set.get(1).get(2), 2, 3, 4, true);
                view_theory[3].drawUpdater(data_set.get(1).get(3), 3, 3, 4, true);
                view_theory[4].drawUpdater(data_set.get(2).get(0), 3, 3, 5, true);
                view_theory[5].drawUpdater(data_set.get(1).get(4), 4, 3, 4, true);
                view_theory[6].drawUpdater(data_set.get(2).get(1), 4, 4, 5, true);
                view_theory[7].drawUpdater(data_set.get(1).get(5), 5, 5, 4, true);
                view_theory[8].drawUpdater(data_set.get(2).get(2), 5, 5, 5, true);
                view_theory[9].drawUpdater(data_set.get(1).get(6), 6, 5, 4, true);
                view_theory[10].drawUpdater(data_set.get(1).get(7), 7, 5, 4, true);
                view_theory[11].drawUpdater(data_set.get(1).get(8), 8, 5, 4, true);
                view_theory[12].drawUpdater(data_set.get(1).get(9), 9, 5, 4, true);

                break;
            // Only cells 0, 2, 3 and 4 are filled; the product from row 3, 2280 in the example,
            // goes into cell 3 between the pieces of row 2.
            case 3:
                labels_Cleaner();

//                  выводим произведение и его результат
                view_theory[0].drawUpdater(data_set.get(2).get(0), 3, 4, 4, true);
                view_theory[2].drawUpdater(data_set.get(2).get(1), 4, 4, 4, true);
                view_theory[3].drawUpdater(data_set.get(3).get(0), 4, 4, 5, true);
                view_theory[4].drawUpdater(data_set.get(2).get(2), 5, 4, 4, true);

                break;
            // The equals sign is a literal here rather than read from row 4, so cells 0 to 4 show
            // a², " - ", b², " = " and the product.
            case 4:
                labels_Cleaner();

//                  выводим итоговое равенство
                view_theory[0].drawUpdater(data_set.get(0).get(0), 4, 2, 5, true);
                view_theory[1].drawUpdater(data_set.get(0).get(1), 4, 3, 5, true);
                view_theory[2].drawUpdater(data_set.get(0).get(2), 4, 4, 5, true);
                view_theory[3].drawUpdater(" = ", 4, 5, 5, true);
                view_theory[4].drawUpdater(data_set.get(3).get(0), 4, 6, 1, true);

                break;

        }

    }


    /**
     * Builds the summary dialog from the dialog_resume layout, applies the theme when colorConfig
     * has a row, shows the note from data_set row 5 and wires both buttons. colorConfig is filled
     * only by ThemeUpdater, so that must have run first or the size() call meets a null list.
     */
    public void resumeAlert() {

        builder = new AlertDialog.Builder(context);
        inflater = getLayoutInflater();
        alertView = inflater.inflate(R.layout.dialog_resume, null);

//                                        получим текстовые единицы из нашего Alert
        tv_note = alertView.findViewById(R.id.id_tv_dialog_theory_resume);
        btMore =  alertView.findViewById(R.id.id_bt_resume_more);
        btNext =  alertView.findViewById(R.id.id_bt_resume_next);

//        command for background resume zone control

        if (colorConfig.size() > 0) {
//          установка цвета текста Заголовка и полей
            tv_note.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (colorConfig.size() > 0) { //проверка условия нальной темы
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// Для API 16 и выше используем Background
                    alertView.setBackground(gradientDrawable);
                } else {// Для API 15 и ниже только цвет фона
                    alertView.setBackgroundColor(resBotColor);
                }
            }

            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[] {resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {// Для API 16 и выше используем Background
                btMore.setBackground(gradientDrawable);
                btNext.setBackground(gradientDrawable);
            } else {// Для API 15 и ниже только цвет фона
                btMore.setBackgroundColor(resBotColor);
                btNext.setBackgroundColor(resBotColor);
            }

            btMore.setTextColor(resTextColor);
            btNext.setTextColor(resTextColor);

        }

//        отображение примечаний

        tv_note.setText((data_set.get(5).get(0)));

        // Replays the same task: step 0 with the existing data_set, then the dialog closes.
        btMore.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {

                labels_Cleaner();
                stepCounter = 0;
                viewUpdater();
                // dialog is assigned below before show(), so by the time a click arrives it refers
                // to this dialog.
                dialog.cancel();
            }
        });



        // Same as the replay button but generates a new task first, matching onNew.
        btNext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                labels_Cleaner();
                stepCounter = 0;
                data_set = blackSmith.BlackSmithGenerator();
                viewUpdater();
                dialog.cancel();
            }
        });

        // Cancelable, so the back key just closes the dialog and stepCounter stays at 4; the next
        // right press opens it again.
        builder.setCancelable(true);
        builder.setView(alertView);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Empties all 19 cells by passing an empty string, zeros and false to drawUpdater, clears
     * arraySignal, removes any running animation and calls invalidate() to request a redraw.
     */
    public void labels_Cleaner() {

        for (int i = 0; i < 19; i++) {
            view_theory[i].drawUpdater("",0, 0, 0, false);
            view_theory[i].arraySignal = false;
            view_theory[i].clearAnimation();
            view_theory[i].invalidate();
        }
    }

}
