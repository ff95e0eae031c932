/*
 * Shows an animated three-step worked example of adding two linear expressions in x and y, with
 * buttons to step forward, restart the current task or fetch a new one. onCreate binds the views,
 * applies the saved color theme, shows or hides the ad banner, gets a task from TaskBlackSmith_00
 * and draws step 0. Forward presses raise stepCounter to 1 and then 2, and viewUpdater redraws the
 * 18 symbol views for that step from data_set; a press past step 2 opens a summary dialog with the
 * generated note. Every restart path resets stepCounter to 0 and clears the views before
 * redrawing.
 */
package ru.mimera.polynomial.set_theory.theory_00;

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

public class Activity_theory_action_00 extends Activity {

    // Распределяем ссылки на объявленные объекты
    Intent intent;
    /**
     * button holds the three action buttons, bound from resButton index for index; btMore and
     * btNext belong to the summary dialog and are rebound each time that dialog is built.
     */
    Button btBack, btNext, btMore, button[] = new Button[3];
    RelativeLayout backLayout;
    int[] resButton = {R.id.button25, R.id.button26, R.id.button27};
    int resTopColor, resBotColor, resTextColor, line_width, corner_radius;
    /**
     * Nine term views and nine sign views; onCreate binds each one from the id at the same index
     * of the id array declared right after it.
     */
    View_theory_simb[] view_theory_simb_00s = new View_theory_simb[9];
    int[] res_view_theory_numb_00s = {R.id.id_view_theory_numb_00, R.id.id_view_theory_numb_01,
            R.id.id_view_theory_numb_02, R.id.id_view_theory_numb_03, R.id.id_view_theory_numb_04,
            R.id.id_view_theory_numb_05, R.id.id_view_theory_numb_06, R.id.id_view_theory_numb_07,
            R.id.id_view_theory_numb_08};
    View_theory_simb[] view_theory_sign_00s = new View_theory_simb[9];
    int[] res_view_theory_sign_00s = {R.id.id_view_theory_sign_00, R.id.id_view_theory_sign_01,
            R.id.id_view_theory_sign_02, R.id.id_view_theory_sign_03, R.id.id_view_theory_sign_04,
            R.id.id_view_theory_sign_05, R.id.id_view_theory_sign_06, R.id.id_view_theory_sign_07,
            R.id.id_view_theory_sign_08};
    GradientDrawable gradientDrawable;
    Context context;
    TextView tvTitle, tv_note;
    AlertDialog.Builder builder;
    ArrayList<HashMap<String, String>> colorConfig;
    DB_settings dbs;
    TaskBlackSmith_00 blackSmith;
    ArrayList<ArrayList<String>> data_set;
    AlertDialog dialog;
    View alertView;
    LayoutInflater inflater;
    private SharedPreferences mSetting;   // Глобальное хранение параметров для рекламы
    String[] st_sign = {"+", "-"};
    int plus_sign, x;
    int a, b;
    Random random;
    String st_note, stOk, stCancel, stTitleResume;
    // Глобальное хранение параметров для рекламы
    final String APP_PREFERENCE = "mysetting"; // Имя файла
    final String APP_PREFERENCE_CHECK = "check";  // Параметр для записи
    boolean openedZone;  // Параметр для записи
    /**
     * Current animation step, 0 to 2; onRight moves it forward and every reset path sets it back
     * to 0 before viewUpdater runs.
     */
    int stepCounter = 0;
    ArrayList<String> data_list;

    boolean simple_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_00);

        context = this;
        // Основной конструктор настроечной таблицы БД
        dbs = new DB_settings(context);
        // Связываем все объекты, находящиеся на форме Activity
        backLayout = (RelativeLayout) findViewById(R.id.backLayout_theory);
        btBack = (Button) findViewById(R.id.button28);
        tvTitle = (TextView) findViewById(R.id.textView100);
        for(int i = 0; i < 3; i++) button[i] = (Button) findViewById(resButton[i]);
        // Связываем поля вывода знаков и членов выражения
        for(int i = 0; i < 9; i++) {
            view_theory_sign_00s[i] = (View_theory_simb) findViewById(res_view_theory_sign_00s[i]);
            view_theory_simb_00s[i] = (View_theory_simb) findViewById(res_view_theory_numb_00s[i]);
        }
        // Stroke width and corner radius are read once here and reused for every gradient built in
        // ThemeUpdater and resumeAlert, so they must be loaded before ThemeUpdater runs.
        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        // Конструктор генератора задачек
        blackSmith = new TaskBlackSmith_00();

        mSetting = getSharedPreferences(APP_PREFERENCE, Context.MODE_PRIVATE);
        // With no saved value the flag is false and the ad is shown; when it is true the banner is
        // hidden and the ads SDK is neither initialized nor asked for an ad.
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

        // Runs before the first viewUpdater, so the text color is already set on all 18 custom
        // views when they are first drawn, and colorConfig is filled before resumeAlert reads it.
        ThemeUpdater();

        // Первый вызов генератора
        data_set = blackSmith.BlackSmithGenerator();
        // Инициализация всех вьюх стартового экрана
        viewUpdater();
    }

    /**
     * Reads the first saved color row and applies it: a top-to-bottom gradient on the screen
     * background, stroked and rounded bottom-to-top gradients on the action buttons and the back
     * button, and the text color on the title, the buttons and the symbol views. With no saved
     * rows nothing is changed. Colors are stored as decimal integer strings, and a value that is
     * not a number makes parseInt throw.
     */
    public void ThemeUpdater() {
        // Вытаскиваем все данные из таблицы с настройками цвета
        colorConfig = dbs.getColorConfig();
        if(colorConfig.size() > 0) {
            // Получаем из настроечной таблицы данные о сохраненных цветах
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));
            tvTitle.setTextColor(resTextColor);

            // Настройка цвета фонового рисунка окна программы
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{resTopColor, resBotColor});
            // View.setBackground exists from API 16 (Jelly Bean); older devices get only the top
            // color as a flat fill instead of the gradient.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                backLayout.setBackground(gradientDrawable);
            } else {
                backLayout.setBackgroundColor(resTopColor);
            }

            // Подготовка нового фона для кнопок окна
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            // Придание кнопка новых фоновых цветов
            for (int i = 0; i < 3; i++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    button[i].setBackground(gradientDrawable);
                } else {
                    button[i].setBackgroundColor(resBotColor);
                }
                button[i].setTextColor(resTextColor);
            }

            // Подготовка нового фона для кнопки возврата
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            // Придание кнопка новых фоновых цветов
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btBack.setBackground(gradientDrawable);
            } else {
                btBack.setBackgroundColor(resBotColor);
            }
            btBack.setTextColor(resTextColor);

            for (int i = 0; i < 9; i++) {
                // A plain field write with no invalidate, so this loop by itself redraws nothing.
                view_theory_sign_00s[i].textColor = resTextColor;
                view_theory_simb_00s[i].textColor = resTextColor;
            }
        }
    }

    /**
     * Replays the current task from step 0 without generating a new one; viewUpdater clears the
     * views again at step 0, so the clearing is done twice.
     */
    public void onLeft(View v) {
        stepCounter = 0;
        labels_Cleaner();
        viewUpdater();
    }

    /**
     * Same reset as onLeft, but data_set is replaced with a new task before the redraw.
     */
    public void onNew(View v) {
        stepCounter = 0;
        labels_Cleaner();
        data_set = blackSmith.BlackSmithGenerator();
        viewUpdater();
    }

    public void onRight(View v) {
        // Steps 0, 1 and 2 are animated; a press while already at step 2 leaves stepCounter at 2
        // and opens the summary dialog instead.
        if(stepCounter < 2) {
            stepCounter++;
            viewUpdater();
        } else resumeAlert();
    }

    public void onBack(View v) {finish();}

    // Основной обработчик анимации
    public void viewUpdater() {
        // Переключатель шагов
        switch(stepCounter) {
            // Draws both expressions as generated. data_set.get(0) holds 19 strings: indices 0 to
            // 5 are sign and magnitude of the x coefficient, y coefficient and constant of the
            // first expression, 6 to 11 the same for the second, 12 to 17 the same for the sums,
            // and 18 the note. Views 0 to 5 show the first expression, each value drawn in a pair
            // whose last argument is true for one view and false for the other; views 6 to 8 show
            // the second expression.
            case 0:
                // Очищаем все поля ввода
                labels_Cleaner();

                // Заполнение партии начальных данных выражения
                view_theory_sign_00s[0].drawUpdater(data_set.get(0).get(0) != "+" ? data_set.get(0).get(0) : "", 0, 0, 0, true);
                view_theory_sign_00s[1].drawUpdater(data_set.get(0).get(0) != "+" ? data_set.get(0).get(0) : "", 0, 0, 0, false);
                // A magnitude of exactly 1 is shown as the bare letter, so 1 gives "x" and 7 gives
                // "7x"; the sign is drawn by its own sign view.
                view_theory_simb_00s[0].drawUpdater(Integer.parseInt(data_set.get(0).get(1)) != 1 ? data_set.get(0).get(1) + "x" : "x", 1, 1, 0, true);
                view_theory_simb_00s[1].drawUpdater(Integer.parseInt(data_set.get(0).get(1)) != 1 ? data_set.get(0).get(1) + "x" : "x", 1, 1, 0, false);
                view_theory_sign_00s[2].drawUpdater(data_set.get(0).get(2), 2, 2, 0, true);
                view_theory_sign_00s[3].drawUpdater(data_set.get(0).get(2), 2, 2, 0, false);
                view_theory_simb_00s[2].drawUpdater(Integer.parseInt(data_set.get(0).get(3)) != 1 ? data_set.get(0).get(3) + "y" : "y", 3, 3, 0, true);
                view_theory_simb_00s[3].drawUpdater(Integer.parseInt(data_set.get(0).get(3)) != 1 ? data_set.get(0).get(3) + "y" : "y", 3, 3, 0, false);
                view_theory_sign_00s[4].drawUpdater(data_set.get(0).get(4), 4, 4, 0, true);
                view_theory_sign_00s[5].drawUpdater(data_set.get(0).get(4), 4, 4, 0, false);
                // Index 5 is the constant, so it is drawn without a letter.
                view_theory_simb_00s[4].drawUpdater(data_set.get(0).get(5), 5, 5, 0, true);
                view_theory_simb_00s[5].drawUpdater(data_set.get(0).get(5), 5, 5, 0, false);
                view_theory_sign_00s[6].drawUpdater(data_set.get(0).get(6), 6, 6, 0, true);
                view_theory_simb_00s[6].drawUpdater(Integer.parseInt(data_set.get(0).get(7)) != 1 ? data_set.get(0).get(7) + "x" : "x", 7, 7, 0, true);
                view_theory_sign_00s[7].drawUpdater(data_set.get(0).get(8), 8, 8, 0, true);
                view_theory_simb_00s[7].drawUpdater(Integer.parseInt(data_set.get(0).get(9)) != 1 ? data_set.get(0).get(9) + "y" : "y", 9, 9, 0, true);
                view_theory_sign_00s[8].drawUpdater(data_set.get(0).get(10), 10, 10, 0, true);
                view_theory_simb_00s[8].drawUpdater(data_set.get(0).get(11), 11, 11, 0, true);

                break;


            // Moves the first expression's y term and constant (views 2 to 5) along an arc, and
            // redraws the second expression's x and y terms (views 6 and 7) with changed
            // arguments; views 8 are not touched, so they keep their step 0 drawing.
            case 1:
                // Перелет значений
                view_theory_sign_00s[2].arcFlyUpdater(2, 4, 0, true);
                view_theory_sign_00s[3].arcFlyUpdater(2, 4, 0, false);
                view_theory_simb_00s[2].arcFlyUpdater(3, 5, 0, true);
                view_theory_simb_00s[3].arcFlyUpdater(3, 5, 0, false);
                view_theory_sign_00s[4].arcFlyUpdater(4, 8, 0, true);
                view_theory_sign_00s[5].arcFlyUpdater(4, 8, 0, false);
                view_theory_simb_00s[4].arcFlyUpdater(5, 9, 0, true);
                view_theory_simb_00s[5].arcFlyUpdater(5, 9, 0, false);


                view_theory_sign_00s[6].drawUpdater(data_set.get(0).get(6), 6, 2, 1, true);
                view_theory_simb_00s[6].drawUpdater(Integer.parseInt(data_set.get(0).get(7)) != 1 ? data_set.get(0).get(7)+"x" : "x", 7, 3, 1, true);
                view_theory_sign_00s[7].drawUpdater(data_set.get(0).get(8), 8, 6, 1, true);
                view_theory_simb_00s[7].drawUpdater(Integer.parseInt(data_set.get(0).get(9)) != 1 ? data_set.get(0).get(9)+"y" : "y", 9, 7, 1, true);

                break;


            // Final layout: views 1, 3 and 5 switch from duplicating the first expression to the
            // sums at indices 12 to 17, while views 0, 2 and 4 keep the first expression. With
            // coefficients 3, -1, 5 and 2, 4, -7, term view 1 shows "5x", sign view 3 "+" with
            // term view 3 "3y", and sign view 5 "-" with term view 5 "2".
            case 2:
                // Заполняем выражения итоговыми значениями
                view_theory_sign_00s[0].drawUpdater(data_set.get(0).get(0) != "+" ? data_set.get(0).get(0) : "", 0, 3, 4, true);
                view_theory_sign_00s[1].drawUpdater(data_set.get(0).get(12) != "+" ? data_set.get(0).get(12) : "", 0, 3, 5, true);
                view_theory_simb_00s[0].drawUpdater(Integer.parseInt(data_set.get(0).get(1)) != 1 ? data_set.get(0).get(1) + "x" : "x", 1, 4, 4, true);
                view_theory_simb_00s[1].drawUpdater(Integer.parseInt(data_set.get(0).get(13)) != 1 ? data_set.get(0).get(13) + "x" : "x", 1, 4, 5, true);
                view_theory_sign_00s[6].drawUpdater(data_set.get(0).get(6), 2, 4, 4, true);
                view_theory_simb_00s[6].drawUpdater(Integer.parseInt(data_set.get(0).get(7)) != 1 ? data_set.get(0).get(7) + "x" : "x", 3, 4, 4, true);
                view_theory_sign_00s[2].drawUpdater(data_set.get(0).get(2), 4, 5, 4, true);
                view_theory_sign_00s[3].drawUpdater(data_set.get(0).get(14), 4, 5, 5, true);
                view_theory_simb_00s[2].drawUpdater(Integer.parseInt(data_set.get(0).get(3)) != 1 ? data_set.get(0).get(3) + "y" : "y", 5, 6, 4, true);
                view_theory_simb_00s[3].drawUpdater(Integer.parseInt(data_set.get(0).get(15)) != 1 ? data_set.get(0).get(15) + "y" : "y", 5, 6, 5, true);
                view_theory_sign_00s[7].drawUpdater(data_set.get(0).get(8), 6, 6, 4, true);
                view_theory_simb_00s[7].drawUpdater(Integer.parseInt(data_set.get(0).get(9)) != 1 ? data_set.get(0).get(9) + "y" : "y", 7, 6, 4, true);
                view_theory_sign_00s[4].drawUpdater(data_set.get(0).get(4), 8, 7, 4, true);
                view_theory_sign_00s[5].drawUpdater(data_set.get(0).get(16), 8, 7, 5, true);
                view_theory_simb_00s[4].drawUpdater(data_set.get(0).get(5), 9, 8, 4, true);
                view_theory_simb_00s[5].drawUpdater(data_set.get(0).get(17), 9, 8, 5, true);
                view_theory_sign_00s[8].drawUpdater(data_set.get(0).get(10), 10, 7, 4, true);
                view_theory_simb_00s[8].drawUpdater(data_set.get(0).get(11), 11, 8, 4, true);

                break;
        }
    }

    // Резюме
    public void resumeAlert() {
        // Строитель диалогового окна
        builder = new AlertDialog.Builder(context);
        // Присоединение разметки диалогового окна
        inflater = getLayoutInflater();
        // A fresh layout and dialog are built on every call, so the button references and
        // listeners below always belong to the dialog about to be shown.
        alertView = inflater.inflate(R.layout.dialog_resume, null);

        // Сборка компонентов диалогового окна...
        tv_note = (TextView) alertView.findViewById(R.id.id_tv_dialog_theory_resume);
        btMore = (Button) alertView.findViewById(R.id.id_bt_resume_more);
        btNext = (Button) alertView.findViewById(R.id.id_bt_resume_next);

        // Определяемся с темой
        if (colorConfig.size() > 0) {
            // The theme is applied only when ThemeUpdater found a saved row; colorConfig is filled
            // in onCreate, so this method must not run before ThemeUpdater.
            tv_note.setTextColor(resTextColor);
            // Подготовка нового цвета фона диалогового окна
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            // Придание фона диалоговому окну
            if (colorConfig.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    alertView.setBackground(gradientDrawable);
                } else {
                    alertView.setBackgroundColor(resBotColor);
                }
            }
            // Подготовка нового фона для всех кнопок окна Dialog
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            // Придание кнопка новых фоновых цветов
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

        // Index 18 is the three-line note built by TaskBlackSmith_00.
        tv_note.setText(data_set.get(0).get(18));

        // Both listeners run only after a click, and dialog is assigned below before show, so
        // dialog.cancel() closes this same dialog. More replays the current task from step 0; Next
        // also replaces data_set with a new task.
        btMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                labels_Cleaner();
                stepCounter = 0;
                viewUpdater();
                dialog.cancel();

            }
        });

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

        // The dialog is cancelable, so back or an outside tap closes it with stepCounter still at
        // 2, and the next forward press opens it again.
        builder.setCancelable(true);
        builder.setView(alertView);
        dialog = builder.create();
        dialog.show();
    }

    // Очистка табло
    public void labels_Cleaner() {
        // Resets all 18 views by drawing an empty string with zero arguments, stopping any running
        // animation and requesting a redraw; viewUpdater relies on this at step 0 so that nothing
        // from an earlier task or step stays on screen.
        for (int i = 0; i < 9; i++) {
            view_theory_simb_00s[i].drawUpdater("",0, 0, 0, false);
            view_theory_simb_00s[i].clearAnimation();
            view_theory_simb_00s[i].invalidate();
            view_theory_sign_00s[i].drawUpdater("",0, 0, 0, false);
            view_theory_sign_00s[i].clearAnimation();
            view_theory_sign_00s[i].invalidate();
        }
    }
}
