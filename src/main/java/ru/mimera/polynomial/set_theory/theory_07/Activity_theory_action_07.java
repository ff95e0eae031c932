/*
 * Steps a learner through expanding (a - b)(a + b) into a² - b², using sixteen animated symbol
 * views laid over one row of slots. onCreate binds the views, hides or loads the ad banner from a
 * stored flag, themes the screen through ThemeUpdater and shows step 0. The button handlers keep
 * stepCounter between 0 and 4, and viewUpdater redraws the current step after labels_Cleaner wipes
 * every view. Past step 4, onRight opens a summary dialog whose two buttons restart at step 0.
 * resumeAlert reads the colorConfig that ThemeUpdater stores, so ThemeUpdater must run first.
 */
package ru.mimera.polynomial.set_theory.theory_07;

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

public class Activity_theory_action_07 extends Activity {

    RelativeLayout backLayout;
    Button btBack, btMore, btNext;
    TextView tvTitle, tv_note;

    Context context;
    int line_width, corner_radius;

    AlertDialog.Builder builder;
    View alertView;
    AlertDialog dialog;
    LayoutInflater inflater;

    String st_note;

    private SharedPreferences mSetting;
    /**
     * Preference file and key that hold the flag; a true value under this key hides the ad banner.
     */
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";
    boolean openedZone;

    // ИНИЦИАЛИЗИРУЕМ МАССИВЫ ВЬЮХ КНОПОК, СОДЕРЖИМОГО И СООТВЕТСТВИЯ РЕСУРСОВ

    Button[] button = new Button[3];
    /**
     * Layout ids of the three step buttons, matched to button by index; ThemeUpdater styles all
     * three.
     */
    int[] resButton = new int[]{R.id.button25, R.id.button26, R.id.button27};

    /**
     * Sixteen labels, which is as many as the busiest step uses (step 2 uses indices 0 to 15);
     * res_view_theory_sign_00s lists their ids in the same order.
     */
    View_theory_simb[] view_theory = new View_theory_simb[16];
    int[] res_view_theory_sign_00s = new int[]{R.id.id_view_theory_00, R.id.id_view_theory_01, R.id.id_view_theory_02,
            R.id.id_view_theory_03, R.id.id_view_theory_04, R.id.id_view_theory_05, R.id.id_view_theory_06,
            R.id.id_view_theory_07, R.id.id_view_theory_08, R.id.id_view_theory_09, R.id.id_view_theory_10,
            R.id.id_view_theory_11, R.id.id_view_theory_12, R.id.id_view_theory_13, R.id.id_view_theory_14,
            R.id.id_view_theory_15};

    // БАЗОВЫЕ КОНФИГУРАЦИИ

    DB_settings dbs;

    // БЛОК ПОДКЛЮЧЕНИЯ ТЕМЫ

    ArrayList<HashMap<String, String>> colorConfig;

    int resTopColor, resBotColor, resTextColor;
    GradientDrawable gradientDrawable;

    // СЛУЖЕБНЫЕ ПЕРЕМЕННЫЕ

    Intent intent;
    ArrayList<ArrayList<String>> data_set;
    ArrayList<String> data_list;
    boolean simple_mode;

    Random random;

    /**
     * Flips between 1 and 0 by Math.abs(int_sign - 1): Math.abs(1 - 1) = 0 and Math.abs(0 - 1) =
     * 1.
     */
    int int_sign = 1;
    String[] st_sign = new String[]{"+", "-"};

    String stTitleResume;
    String stOk, stCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_07);

        // БАЗОВЫЕ УСТАНОВКИ

        context = this;
        dbs = new DB_settings(context);

        // ОПРЕДЕЛЯЕМ ВЬЮХИ И СВЯЗЫВАЕМ С ИДАМИ

        backLayout = (RelativeLayout) findViewById(R.id.backLayout_theory);
        btBack = (Button) findViewById(R.id.button28);
        tvTitle = (TextView) findViewById(R.id.textView100);

        // button[i] pairs with resButton[i]; the bound 3 matches the length of both arrays.
        for (int i = 0; i < 3; i++){
            button[i] = findViewById(resButton[i]);
        }

        // СВЯЗЫВАЕМ ЛЕЙБЛЫ ТЕОРИИ С ИДАМИ

        for (int i = 0; i < 16; i++){
            view_theory[i] = findViewById(res_view_theory_sign_00s[i]);
        }

        // Stroke width and corner radius come from integer resources and feed every
        // GradientDrawable built in ThemeUpdater and resumeAlert.
        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        // ВЫТАСКИВАЕМ НАСТРОЙКИ РЕКЛАМНОГО РЕЖИМА

        mSetting = getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE);
        // A missing key reads as false, so ads show until the flag has been stored as true.
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);

        AdView mAdView = findViewById(R.id.adView);

        // ОПРЕДЕЛЯЕМ РЕКЛАМНЫЙ БЛОК

        if (openedZone){

            // РЕКЛАМА ЗАКРЫТА

            mAdView.setVisibility(View.GONE);
        }else{

            // РЕКЛАМА ПОКАЗЫВАЕТСЯ

            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));
            // With ads on, the banner is made visible and given a default request to load.
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // ВЫПОЛНЯЕМ ОБНОВЛЕНИЕ ТЕМЫ

        ThemeUpdater();

        // СОЗДАЕМ ГЕНЕРАТОР РАНДОМА

        random = new Random();
        // int_sign starts at 1, so this leaves it at 0; each btNext press in the dialog flips it
        // again.
        int_sign = Math.abs(int_sign - 1);

        // ВЫПОЛНЯЕМ ПЕРВОЕ ОБНОВЛЕНИЕ ЛЭЙБЛОВ

        viewUpdater();
    }

    /**
     * Applies the first stored colour row to the background, buttons and labels; with no rows, the
     * layout's own colours stay.
     */
    public void ThemeUpdater(){

        colorConfig = dbs.getColorConfig();

        if (colorConfig.size() > 0) {

            // ВЫТАСКИВАЕМ ЦВЕТА

            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            // Colours are stored as decimal strings of packed colour ints; parseInt throws
            // NumberFormatException if a value is not a number.
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            // ОТРИСОВЫВАЕМ БАЗОВЫЕ ЭЛЕМЕНТЫ

            tvTitle.setTextColor(resTextColor);
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});
            // setBackground exists from API 16 (Jelly Bean); older devices get the top colour as a
            // flat fill instead of the gradient.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                backLayout.setBackground(gradientDrawable);
            } else {
                backLayout.setBackgroundColor(resTopColor);
            }

            // ОТРИСОВЫВАЕМ КНОПКИ БАЗОВЫХ НАСТРОЕК

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            // One drawable instance is shared by all three buttons, so they get the same gradient,
            // stroke and corners.
            for (int i = 0; i < 3; i++) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    button[i].setBackground(gradientDrawable);
                } else {
                    button[i].setBackgroundColor(resBotColor);
                }
                button[i].setTextColor(resTextColor);
            }

            // ОТРИСОВЫВАЕМ КНОПКУ ВОЗВРАТА

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btBack.setBackground(gradientDrawable);
            } else {
                btBack.setBackgroundColor(resBotColor);
            }
            btBack.setTextColor(resTextColor);

            // БЛОК ПРИМЕНЕНИЯ ТЕМЫ

            for (int i = 0; i < 16; i++) {
                // Only the field is set here; View_theory_simb copies textColor into its paint in
                // init. Its first onDraw reruns init after onCreate, so the theme colour reaches
                // the drawn text.
                view_theory[i].textColor = resTextColor;
            }
        }
    }

    // *****************************************************

    public void onLeft(View v){

        // ВОЗВРАЩАЕМСЯ К НАЧАЛЬНОМУ ШАГУ ТЕОРИИ

        stepCounter = 0;
        // Clears running animations and their held end states before step 0 is drawn again; onNew
        // does the same.
        labels_Cleaner();
        viewUpdater();
    }

    public void onNew(View v){

        // НАЧИНАЕМ ТЕОРИЮ ЗАНОВО С НАЧАЛЬНОГО ШАГА

        stepCounter = 0;
        labels_Cleaner();
        viewUpdater();
    }

    /**
     * Steps run from 0 to 4; a press at step 4 does not advance but opens the summary dialog,
     * whose buttons return to step 0.
     */
    public void onRight(View v){

        // ВЫПОЛНЯЕМ ПЕРЕХОД НА ПОСЛЕДУЮЩИЙ ШАГ ТЕОРИИ

        if (stepCounter < 4){
            stepCounter++;
            viewUpdater();
        }else{
            resumeAlert();
        }
    }

    public void onBack(View v){

        // ВЫХОДИМ ИЗ АКТИВНОСТИ ТЕОРИИ

        finish();
    }

    // *****************************************************

    int stepCounter = 0;

    /**
     * Draws the current step. Every case first calls labels_Cleaner, then gives each label its
     * text, start slot, end slot and animation type. Slots index the 13 entries of
     * View_theory_simb.positions_x, so values must stay in 0 to 12. A stepCounter outside 0 to 4
     * matches no case and leaves the labels as they are.
     */
    public void viewUpdater(){

        // ВЫПОЛНЯЕМ ДЕЙСТВИЕ, ИСХОДЯ ИЗ ТЕКУЩЕГО ШАГА

        switch (stepCounter){
            case 0:

                // ВЫПОЛНЯЕМ АНИМАЦИЮ ШАГА 00

                labels_Cleaner();

                // Step 0: a single label draws the whole product (a - b)(a + b), ten symbols at
                // slots 2 to 11, with no movement.
                view_theory[0].arrayUpdater(new int[]{2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, new String[]{"(", "a", "-", "b", ")",
                "(", "a", "+", "b", ")"});
                view_theory[0].arrayMover(2, 2, 0, true);

                break;
            case 1:

                // ВЫПОЛНЯЕМ АНИМАЦИЮ ШАГА 01

                labels_Cleaner();

                // Step 1 splits the first factor: '(' and ')' fade out in place (type 4 with the
                // same start and end slot), 'a' slides from slot 3 to 0, and '-' and 'b' arc
                // upward from slots 4 and 5 to 6 and 7.
                view_theory[0].drawUpdater("(", 2, 2, 4, true);
                view_theory[1].drawUpdater("a", 3, 0, 1, true);
                view_theory[2].drawUpdater("-", 4, 4, 0, true);
                view_theory[2].arcFlyUpdater(4, 6, 0, 0, true);
                view_theory[3].drawUpdater("b", 5, 5, 0, true);
                view_theory[3].arcFlyUpdater(5, 7, 0, 0, true);
                view_theory[4].drawUpdater(")", 6, 6, 4, true);

                // View 5 holds a copy of (a + b) that arcs downward from slot 7 to slot 1, behind
                // the 'a' now at slot 0. View 6 slides another copy from slot 7 to 8, which gives
                // a(a + b) - b(a + b).
                view_theory[5].arrayUpdater(new int[]{7, 8, 9, 10, 11}, new String[]{"(", "a", "+", "b", ")"});
                view_theory[5].arrayMover(7, 7, 0, true);
                view_theory[5].arcFlyUpdater(7, 1, 0, 1, true);
                view_theory[6].arrayUpdater(new int[]{7, 8, 9, 10, 11}, new String[]{"(", "a", "+", "b", ")"});
                view_theory[6].arrayMover(7, 8, 1, true);

                break;
            case 2:

                // ВЫПОЛНЯЕМ АНИМАЦИЮ ШАГА 02

                labels_Cleaner();

                // Step 2 distributes. Copies of a (views 0 and 1) end beside each term of the
                // first bracket, and copies of '-' and 'b' (views 9 and 10) arc over the second,
                // while the brackets fade. The row ends as a a + a b - b a - b b across slots 1 to
                // 11.
                view_theory[0].drawUpdater("a", 0, 1, 1, true);
                view_theory[1].drawUpdater("a", 0, 0, 0, true);
                view_theory[1].arcFlyUpdater(0, 4, 0, 0, true);

                view_theory[2].drawUpdater("(", 1, 1, 4, true);
                view_theory[3].drawUpdater("a", 2, 2, 0, true);
                view_theory[4].drawUpdater("+", 3, 3, 0, true);
                view_theory[5].drawUpdater("b", 4, 5, 1, true);
                view_theory[6].drawUpdater(")", 5, 5, 4, true);
                view_theory[7].drawUpdater("-", 6, 6, 0, true);
                view_theory[8].drawUpdater("b", 7, 7, 0, true);

                view_theory[9].drawUpdater("-", 6, 6, 0, true);
                view_theory[9].arcFlyUpdater(6, 9, 0, 0, true);
                view_theory[10].drawUpdater("b", 7, 7, 0, true);
                view_theory[10].arcFlyUpdater(7, 10, 0, 0, true);

                view_theory[11].drawUpdater("(", 8, 8, 4, true);
                view_theory[12].drawUpdater("a", 9, 8, 1, true);
                view_theory[13].drawUpdater("+", 10, 9, 4, true);
                view_theory[14].drawUpdater("b", 11, 11, 0, true);
                view_theory[15].drawUpdater(")", 12, 12, 4, true);

                break;
            case 3:

                // ВЫПОЛНЯЕМ АНИМАЦИЮ ШАГА 03

                labels_Cleaner();

                // Step 3 merges each pair into a product: both factors fade while sliding to a
                // shared slot, and the product fades in there (type 5). This leaves a² + ab - ab -
                // b² at slots 3 to 9.
                view_theory[0].drawUpdater("a", 1, 3, 4, true);
                view_theory[1].drawUpdater("a", 2, 3, 4, true);
                view_theory[2].drawUpdater("a²", 2, 3, 5, true);

                view_theory[3].drawUpdater("+", 3, 4, 1, true);

                view_theory[4].drawUpdater("a", 4, 5, 4, true);
                view_theory[5].drawUpdater("b", 5, 5, 4, true);
                view_theory[6].drawUpdater("ab", 5, 5, 5, true);
                view_theory[7].drawUpdater("-", 6, 6, 0, true);

                view_theory[8].drawUpdater("b", 7, 7, 4, true);
                view_theory[9].drawUpdater("a", 8, 7, 4, true);
                view_theory[10].drawUpdater("ab", 8, 7, 5, true);
                view_theory[11].drawUpdater("-", 9, 8, 1, true);
                view_theory[12].drawUpdater("b", 10, 9, 4, true);
                view_theory[13].drawUpdater("b", 11, 9, 4, true);
                view_theory[14].drawUpdater("b²", 11, 9, 5, true);

                break;
            case 4:

                // ВЫПОЛНЯЕМ АНИМАЦИЮ ШАГА 04

                labels_Cleaner();

                // Step 4 cancels: '+', both 'ab' and the middle '-' fade while drifting to slot 6.
                // a², the last '-' and b² slide to slots 5, 6 and 7, leaving a² - b².
                view_theory[0].drawUpdater("a²", 3, 5, 1, true);
                view_theory[1].drawUpdater("+", 4, 6, 4, true);
                view_theory[2].drawUpdater("ab", 5, 6, 4, true);
                view_theory[4].drawUpdater("-", 6, 6, 4, true);
                view_theory[5].drawUpdater("ab", 7, 6, 4, true);
                view_theory[6].drawUpdater("-", 8, 6, 1, true);
                view_theory[7].drawUpdater("b²", 9, 7, 1, true);

                break;
        }
    }

    // *****************************************************

    public void resumeAlert() {

        // СОЗДАЕМ АЛЕРТ ДИАЛОГА

        builder = new AlertDialog.Builder(context);
        // Builds a new dialog from dialog_resume on each call and themes it with the colours that
        // ThemeUpdater stored; colorConfig must already be set.
        inflater = getLayoutInflater();
        alertView = inflater.inflate(R.layout.dialog_resume, null);

        // ОПРЕДЕЛЯЕМ ОБРАБОТЧИКИ ВЬЮ В АЛЕРТЕ

        tv_note = (TextView) alertView.findViewById(R.id.id_tv_dialog_theory_resume);
        btMore = (Button) alertView.findViewById(R.id.id_bt_resume_more);
        btNext = (Button) alertView.findViewById(R.id.id_bt_resume_next);

        if (colorConfig.size() > 0) {

            // НАСТРАИВАЕМ ВНЕШНИЙ ВИД

            tv_note.setTextColor(resTextColor);
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (colorConfig.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    alertView.setBackground(gradientDrawable);
                } else {
                    alertView.setBackgroundColor(resBotColor);
                }
            }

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

        // ЗАПОЛНЯЕМ ТЕКСТОВОЕ ПОЛЕ

        tv_note.setText("(a - b)(a + b)\n" +
                "a (a + b) - b (a + b)\n" +
                "a² + ab - ab - b²\n" +
                "a² - b²");

        // ОПРЕДЕЛЯЕМ ОБРАБОТЧИК НАЖАТИЯ НА КНОПКИ

        btMore.setOnClickListener(new View.OnClickListener() {
            // Restarts the same derivation from step 0 and closes the dialog; dialog is read at
            // click time, after create has assigned it.
            public void onClick(View v) {

                labels_Cleaner();
                stepCounter = 0;
                viewUpdater();
                dialog.cancel();
            }
        });

        btNext.setOnClickListener(new View.OnClickListener() {
            // Also flips int_sign between 0 and 1 before restarting at step 0.
            public void onClick(View v) {

                labels_Cleaner();
                stepCounter = 0;
                int_sign = Math.abs(int_sign - 1);
                viewUpdater();
                dialog.cancel();
            }
        });

        // НАСТРАИВАЕМ АЛЕРТ И ВЫПОЛНЯЕМ ВЫВОД

        builder.setCancelable(true);
        builder.setView(alertView);
        // Assigned before show, so both click handlers above find dialog set when they run.
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Resets all sixteen labels. It turns off the text and the array, and removes the held end
     * state of any animation, so nothing from the last step stays drawn or offset.
     */
    public void labels_Cleaner(){

        // ОБНУЛЯЕМ СОДЕРЖИМОЕ ВСЕХ ЛЕЙБЛОВ

        for (int i = 0; i < 16; i++){

            view_theory[i].drawUpdater("", 0, 0, 0, false);
            view_theory[i].arraySignal = false;
            view_theory[i].clearAnimation();
            view_theory[i].invalidate();
        }
    }
}
