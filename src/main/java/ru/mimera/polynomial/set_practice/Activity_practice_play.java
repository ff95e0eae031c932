/*
 * Runs one practice screen where the learner rebuilds a worked solution symbol by symbol on an
 * on-screen keypad. A generator picked by the "mode" extra returns the task first, the answer last
 * and the solution steps between, and mathBlacksmith splits each step into one-character cells.
 * Each key press goes through NumberListener to cellNumberUpdater, which checks it against the
 * expected cell, advances cellCounter and stepCounter, and calls viewUpdater to reveal the next
 * row or, after the last step, the answer dialog. mathBlacksmith must set this shared state before
 * viewUpdater or any key press runs. onOk switches between this guided input and showing all
 * steps.
 */
package ru.mimera.polynomial.set_practice;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

import ru.mimera.polynomial.DB_settings;
import ru.mimera.polynomial.R;

public class Activity_practice_play extends Activity {
    Context context;

    private SharedPreferences mSetting;
    /**
     * Preference file and key read in onCreate; a true value under the key hides the ad banner.
     */
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";

    DB_settings dbs;

    ArrayList<HashMap<String, String>> colorConfig;
    /**
     * Theme values parsed from the first colour-config row; corner_radius and line_width come from
     * integer resources and shape every rounded outline on the screen and in the dialogs.
     */
    int resTopColor, resBotColor, res_Mrk_Ntl_Color, res_Mrk_Gd_Color, res_Mrk_Bd_Color, corner_radius, line_width;
    GradientDrawable gradientDrawable;

    ScrollView scrollView;

    /**
     * mode_pos selects both the subtitle and the generator, so it must lie in 0..8, matching the
     * nine subtitle entries and the nine switch cases.
     */
    int mode_pos;
    boolean mode_side;
    PrcBlackSmith_00 blackSmith_00;
    PrcBlackSmith_01 blackSmith_01;
    PrcBlackSmith_02 blackSmith_02;
    PrcBlackSmith_03 blackSmith_03;
    PrcBlackSmith_04 blackSmith_04;
    PrcBlackSmith_05 blackSmith_05;
    PrcBlackSmith_06 blackSmith_06;
    PrcBlackSmith_07 blackSmith_07;
    PrcBlackSmith_08 blackSmith_08;

    /**
     * data_list is the raw generator output; work_list holds only its middle entries, each split
     * into single-character strings, so work_list.get(s).get(c) is the character expected at step
     * s, cell c; temp_list is scratch for one row.
     */
    ArrayList<String> data_list, temp_list;
    ArrayList<ArrayList<String>> work_list;

    String stExit, stTask, stAnswer;
    int[] res_stSubTitles = {
            R.string.theory_00,
            R.string.theory_01,
            R.string.theory_02,
            R.string.theory_03,
            R.string.theory_04,
            R.string.theory_06,
            R.string.theory_08,
            R.string.theory_10,
            R.string.theory_12};
    /**
     * step_limit is the number of solution steps; cellVolume is the character count of the current
     * step, and a step is finished when cellCounter reaches it.
     */
    int step_limit, cellVolume;

    RelativeLayout backLayout;
    Button bt_back, bt_exp, bt_ok;

    TextView tvTitle, tvTitleSign, tvSubTitle;
    TextView tvTask;
    /**
     * One display row per solution step, so a task can have at most ten steps; row 0 stays visible
     * and rows 1..9 are shown one by one.
     */
    TextView[] tvCellDecideActive = new TextView[10];
    int[] res_tvCellDecideActive = {
            R.id.id_tv_prc_desn_00,
            R.id.id_tv_prc_desn_01,
            R.id.id_tv_prc_desn_02,
            R.id.id_tv_prc_desn_03,
            R.id.id_tv_prc_desn_04,
            R.id.id_tv_prc_desn_05,
            R.id.id_tv_prc_desn_06,
            R.id.id_tv_prc_desn_07,
            R.id.id_tv_prc_desn_08,
            R.id.id_tv_prc_desn_09};

    Button btCancel, btShow;
    AlertDialog.Builder ok_dialog;
    AlertDialog.Builder ask_dialog;
    AlertDialog showDialog;
    TextView dialogTitle;
    TextView tvDialogVol;
    LayoutInflater inflater;
    View dialogView;

    ImageView sideButton;
    /**
     * 0 selects the right-hand landscape layout, anything else the left-hand one; it is read from
     * the settings database only in landscape.
     */
    int sideMode;

    /**
     * Keypad buttons in the same order as st_signs_plan, so a button's index, its listener and its
     * symbol always agree.
     */
    Button[] bt_numbers = new Button[26];
    int[] res_bt_numbers = {
            R.id.id_train_play_but_manage_00,
            R.id.id_train_play_but_manage_01,
            R.id.id_train_play_but_manage_02,
            R.id.id_train_play_but_manage_03,
            R.id.id_train_play_but_manage_04,
            R.id.id_train_play_but_manage_05,
            R.id.id_train_play_but_manage_06,
            R.id.id_train_play_but_manage_07,
            R.id.id_train_play_but_manage_08,
            R.id.id_train_play_but_manage_09,
            R.id.id_train_but_play_sign_00,
            R.id.id_train_but_play_sign_01,
            R.id.id_train_but_play_sign_02,
            R.id.id_train_but_play_sign_03,
            R.id.id_train_but_play_sign_04,
            R.id.id_train_but_play_sign_x,
            R.id.id_train_but_play_sign_y,
            R.id.id_train_but_play_sign_05,
            R.id.id_train_but_play_exp_00,
            R.id.id_train_but_play_exp_01,
            R.id.id_train_but_play_exp_02,
            R.id.id_train_but_play_exp_03,
            R.id.id_train_but_play_exp_04,
            R.id.id_train_but_play_exp_05,
            R.id.id_train_but_play_exp_06,
            R.id.id_train_but_play_exp_07,};

    /**
     * One listener per keypad button, each holding its own button index.
     */
    NumberListener[] numberListeners = new NumberListener[26];

    /**
     * Integer resources used as text sizes: the first for keys in their normal state, the second
     * for the key hinted as correct after a wrong press.
     */
    int RES_NEUTRAL_NUMBER;
    int RES_RIGHT_NUMBER;
    /**
     * Index of the key pressed last, written by NumberListener just before cellNumberUpdater reads
     * it.
     */
    int now_index;

    /**
     * Symbol typed by each key; indices 0..17 sit on the base rows and 18..25 are superscript
     * exponents on the exponent rows, and these are the characters compared with the solution
     * cells.
     */
    String[] st_signs_plan = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "+", "-", "·", "=", "(", "x", "y", ")", "²", "³", "⁴", "⁵", "⁶", "⁷", "⁸", "⁹"};


    boolean onShift = false;
    /**
     * Rows 0..3 hold the base keys and rows 4..5 the exponent keys; onExp and offExp show one
     * group and hide the other.
     */
    LinearLayout[] manage_lyts = new LinearLayout[6];
    int[] res_mng_lyts = {
            R.id.ly_mng_line_00,
            R.id.ly_mng_line_01,
            R.id.ly_mng_line_02,
            R.id.ly_mng_line_03,
            R.id.ly_mng_line_04,
            R.id.ly_mng_line_05};

    int resTextColor = Color.BLACK;

    /**
     * stepCounter is the current step row, from 0 up to step_limit - 1, or 11 once all steps are
     * done, which viewUpdater treats as the signal to show the answer; cellCounter is the next
     * expected character within that row.
     */
    int stepCounter = 0;
    int cellCounter = 0;
    int typeCounter = 0;
    boolean rightNumber;
    /**
     * True while onOk has filled in every step; the keypad stays disabled and bt_ok reads "Ok"
     * until it is pressed again.
     */
    boolean openAnswer = false;

    /**
     * Text typed so far in the current row, including the spaces inserted automatically.
     */
    String stCollect = "";

    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        dbs = new DB_settings(context);

        // Portrait has a single layout; landscape chooses between two layouts using the side
        // stored in the settings database.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(R.layout.activity_practice_play_port);
        } else {
            sideMode = dbs.getFieldSide();
            if (sideMode == 0) {
                setContentView(R.layout.activity_practice_play_land_right);
            } else {
                setContentView(R.layout.activity_practice_play_land_left);
            }
        }

        backLayout = (RelativeLayout) findViewById(R.id.backLayout_train_play);
        scrollView = (ScrollView) findViewById(R.id.scrollView4);

        tvTitle = (TextView) findViewById(R.id.id_train_play_tvTitle);
        tvTitleSign = (TextView) findViewById(R.id.id_tvTitleSign);
        tvSubTitle = (TextView) findViewById(R.id.id_train_play_tvSubTitle);

        bt_back = (Button) findViewById(R.id.id_play_train_butBack);
        bt_exp = (Button) findViewById(R.id.id_train_but_play_exp);
        bt_ok = (Button) findViewById(R.id.id_train_play_but_manage_ok);

        sideButton = (ImageView) findViewById(R.id.id_play_train_butLandSide);

        // Flips sideMode between 0 and 1 (abs(1 - 0) = 1, abs(1 - 1) = 0), saves it, and recreates
        // the activity so onCreate inflates the other landscape layout.
        sideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sideMode = Math.abs(1 - sideMode);
                dbs.updateFieldSide(sideMode);
                recreate();
            }
        });

        for (int i = 0; i < 6; i++) {
            manage_lyts[i] = (LinearLayout) findViewById(res_mng_lyts[i]);
        }

        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        stExit = getString(R.string.exit);

        tvTask = (TextView) findViewById(R.id.id_train_task);

        for (int i = 0; i < 10; i++) {
            tvCellDecideActive[i] = (TextView) findViewById(res_tvCellDecideActive[i]);
        }

        // Each button gets a listener holding its index, which selects the matching symbol in
        // st_signs_plan.
        for (int i = 0; i < 26; i++) {
            bt_numbers[i] = (Button) findViewById(res_bt_numbers[i]);
            numberListeners[i] = new NumberListener(i);
            bt_numbers[i].setOnClickListener(numberListeners[i]);
        }

        RES_NEUTRAL_NUMBER = getResources().getInteger(R.integer.neutral_number);
        RES_RIGHT_NUMBER = getResources().getInteger(R.integer.right_number);

        intent = getIntent();

        // Defaults to mode 0 when the extra is absent; a value outside 0..8 throws here on the
        // subtitle lookup.
        mode_pos = intent.getIntExtra("mode", 0);
        tvSubTitle.setText(res_stSubTitles[mode_pos]);

        // ThemeUpdater runs before viewUpdater so the key marks and dialogs use the loaded
        // colours.
        ThemeUpdater();

        mathBlacksmith();

        viewUpdater();

        mSetting = getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE);
        // When the stored flag is true the banner is hidden and the ads SDK is never initialised;
        // otherwise it is initialised and a request is loaded.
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
    }

    /**
     * Copy of the preference flag, read once in onCreate.
     */
    boolean openedZone;

    /**
     * Applies the first colour-config row: a top-to-bottom gradient behind the layout, outlined
     * bottom-to-top gradients on the buttons, outline-only frames on the step rows, and the text
     * colour throughout. Without a row, only the text and marker colours get defaults and the
     * layout keeps its own styling; resTopColor and resBotColor then stay 0, which is why the
     * dialogs check colorConfig before applying their gradient.
     */
    public void ThemeUpdater() {
        colorConfig = dbs.getColorConfig();
        if (colorConfig.size() > 0) {
            // Colours are stored as decimal strings of ARGB ints; a missing key or a non-numeric
            // value makes parseInt throw.
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));
            res_Mrk_Ntl_Color = Integer.parseInt(colorConfig.get(0).get("COLUMN_COLOR_NEUTRAL_MARKER"));
            res_Mrk_Gd_Color = Integer.parseInt(colorConfig.get(0).get("COLUMN_COLOR_GOOD_MARKER"));
            res_Mrk_Bd_Color = Integer.parseInt(colorConfig.get(0).get("COLUMN_COLOR_BAD_MARKER"));

            tvTitle.setTextColor(resTextColor);
            tvTitleSign.setTextColor(resTextColor);
            tvSubTitle.setTextColor(resTextColor);
            tvTask.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});

            // setBackground exists only from API 16, so older devices fall back to a plain colour.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                backLayout.setBackground(gradientDrawable);
            } else {
                backLayout.setBackgroundColor(resTopColor);
            }

            // A drawable holds its own bounds and state, so each view gets its own new instance
            // rather than sharing one.
            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                bt_back.setBackground(gradientDrawable);
            } else {
                bt_back.setBackgroundColor(resBotColor);
            }
            bt_back.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                bt_exp.setBackground(gradientDrawable);
            } else {
                bt_exp.setBackgroundColor(resBotColor);
            }
            bt_exp.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                bt_ok.setBackground(gradientDrawable);
            } else {
                bt_ok.setBackgroundColor(resBotColor);
            }
            bt_ok.setTextColor(resTextColor);

            for (int i = 0; i < 10; i++) {
                // Step rows get only an outline with no fill, and on older APIs they keep the
                // layout's background.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setStroke(line_width, resTextColor);
                    gradientDrawable.setCornerRadius(corner_radius);
                    tvCellDecideActive[i].setBackground(gradientDrawable);
                }
                tvCellDecideActive[i].setTextColor(resTextColor);
            }
            for (int i = 0; i < 26; i++) {
                gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        new int[]{resTopColor, resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    bt_numbers[i].setBackground(gradientDrawable);
                } else {
                    bt_numbers[i].setBackgroundColor(resBotColor);
                }
                bt_numbers[i].setTextColor(resTextColor);
            }
        } else {
            // Without a stored theme the screen keeps black text and these built-in marker
            // colours.
            resTextColor = Color.BLACK;
            res_Mrk_Ntl_Color = getResources().getColor(R.color.light_blue);
            res_Mrk_Gd_Color = Color.GREEN;
            res_Mrk_Bd_Color = getResources().getColor(R.color.light_red);
        }
    }

    /**
     * Asks for confirmation before leaving: the dialog reuses the delete-dialog layout with its
     * confirm button relabelled as exit; confirming cancels the dialog and finishes the activity,
     * while the other button only closes it. Both handlers read showDialog, which is assigned
     * below before the dialog can be shown and clicked.
     */
    public void onBack(View v) {
        ask_dialog = new AlertDialog.Builder(context);
        inflater = this.getLayoutInflater();
        dialogView = inflater.inflate(R.layout.dialog_delete, null);

        dialogTitle = (TextView) dialogView.findViewById(R.id.id_tv_dialog_title);
        dialogTitle.setTextColor(resTextColor);
        dialogTitle.setText(stExit);

        btShow = (Button) dialogView.findViewById(R.id.button14);
        btShow.setText(stExit);

        btCancel = (Button) dialogView.findViewById(R.id.button13);

        gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{resTopColor, resBotColor});
        gradientDrawable.setStroke(line_width, resTextColor);
        gradientDrawable.setCornerRadius(corner_radius);
        if (colorConfig.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                dialogView.setBackground(gradientDrawable);
            } else {
                dialogView.setBackgroundColor(resBotColor);
            }
        }

        gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{resTopColor, resBotColor});
        gradientDrawable.setStroke(line_width, resTextColor);
        gradientDrawable.setCornerRadius(corner_radius);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btShow.setBackground(gradientDrawable);
        } else {
            btShow.setBackgroundColor(resBotColor);
        }
        btShow.setTextColor(resTextColor);

        gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{resTopColor, resBotColor});
        gradientDrawable.setStroke(line_width, resTextColor);
        gradientDrawable.setCornerRadius(corner_radius);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            btCancel.setBackground(gradientDrawable);
        } else {
            btCancel.setBackgroundColor(resBotColor);
        }
        btCancel.setTextColor(resTextColor);

        ask_dialog.setView(dialogView);
        ask_dialog.setCancelable(true);

        btShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog.cancel();
                finish();
            }
        });

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog.cancel();
            }
        });

        showDialog = ask_dialog.create();
        showDialog.show();
    }

    /**
     * Picks the generator for mode_pos, then rebuilds the task state: stTask from the first entry,
     * stAnswer from the last, work_list from those between. For output ["task", "2x + 1", "3"],
     * work_list is [[2, x, " ", +, " ", 1]], step_limit is 1 and cellVolume is 6. The output needs
     * at least three entries, or work_list.get(0) throws. Resetting stepCounter, cellCounter and
     * stCollect means a following viewUpdater call shows a fresh board.
     */
    public void mathBlacksmith() {
        switch (mode_pos) {
            case 0:
                blackSmith_00 = new PrcBlackSmith_00();
                data_list = blackSmith_00.BlackSmithGenerator();
                break;
            case 1:
                blackSmith_01 = new PrcBlackSmith_01();
                data_list = blackSmith_01.BlackSmithGenerator();
                break;
            case 2:
                blackSmith_02 = new PrcBlackSmith_02();
                data_list = blackSmith_02.BlackSmithGenerator();
                break;
            case 3:
                blackSmith_03 = new PrcBlackSmith_03();
                data_list = blackSmith_03.BlackSmithGenerator();
                break;
            case 4:
                blackSmith_04 = new PrcBlackSmith_04();
                data_list = blackSmith_04.BlackSmithGenerator();
                break;
            case 5:
                blackSmith_05 = new PrcBlackSmith_05();
                data_list = blackSmith_05.BlackSmithGenerator();
                break;
            case 6:
                blackSmith_06 = new PrcBlackSmith_06();
                data_list = blackSmith_06.BlackSmithGenerator();
                break;
            case 7:
                blackSmith_07 = new PrcBlackSmith_07();
                data_list = blackSmith_07.BlackSmithGenerator();
                break;
            case 8:
                blackSmith_08 = new PrcBlackSmith_08();
                data_list = blackSmith_08.BlackSmithGenerator();
                break;
        }

        Log.e("data_list_got", String.valueOf(data_list));

        work_list = new ArrayList<>();
        for (int i = 1; i < data_list.size() - 1; i++) {
            temp_list = new ArrayList<>();
            stCollect = data_list.get(i);
            Log.e("stCollect", stCollect);
            for (int ii = 0; ii < stCollect.length(); ii++) {
                // A one-character substring splits by UTF-16 unit, which matches the one-character
                // symbols in st_signs_plan, including the superscripts and the middle dot.
                temp_list.add(stCollect.substring(ii, ii + 1));
            }
            work_list.add(temp_list);
        }

        // Counts the middle entries only, since the first and last hold the task and the answer.
        step_limit = data_list.size() - 2;
        stepCounter = 0;
        cellCounter = 0;

        stCollect = "";

        cellVolume = work_list.get(stepCounter).size();

        stTask = data_list.get(0);
        stAnswer = data_list.get(data_list.size() - 1);

        Log.e("work_list", String.valueOf(work_list));
        Log.e("step_limit", String.valueOf(step_limit));
        Log.e("stAnswer", stAnswer);

    }

    /**
     * Updates the view for the current stepCounter: 0 resets the board, 1..9 reveal the next
     * cell, and 11 shows the answer dialog.
     */
    public void viewUpdater() {
        // Keeps the newest row in view.
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);

        switch (stepCounter) {
            case 0:
                tvTask.setText(stTask);
                // Row 0 belongs to the first step, so it stays visible and is only blanked; the
                // other rows are hidden until their step starts.
                tvCellDecideActive[0].setText("   ");
                for (int i = 1; i < 10; i++) {
                    tvCellDecideActive[i].setVisibility(View.GONE);
                    tvCellDecideActive[i].setText("   ");
                }
                // Each new task starts on the base key rows.
                offExp();
                break;
            case 1:
                tvCellDecideActive[1].setVisibility(View.VISIBLE);
                break;
            case 2:
                tvCellDecideActive[2].setVisibility(View.VISIBLE);
                break;
            case 3:
                tvCellDecideActive[3].setVisibility(View.VISIBLE);
                break;
            case 4:
                tvCellDecideActive[4].setVisibility(View.VISIBLE);
                break;
            case 5:
                tvCellDecideActive[5].setVisibility(View.VISIBLE);
                break;
            case 6:
                tvCellDecideActive[6].setVisibility(View.VISIBLE);
                break;
            case 7:
                tvCellDecideActive[7].setVisibility(View.VISIBLE);
                break;
            case 8:
                tvCellDecideActive[8].setVisibility(View.VISIBLE);
                break;
            case 9:
                tvCellDecideActive[9].setVisibility(View.VISIBLE);
                break;
            // stepCounter becomes 11 only when cellNumberUpdater finishes the last step; other
            // values, such as 10, match no case and change nothing.
            case 11:
                ok_dialog = new AlertDialog.Builder(context);
                inflater = this.getLayoutInflater();
                dialogView = inflater.inflate(R.layout.dialog_train_play_ok, null);

                tvDialogVol = (TextView) dialogView.findViewById(R.id.id_tv_dialog_vol);
                tvDialogVol.setTextColor(resTextColor);

                btCancel = (Button) dialogView.findViewById(R.id.button13);

                tvDialogVol.setText(stAnswer);

                gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{resTopColor, resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);
                if (colorConfig.size() > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        dialogView.setBackground(gradientDrawable);
                    } else {
                        dialogView.setBackgroundColor(resBotColor);
                    }
                }

                gradientDrawable = new GradientDrawable(
                        GradientDrawable.Orientation.BOTTOM_TOP,
                        new int[]{resTopColor, resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    btCancel.setBackground(gradientDrawable);
                } else {
                    btCancel.setBackgroundColor(resBotColor);
                }
                btCancel.setTextColor(resTextColor);

                ok_dialog.setView(dialogView).create();
                // Not cancelable, so the only way out is the button below, which generates a new
                // task and resets the board.
                ok_dialog.setCancelable(false);

                final AlertDialog dialog = ok_dialog.create();
                dialog.show();

                btCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // mathBlacksmith resets stepCounter to 0, so the following viewUpdater
                        // takes the reset branch.
                        dialog.cancel();
                        mathBlacksmith();
                        viewUpdater();
                    }
                });
                break;
        }
    }

    /**
     * Remembers its button index and routes every press into cellNumberUpdater through now_index.
     */
    class NumberListener implements View.OnClickListener {
        int number;

        NumberListener(int input) {
            number = input;
        }

        @Override
        public void onClick(View view) {
            now_index = number;
            cellNumberUpdater();
        }
    }

    /**
     * Checks the pressed symbol against the expected cell of the current step. A match appends it
     * to stCollect and the row, and if the next expected character is a space, appends that too
     * and skips it, since no key types a space. For "2x + 1", pressing 2 then x gives "2x " with
     * cellCounter 3, + gives "2x + " with cellCounter 5, and 1 gives 6, which equals cellVolume
     * and finishes the step. A mismatch leaves the counters unchanged.
     */
    public void cellNumberUpdater() {
        // Clears the colour and size marks left by the previous press.
        for (int i = 0; i < 26; i++) {
            bt_numbers[i].setTextColor(resTextColor);
            bt_numbers[i].setTextSize(RES_NEUTRAL_NUMBER);
        }

        if (work_list.get(stepCounter).get(cellCounter).equals(st_signs_plan[now_index])) {
            // A correct key closes the exponent rows, so after typing an exponent the base keys
            // return.
            if (onShift) {
                offExp();
            }
            stCollect = stCollect + st_signs_plan[now_index];
            tvCellDecideActive[stepCounter].setText(stCollect);
            if (cellCounter + 1 < cellVolume) {
                if (work_list.get(stepCounter).get(cellCounter + 1).equals(" ")) {
                    stCollect = stCollect + " ";
                    tvCellDecideActive[stepCounter].setText(stCollect);
                    cellCounter++;
                }
            }
            cellCounter++;
        } else {

            // Marks the pressed key as wrong and, below, the expected key as right, switching to
            // whichever key group holds it: indices 0..17 are base keys and 18..25 exponents. If
            // the expected character matches no key, only the wrong mark appears.
            bt_numbers[now_index].setTextColor(res_Mrk_Bd_Color);

            for (int i = 0; i < 18; i++) {
                if (work_list.get(stepCounter).get(cellCounter).equals(st_signs_plan[i])) {
                    offExp();
                    bt_numbers[i].setTextColor(res_Mrk_Gd_Color);
                    bt_numbers[i].setTextSize(RES_RIGHT_NUMBER);
                }
            }
            for (int i = 18; i < 26; i++) {
                if (work_list.get(stepCounter).get(cellCounter).equals(st_signs_plan[i])) {
                    onExp();
                    bt_numbers[i].setTextColor(res_Mrk_Gd_Color);
                    bt_numbers[i].setTextSize(RES_RIGHT_NUMBER);
                }
            }
        }

        // When the row is complete, moves to the next step and reveals its row, or sets
        // stepCounter to 11 after the last one so viewUpdater opens the answer dialog. With
        // step_limit 3, finishing step 2 gives stepCounter 3, which is not below 3, so it becomes
        // 11.
        if (cellCounter == cellVolume) {
            stepCounter++;
            cellCounter = 0;
            if (stepCounter < step_limit) {
                stCollect = "";
                cellVolume = work_list.get(stepCounter).size();

            } else {
                stepCounter = 11;
            }
            viewUpdater();
        }
    }

    /**
     * Toggles between the base and exponent key groups.
     */
    public void pushExp(View v) {
        if (onShift) {
            offExp();
        } else {
            onExp();
        }
    }

    public void onExp() {
        bt_exp.setTextColor(res_Mrk_Gd_Color);
        onShift = true;
        for (int i = 0; i < 4; i++) {
            manage_lyts[i].setVisibility(View.GONE);
        }
        for (int i = 4; i < 6; i++) {
            manage_lyts[i].setVisibility(View.VISIBLE);
        }
    }

    public void offExp() {
        bt_exp.setTextColor(resTextColor);
        onShift = false;
        for (int i = 0; i < 4; i++) {
            manage_lyts[i].setVisibility(View.VISIBLE);
        }
        for (int i = 4; i < 6; i++) {
            manage_lyts[i].setVisibility(View.GONE);
        }
    }

    /**
     * Toggles between revealing the full solution and starting over. The first press disables and
     * unmarks every key and fills each step row with its complete text; the second press generates
     * a new task, re-enables the keys and resets the board through viewUpdater.
     */
    public void onOk(View v) {
        if (openAnswer) {
            stepCounter = 0;
            mathBlacksmith();
            openAnswer = false;
            bt_ok.setText("?");
            for (int i = 0; i < 26; i++) {
                bt_numbers[i].setClickable(true);
            }
            viewUpdater();

        } else {
            for (int i = 0; i < 26; i++) {
                bt_numbers[i].setTextColor(resTextColor);
                bt_numbers[i].setTextSize(RES_NEUTRAL_NUMBER);
                bt_numbers[i].setClickable(false);
            }

            // Rows are rebuilt from work_list, so the spaces appear as in the solution and any
            // partly typed text is replaced.
            for (int i = 0; i < step_limit; i++) {
                stCollect = "";
                for (int ii = 0; ii < work_list.get(i).size(); ii++) {
                    stCollect = stCollect + work_list.get(i).get(ii);
                }
                tvCellDecideActive[i].setText(stCollect);
                tvCellDecideActive[i].setVisibility(View.VISIBLE);
            }
            scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            bt_ok.setText("Ok");
            openAnswer = true;
        }
    }
}
