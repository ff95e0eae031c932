/*
 * Runs one polynomial practice exercise: a generator chosen by the "mode" extra produces a task,
 * the learner types a solution line by line with on-screen symbol buttons, and the last line is
 * checked against the expected answer. onCreate picks a portrait layout or a left or right
 * landscape layout and binds the views. It must then call ThemeUpdater, mathBlacksmith and
 * viewUpdater in that order, because later dialogs read colorConfig and viewUpdater shows the
 * generated task. Typing state lives in three shared fields that the button handlers, onBackSpace
 * and onEnter keep in step: stepCounter (the current line), cellCounter (characters typed on it)
 * and stCollect (its text followed by the marker string stParagraph). onOk compares the answers
 * term by term, dbWriter stores the result, and a result dialog offers a new task or exit.
 */
package ru.mimera.polynomial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import ru.mimera.polynomial.set_practice.PrcBlackSmith_00;
import ru.mimera.polynomial.set_practice.PrcBlackSmith_01;
import ru.mimera.polynomial.set_practice.PrcBlackSmith_02;
import ru.mimera.polynomial.set_practice.PrcBlackSmith_03;
import ru.mimera.polynomial.set_practice.PrcBlackSmith_04;
import ru.mimera.polynomial.set_practice.PrcBlackSmith_05;
import ru.mimera.polynomial.set_practice.PrcBlackSmith_06;
import ru.mimera.polynomial.set_practice.PrcBlackSmith_07;
import ru.mimera.polynomial.set_practice.PrcBlackSmith_08;

@SuppressWarnings("deprecation")

public class Activity_test_play extends Activity {
    Context context;
    /**
     * Settings database that supplies the colour theme and stores the chosen landscape side.
     */
    DB_settings dbs;
    /**
     * Record store whose counters and stats rows dbWriter updates for gotId.
     */
    DB_chars db_chars;
    Intent intent;
    RelativeLayout backLayout;
    GradientDrawable gradientDrawable;
    ScrollView scrollView;
    TextView dialogTitle, tvDialogNote, tvDialogVol;
    TextView tvTitle, tvTitleSign, tvSubTitle;
    Button btOk, btCancel, btShow, btNext;
    ImageView sideButton;

    /**
     * gotId comes from the "MAIN_ID" extra and keys the records in db_chars. mode_pos comes from
     * the "mode" extra and selects both the generator in mathBlacksmith and the subtitle. Both
     * default to 0 when the extra is missing.
     */
    int gotId, mode_pos;
    /**
     * Subtitle per mode, indexed by mode_pos, so its nine entries line up with cases 0 to 8 of
     * mathBlacksmith.
     */
    int[] res_stSubTitles = {
            R.string.theory_00, R.string.theory_01, R.string.theory_02, R.string.theory_03,
            R.string.theory_04, R.string.theory_06, R.string.theory_08, R.string.theory_10, R.string.theory_12
    };

    /**
     * Theme colours parsed from the first colorConfig row. When there is no row, only the text and
     * marker colours get defaults, and the top and bottom colours stay 0.
     */
    int resTopColor, resBotColor;
    int res_Mrk_Ntl_Color, res_Mrk_Gd_Color, res_Mrk_Bd_Color;
    int RES_NEUTRAL_NUMBER, RES_RIGHT_NUMBER;
    /**
     * Stroke width and corner radius shared by every themed GradientDrawable.
     */
    int line_width, corner_radius;

    PrcBlackSmith_00 blackSmith_00;
    PrcBlackSmith_01 blackSmith_01;
    PrcBlackSmith_02 blackSmith_02;
    PrcBlackSmith_03 blackSmith_03;
    PrcBlackSmith_04 blackSmith_04;
    PrcBlackSmith_05 blackSmith_05;
    PrcBlackSmith_06 blackSmith_06;
    PrcBlackSmith_07 blackSmith_07;
    PrcBlackSmith_08 blackSmith_08;

    TextView tvTask;

    /**
     * data_list is the raw generator output. Index 0 is the task, the next-to-last item is the
     * short answer that onOk compares, and the last is the full answer shown after a wrong result.
     * Items from 1 up to and including the short answer are also split into single-character lists
     * in work_list.
     */
    ArrayList<String> data_list, answer_normal_list, answer_testing_list, temp_list;
    ArrayList<ArrayList<String>> work_list;
    /**
     * cellVolume caps each line at 32 typed characters; stepCounter runs from 0 to 11 over
     * tvCellDecideActive.
     */
    int step_limit, stepCounter, cellCounter, typeCounter, cellVolume;
    /**
     * The twelve solution lines. Only indexes up to stepCounter are visible, and a finished line
     * holds its text without the marker.
     */
    TextView[] tvCellDecideActive = new TextView[12];
    ArrayList<HashMap<String, String>> colorConfig;
    /**
     * stCollect is the text of the line being typed. While typing, it ends with stParagraph right
     * after cellCounter characters, which is why cellNumberUpdater can cut at cellCounter before
     * appending.
     */
    String stParagraph, stEndLine, stNoLines, stAskFinish, stTask, stCollect, stCounter, stAnswer, stAnswerTemp, stFullAnswer, answerValue,
            stRight, stWrong, stShow, stExit, stCellCounter, stNewTask, gotAnswerValue;
    int[] res_tvCellDecideActive = {
            R.id.id_tv_prc_desn_00, R.id.id_tv_prc_desn_01, R.id.id_tv_prc_desn_02, R.id.id_tv_prc_desn_03,
            R.id.id_tv_prc_desn_04, R.id.id_tv_prc_desn_05, R.id.id_tv_prc_desn_06, R.id.id_tv_prc_desn_07,
            R.id.id_tv_prc_desn_08, R.id.id_tv_prc_desn_09, R.id.id_tv_prc_desn_10, R.id.id_tv_prc_desn_11
    };

    /**
     * Parallel to res_bt_numbers, numberListeners and st_signs_plan: button i inserts
     * st_signs_plan[i].
     */
    Button[] bt_numbers = new Button[27];
    int[] res_bt_numbers = {
            R.id.id_train_play_but_manage_00, R.id.id_train_play_but_manage_01, R.id.id_train_play_but_manage_02, R.id.id_train_play_but_manage_03, R.id.id_train_play_but_manage_04,
            R.id.id_train_play_but_manage_05, R.id.id_train_play_but_manage_06, R.id.id_train_play_but_manage_07, R.id.id_train_play_but_manage_08, R.id.id_train_play_but_manage_09,
            R.id.id_train_but_play_sign_00, R.id.id_train_but_play_sign_01, R.id.id_train_but_play_sign_02, R.id.id_train_but_play_sign_03, R.id.id_train_but_play_sign_04,
            R.id.id_train_but_play_sign_x, R.id.id_train_but_play_sign_y, R.id.id_train_but_play_sign_05, R.id.id_train_but_play_sign_06, R.id.id_train_but_play_exp_00,
            R.id.id_train_but_play_exp_01, R.id.id_train_but_play_exp_02, R.id.id_train_but_play_exp_03, R.id.id_train_but_play_exp_04, R.id.id_train_but_play_exp_05,
            R.id.id_train_but_play_exp_06, R.id.id_train_but_play_exp_07};
    NumberListener[] numberListeners = new NumberListener[27];

    /**
     * Symbol inserted by each of the 27 buttons. Every entry is a single character, so cellCounter
     * always equals the length of the typed text. Indexes 0-9 are digits, 10-18 are operators,
     * variables, brackets and a space, and 19-26 are superscript exponents.
     */
    String[] st_signs_plan = {
            "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "+", "-", "·", "=", "(", "x", "y", ")", " ", "²", "³", "⁴", "⁵", "⁶", "⁷", "⁸", "⁹"
    };

    /**
     * Index of the last pressed symbol button, set by NumberListener just before cellNumberUpdater
     * reads it.
     */
    int now_index;
    /**
     * Index 0 is the exponent toggle, whose text colour shows the shift state; the other buttons
     * are only themed in this class.
     */
    Button[] manage_buttons = new Button[5];
    int[] res_manage_buttons = {
            R.id.id_train_but_play_exp, R.id.id_train_but_play_sign_c, R.id.id_train_but_play_sign_ent, R.id.id_play_train_butBack, R.id.id_train_play_but_manage_ok};
    /**
     * True while rows 4-5 are shown instead of the main rows 0-3.
     */
    boolean onShift = false;
    /**
     * Rows 0-3 and rows 4-5 are shown alternately by onExp and offExp.
     */
    LinearLayout[] manage_lyts = new LinearLayout[6];
    int[] res_mng_lyts = {
            R.id.ly_mng_line_00, R.id.ly_mng_line_01, R.id.ly_mng_line_02, R.id.ly_mng_line_03, R.id.ly_mng_line_04, R.id.ly_mng_line_05
    };

    /**
     * showDialog is the confirmation dialog from onBack or onOk, and showSubDialog is the result
     * dialog. Their button listeners cancel them through these fields, so each field is assigned
     * by create() before its buttons can be clicked.
     */
    AlertDialog.Builder ask_dialog, ok_dialog;
    AlertDialog showDialog, showSubDialog;
    LayoutInflater inflater;
    View dialogView;

    /**
     * sideMode is 0 for the right landscape layout and 1 for the left one, persisted through dbs.
     */
    int resTextColor = Color.BLACK, sideMode;
    HashMap<String, String> hm;
    /**
     * rightAnswer is set by the answer check in onOk and read by dbWriter and the result dialog.
     * openedZone hides the ad banner when the "check" preference is true.
     */
    boolean rightNumber, rightAnswer, openedZone, openAnswer, tempAnswer;

    /**
     * Scratch values for dbWriter: the record's updated counters and the 1/0 flags written to its
     * stats row.
     */
    int statCharNumbOfTests, statCharGoodProgress, statCharBadProgress, statTypeGoodProgress, statTypeBadProgress;

    /**
     * gotId as a string, the key type that addCharStats takes.
     */
    String stGotId;

    /**
     * Sets the typing state before onCreate runs. cellVolume is the per-line character limit
     * checked by cellNumberUpdater.
     */
    public Activity_test_play() {
        stepCounter = 0;
        cellCounter = 0;
        typeCounter = 0;
        openAnswer = false;
        stCollect = "";
        cellVolume = 32;
    }

    boolean mode_side;
    private SharedPreferences mSetting;
    /**
     * Preference file and key whose boolean decides whether the ad banner is hidden.
     */
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        dbs = new DB_settings(context);
        db_chars = new DB_chars(context);
        // Orientation value 1 is Configuration.ORIENTATION_PORTRAIT. Any other orientation uses
        // the landscape layout for the side stored in dbs.
        if (getResources().getConfiguration().orientation == 1) {
            setContentView(R.layout.activity_test_play_port);
        } else {
            sideMode = dbs.getFieldSide();
            if (sideMode == 0) {
                setContentView(R.layout.activity_test_play_land_right);
            } else {
                setContentView(R.layout.activity_test_play_land_left);
            }
        }
        backLayout = (RelativeLayout) findViewById(R.id.backLayout_train_play);
        scrollView = (ScrollView) findViewById(R.id.scrollView4);
        tvTitle = (TextView) findViewById(R.id.id_train_play_tvTitle);
        tvTitleSign = (TextView) findViewById(R.id.id_tvTitleSign);
        tvSubTitle = (TextView) findViewById(R.id.id_train_play_tvSubTitle);

        sideButton = (ImageView) findViewById(R.id.id_play_train_butLandSide);
        sideButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips 0 to 1 and 1 to 0, stores the new value and recreates the activity, so
                // onCreate inflates the other landscape layout. Because onCreate runs
                // mathBlacksmith again, this also starts a new task.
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
        stParagraph = getString(R.string.paragraph);
        stEndLine = getString(R.string.end_line);
        stNoLines = getString(R.string.no_lines);
        stAskFinish = getString(R.string.task_finish);
        stRight = getString(R.string.right_answer);
        stWrong = getString(R.string.wrong_answer);
        stShow = getString(R.string.show);
        stExit = getString(R.string.exit);
        stNewTask = getString(R.string.new_task);
        tvTask = (TextView) findViewById(R.id.id_train_task);
        for (int i = 0; i < 12; i++) {
            tvCellDecideActive[i] = (TextView) findViewById(res_tvCellDecideActive[i]);
        }
        for (int i = 0; i < 5; i++) {
            manage_buttons[i] = (Button) findViewById(res_manage_buttons[i]);
        }

        // Each symbol button gets its own listener carrying its index, which maps into
        // st_signs_plan.
        for (int i = 0; i < 27; i++) {
            bt_numbers[i] = (Button) findViewById(res_bt_numbers[i]);
            numberListeners[i] = new NumberListener(i);
            bt_numbers[i].setOnClickListener(numberListeners[i]);
        }

        RES_NEUTRAL_NUMBER = getResources().getInteger(R.integer.neutral_number);
        RES_RIGHT_NUMBER = getResources().getInteger(R.integer.right_number);

        intent = getIntent();
        gotId = intent.getIntExtra("MAIN_ID", 0);
        stGotId = String.valueOf(gotId);
        mode_pos = intent.getIntExtra("mode", 0);

        // mode_pos must lie in 0 to 8 here, the range of res_stSubTitles.
        tvSubTitle.setText(getString(res_stSubTitles[mode_pos]));

        // Order matters. ThemeUpdater sets colorConfig and the marker colours that offExp uses
        // inside viewUpdater, and mathBlacksmith fills stTask before viewUpdater shows it.
        ThemeUpdater();
        mathBlacksmith();
        viewUpdater();

        mSetting = getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE);
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        // The banner is initialised and loaded only when the preference is false.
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
     * Applies the colour theme from the first row of dbs.getColorConfig(). Colours are stored as
     * decimal strings and parsed with Integer.parseInt, so a non-numeric value throws. With no
     * rows, only the text colour and the three marker colours fall back to defaults, and the
     * layout's own backgrounds stay.
     */
    public void ThemeUpdater() {
        colorConfig = dbs.getColorConfig();
        if (colorConfig.size() > 0) {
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

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});
            // setBackground exists only from API 16 (Jelly Bean), so older devices get the flat
            // top colour instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                backLayout.setBackground(gradientDrawable);
            } else {
                backLayout.setBackgroundColor(resTopColor);
            }

            // Manage buttons and solution lines get a drawable only on API 16 and above; below
            // that they keep the layout background. The symbol buttons further down fall back to
            // the bottom colour instead.
            for (int i = 0; i < 5; i++) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                            new int[]{resTopColor, resBotColor});
                    gradientDrawable.setStroke(line_width, resTextColor);
                    gradientDrawable.setCornerRadius(corner_radius);
                    manage_buttons[i].setBackground(gradientDrawable);
                }

                manage_buttons[i].setTextColor(resTextColor);
            }

            for (int i = 0; i < 12; i++) {

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    // Outline-only drawable with no fill colours, just a stroke and rounded
                    // corners, so the line text sits on the screen gradient.
                    gradientDrawable = new GradientDrawable();
                    gradientDrawable.setStroke(line_width, resTextColor);
                    gradientDrawable.setCornerRadius(corner_radius);
                    tvCellDecideActive[i].setBackground(gradientDrawable);
                }

                tvCellDecideActive[i].setTextColor(resTextColor);
            }

            for (int i = 0; i < 27; i++) {
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                        new int[]{resTopColor, resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    bt_numbers[i].setBackground(gradientDrawable);
                } else {
                    bt_numbers[i].setBackgroundColor(resBotColor);
                }
                bt_numbers[i].setTextColor(resTextColor);
            }

        } else {
            resTextColor = Color.BLACK;
            res_Mrk_Ntl_Color = getResources().getColor(R.color.light_blue);
            res_Mrk_Gd_Color = Color.GREEN;
            res_Mrk_Bd_Color = getResources().getColor(R.color.light_red);
        }
    }

    /**
     * Asks for confirmation before leaving. It reuses the dialog_delete layout, where button14
     * becomes the exit button and button13 cancels. colorConfig must already have been set by
     * ThemeUpdater.
     */
    public void onBack(View v) {
        ask_dialog = new AlertDialog.Builder(context);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.dialog_delete, null);
        dialogTitle = (TextView) dialogView.findViewById(R.id.id_tv_dialog_title);
        dialogTitle.setTextColor(resTextColor);
        dialogTitle.setText(stExit);

        btShow = (Button) dialogView.findViewById(R.id.button14);
        btShow.setText(stExit);
        btCancel = (Button) dialogView.findViewById(R.id.button13);

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{resTopColor, resBotColor});

        gradientDrawable.setStroke(line_width, resTextColor);
        gradientDrawable.setCornerRadius(corner_radius);
        // The dialog body gets the gradient only when a theme row exists; its buttons are themed
        // either way.
        if (colorConfig.size() > 0) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                dialogView.setBackground(gradientDrawable);
            } else {
                dialogView.setBackgroundColor(resBotColor);
            }
        }

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{resTopColor, resBotColor});
        gradientDrawable.setStroke(line_width, resTextColor);
        gradientDrawable.setCornerRadius(corner_radius);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            btShow.setBackground(gradientDrawable);
        } else {
            btShow.setBackgroundColor(resBotColor);
        }
        btShow.setTextColor(resTextColor);

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{resTopColor, resBotColor});
        gradientDrawable.setStroke(line_width, resTextColor);
        gradientDrawable.setCornerRadius(corner_radius);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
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
     * Builds a fresh task for mode_pos and resets the typing state. The generator output is laid
     * out as task, steps, short answer, full answer. With 5 items, the task is item 0, the short
     * answer item 3 and the full answer item 4, and work_list holds items 1 to 3. Only cases 0-8
     * exist; any other mode leaves data_list as it was.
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

        work_list = new ArrayList<>();

        // Each item between the task and the full answer becomes a list of one-character strings,
        // the short answer included.
        for (int i = 1; i < data_list.size() - 1; i++) {
            temp_list = new ArrayList<>();
            stCollect = data_list.get(i);
            for (int ii = 0; ii < stCollect.length(); ii++) {
                temp_list.add(stCollect.substring(ii, ii + 1));
            }
            work_list.add(temp_list);
        }
        // The resets must come before viewUpdater: stepCounter 0 is what makes viewUpdater clear
        // the lines for the new task.
        step_limit = data_list.size() - 2;
        stepCounter = 0;
        cellCounter = 0;
        stCollect = "";
        stTask = data_list.get(0);
        stAnswer = data_list.get(data_list.size() - 2);
        stFullAnswer = data_list.get(data_list.size() - 1);
    }

    public void viewUpdater() {
        scrollView.fullScroll(ScrollView.FOCUS_DOWN);
        if (stepCounter == 0) {
            tvTask.setText(stTask);
            tvCellDecideActive[0].setText(stParagraph);
            for (int i = 1; i < 12; i++) {
                tvCellDecideActive[i].setVisibility(View.GONE);
                tvCellDecideActive[i].setText(stParagraph);
            }
            offExp();
        } else {
            tvCellDecideActive[stepCounter].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends st_signs_plan[now_index] to the current line. Cutting stCollect at cellCounter drops
     * the trailing marker before the new symbol and a fresh marker are appended. Example: with
     * cellCounter 2 and text "x+" plus marker, pressing "3" gives "x+3" plus marker and
     * cellCounter 3. At 32 characters a toast refuses further input.
     */
    public void cellNumberUpdater() {
        if (cellCounter < cellVolume) {
            stCollect = stCollect.substring(0, cellCounter);
            stCollect = stCollect + st_signs_plan[now_index] + stParagraph;
            tvCellDecideActive[stepCounter].setText(stCollect);
            cellCounter++;
        } else {
            Toast.makeText(context, stEndLine, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes the last typed character, or on an empty line goes back to the previous line.
     */
    public void onBackSpace(View v) {
        if (cellCounter > 0) {
            cellCounter--;
            stCollect = stCollect.substring(0, cellCounter) + stParagraph;
            tvCellDecideActive[stepCounter].setText(stCollect);
        } else if (stepCounter > 0) {
            tvCellDecideActive[stepCounter].setVisibility(View.GONE);
            stepCounter--;
            stCollect = tvCellDecideActive[stepCounter].getText().toString();
            cellCounter = stCollect.length();
            tvCellDecideActive[stepCounter].setText(stCollect + stParagraph);
        }
    }

    public void onEnter(View v) {
        if (stepCounter < 11) {
            // The substring keeps the typed text without the marker. The post-decrement has no
            // lasting effect, since cellCounter is set to 0 two lines below.
            stCollect = stCollect.substring(0, cellCounter--);
            tvCellDecideActive[stepCounter].setText(stCollect);
            stepCounter++;
            cellCounter = 0;
            // A new line starts as just the marker, so a substring(0, 0) in onOk yields an empty
            // string until something is typed.
            stCollect = stParagraph;
            viewUpdater();
        } else {
            Toast.makeText(context, stNoLines, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The exponent button toggles between the main key rows and rows 4-5.
     */
    public void pushExp(View v) {
        if (onShift) {
            offExp();
        } else onExp();
    }

    /**
     * Highlights the toggle with the good-marker colour and shows rows 4-5 instead of 0-3; offExp
     * reverses both.
     */
    public void onExp() {
        manage_buttons[0].setTextColor(res_Mrk_Gd_Color);
        onShift = true;
        for (int i = 0; i < 4; i++) {
            manage_lyts[i].setVisibility(View.GONE);
        }
        for (int i = 4; i < 6; i++) {
            manage_lyts[i].setVisibility(View.VISIBLE);
        }
    }

    public void offExp() {
        manage_buttons[0].setTextColor(resTextColor);
        onShift = false;
        for (int i = 0; i < 4; i++) {
            manage_lyts[i].setVisibility(View.VISIBLE);
        }
        for (int i = 4; i < 6; i++) {
            manage_lyts[i].setVisibility(View.GONE);
        }
    }

    /**
     * Asks for confirmation; button14 then checks the answer, stores the result and shows the
     * result dialog. The check takes the typed part of the current line, or the previous line when
     * the current one is empty. It removes spaces and brackets from that text and from stAnswer
     * and splits both into signed terms. They count as equal when the term counts match and every
     * expected term appears among the typed ones, in any order.
     */
    public void onOk(View v) {
        ask_dialog = new AlertDialog.Builder(context);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.dialog_delete, null);
        ask_dialog.setCancelable(false);
        dialogTitle = (TextView) dialogView.findViewById(R.id.id_tv_dialog_title);
        dialogTitle.setTextColor(resTextColor);
        dialogTitle.setText(stAskFinish);

        btShow = (Button) dialogView.findViewById(R.id.button14);
        btShow.setText(stShow);
        btCancel = (Button) dialogView.findViewById(R.id.button13);

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{resTopColor, resBotColor});

        gradientDrawable.setStroke(line_width, resTextColor);
        gradientDrawable.setCornerRadius(corner_radius);
        if (colorConfig.size() > 0) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                dialogView.setBackground(gradientDrawable);
            } else {
                dialogView.setBackgroundColor(resBotColor);
            }
        }

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{resTopColor, resBotColor});
        gradientDrawable.setStroke(line_width, resTextColor);
        gradientDrawable.setCornerRadius(corner_radius);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            btShow.setBackground(gradientDrawable);
        } else {
            btShow.setBackgroundColor(resBotColor);
        }
        btShow.setTextColor(resTextColor);

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{resTopColor, resBotColor});
        gradientDrawable.setStroke(line_width, resTextColor);
        gradientDrawable.setCornerRadius(corner_radius);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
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
                // The first cellCounter characters are the typed text without the marker. Right
                // after onEnter this is empty, so the previous, finished line is used instead.
                gotAnswerValue = stCollect.substring(0, cellCounter--); // ВЗЯЛИ ПОСЛЕДНЮЮ СТРОКУ
                Log.e("Got answer", gotAnswerValue);

                if (gotAnswerValue.equals("")) {
                    if (stepCounter > 0) {
                        gotAnswerValue = tvCellDecideActive[stepCounter - 1].getText().toString();
                    }
                }
                // Keeps every character except spaces and both brackets, so "(x - 1)" becomes
                // "x-1".
                answerValue = "";
                for (int i = 0; i < gotAnswerValue.length(); i++) {
                    if (!gotAnswerValue.substring(i, i + 1).equals(" ") && !gotAnswerValue.substring(i, i + 1).equals("(") && !gotAnswerValue.substring(i, i + 1).equals(")")) {
                        answerValue = answerValue + gotAnswerValue.substring(i, i + 1);
                    }
                }
                Log.e("answerValue", answerValue); // УДАЛИЛИ ВСЕ ЛИШНИЕ СИМВОЛЫ


                // stAnswer is overwritten with its stripped form. Stripping an already stripped
                // string leaves it unchanged, and mathBlacksmith sets a new value for each task.
                stAnswerTemp = stAnswer;
                stAnswer = "";
                for (int i = 0; i < stAnswerTemp.length(); i++) {
                    if (!stAnswerTemp.substring(i, i + 1).equals(" ") && !stAnswerTemp.substring(i, i + 1).equals("(") && !stAnswerTemp.substring(i, i + 1).equals(")")) {
                        stAnswer = stAnswer + stAnswerTemp.substring(i, i + 1);
                    }
                }
                Log.e("stAnswer", stAnswer); // УДАЛИЛИ ВСЕ ЛИШНИЕ СИМВОЛЫ


                answer_normal_list = new ArrayList<>();
                answer_testing_list = new ArrayList<>();
                // The term count is one plus each "+" or "-" after index 0, so a leading minus
                // does not start an extra term: "-x²+3x-2" counts 3.
                int polinomCounter = 1;
                for (int i = 1; i < stAnswer.length(); i++) {
                    if (stAnswer.substring(i, i + 1).equals("+") || stAnswer.substring(i, i + 1).equals("-")) {
                        polinomCounter++;
                    }
                }
                // Splits into terms that each start with their sign; the first term gets an
                // explicit "+" unless it begins with "-". Example: "x²-3x+2" gives [+x², -3x, +2].
                // A single-term answer is added as it is, without the extra "+", and the typed
                // side is treated the same way.
                if (polinomCounter > 1) {
                    int a = 0;
                    for (int i = 0; i < polinomCounter; i++) {
                        stCounter = "";
                        boolean check = true;
                        do {
                            if (a == 0) {
                                if (stAnswer.substring(a, a + 1).equals("-")) {
                                    stCounter = stCounter + stAnswer.substring(a, a + 1);
                                } else {
                                    stCounter = stCounter + "+" + stAnswer.substring(a, a + 1);
                                }
                            } else {
                                stCounter = stCounter + stAnswer.substring(a, a + 1);
                            }
                            a++;
                            if (a < stAnswer.length()) {
                                if (stAnswer.substring(a, a + 1).equals("+") || stAnswer.substring(a, a + 1).equals("-")) {
                                    check = false;
                                    answer_normal_list.add(stCounter);
                                }
                            } else {
                                check = false;
                                answer_normal_list.add(stCounter);
                            }
                        } while (check);
                    }
                } else answer_normal_list.add(stAnswer);

                // The typed answer is split the same way, so "2-3x+x²" gives [+2, -3x, +x²], which
                // matches the example above as a set.
                polinomCounter = 1;
                for (int i = 1; i < answerValue.length(); i++) {
                    if (answerValue.substring(i, i + 1).equals("+") || answerValue.substring(i, i + 1).equals("-")) {
                        polinomCounter++;
                    }
                }
                if (polinomCounter > 1) {
                    int a = 0;
                    for (int i = 0; i < polinomCounter; i++) {
                        stCounter = "";
                        boolean check = true;
                        do {
                            if (a == 0) {
                                if (answerValue.substring(a, a + 1).equals("-")) {
                                    stCounter = stCounter + answerValue.substring(a, a + 1);
                                } else {
                                    stCounter = stCounter + "+" + answerValue.substring(a, a + 1);
                                }
                            } else {
                                stCounter = stCounter + answerValue.substring(a, a + 1);
                            }
                            a++;
                            if (a < answerValue.length()) {
                                if (answerValue.substring(a, a + 1).equals("+") || answerValue.substring(a, a + 1).equals("-")) {
                                    check = false;
                                    answer_testing_list.add(stCounter);
                                }
                            } else {
                                check = false;
                                answer_testing_list.add(stCounter);
                            }
                        } while (check);
                    }
                } else answer_testing_list.add(answerValue);

                Log.e("answer_normal_list", String.valueOf(answer_normal_list));
                Log.e("answer_testing_list", String.valueOf(answer_testing_list));

                // Term order does not matter: each expected term is searched for in the typed
                // list, and the outer loop stops at the first expected term with no match. Only
                // list sizes and membership are compared, so one typed copy of a term matches
                // every equal expected term.
                if (answer_normal_list.size() == answer_testing_list.size()) {
                    for (int i = 0; i < answer_normal_list.size(); i++) {
                        for (int ii = 0; ii < answer_testing_list.size(); ii++) {
                            if (answer_normal_list.get(i).equals(answer_testing_list.get(ii))) {
                                rightAnswer = true;
                                break;
                            } else rightAnswer = false;
                        }
                        if (!rightAnswer) break;
                    }

                } else rightAnswer = false;

                // The result is stored before the result dialog opens, so either choice in that
                // dialog keeps the record.
                dbWriter(); // ЗАПИСЬ РЕЗУЛЬТАТА В БАЗУ

                showDialog.cancel();
                ok_dialog = new AlertDialog.Builder(context);
                inflater = getLayoutInflater();
                dialogView = inflater.inflate(R.layout.dialog_test_play_result, null);
                dialogTitle = (TextView) dialogView.findViewById(R.id.id_tv_dialog_title);
                dialogTitle.setTextColor(resTextColor);
                tvDialogVol = (TextView) dialogView.findViewById(R.id.id_tv_dialog_volume);
                tvDialogVol.setTextColor(resTextColor);

                // A right answer hides the second text; a wrong one shows the generator's full
                // answer there.
                if (rightAnswer) {
                    dialogTitle.setText(stRight);
                    tvDialogVol.setVisibility(View.GONE);
                } else {
                    dialogTitle.setText(stWrong);
                    tvDialogVol.setText(stFullAnswer);
                }

                btOk = (Button) dialogView.findViewById(R.id.button14);
                btOk.setText(stNewTask);
                btNext = (Button) dialogView.findViewById(R.id.button13);
                btNext.setText(stExit);

                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                        new int[]{resTopColor, resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);
                if (colorConfig.size() > 0) {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        dialogView.setBackground(gradientDrawable);
                    } else {
                        dialogView.setBackgroundColor(resBotColor);
                    }
                }

                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                        new int[]{resTopColor, resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    btOk.setBackground(gradientDrawable);
                } else {
                    btOk.setBackgroundColor(resBotColor);
                }
                btOk.setTextColor(resTextColor);

                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                        new int[]{resTopColor, resBotColor});
                gradientDrawable.setStroke(line_width, resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                    btNext.setBackground(gradientDrawable);
                } else {
                    btNext.setBackgroundColor(resBotColor);
                }
                btNext.setTextColor(resTextColor);

                ok_dialog.setView(dialogView).create();
                ok_dialog.setCancelable(false);

                // A new task regenerates the data and resets the lines within this same activity.
                btOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSubDialog.cancel();
                        mathBlacksmith();
                        viewUpdater();
                    }
                });

                btNext.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSubDialog.cancel();
                        finish();
                    }
                });
                showSubDialog = ok_dialog.create();
                showSubDialog.show();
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
     * Updates the record for gotId. Its test count grows by one, and either its good or its bad
     * count grows by one. A stats row is then added with the time rounded down to the hour,
     * mode_pos as task type and 1/0 flags for right and wrong. The counters are read as decimal
     * strings through three separate getChar calls.
     */
    public void dbWriter() {
        statCharNumbOfTests = Integer.parseInt(db_chars.getChar(gotId).get("COLUMN_CHARNAME_TESTNUMS")) + 1;
        statCharGoodProgress = Integer.parseInt(db_chars.getChar(gotId).get("COLUMN_CHARNAME_GOOD_PROGRESS"));
        statCharBadProgress = Integer.parseInt(db_chars.getChar(gotId).get("COLUMN_CHARNAME_BAD_PROGRESS"));

        if (rightAnswer)
            statCharGoodProgress++;
        else
            statCharBadProgress++;
        db_chars.updateChar(gotId, statCharNumbOfTests, statCharGoodProgress, statCharBadProgress);

        if (rightAnswer) {
            statTypeGoodProgress = 1;
            statTypeBadProgress = 0;
        } else {
            statTypeGoodProgress = 0;
            statTypeBadProgress = 1;
        }

        hm = new HashMap<>();
        // "00" is literal text in the pattern, so 14:37 is stored with the time part "(14:00)", in
        // the device's default time zone.
        hm.put("date", new SimpleDateFormat("dd.MM.yyyy (HH:00)").format(new Date()));
        hm.put("task_type", String.valueOf(mode_pos));
        hm.put("task_right", String.valueOf(statTypeGoodProgress));
        hm.put("task_wrong", String.valueOf(statTypeBadProgress));
        db_chars.addCharStats(stGotId, hm);
    }

    /**
     * Click handler for one symbol button. Its fixed index is copied to now_index before
     * cellNumberUpdater runs, because that method reads the shared field rather than taking an
     * argument.
     */
    class NumberListener implements View.OnClickListener {
        int number;

        NumberListener(int number) {
            this.number = number;
        }

        @Override
        public void onClick(View v) {
            now_index = number;
            cellNumberUpdater();
        }
    }
}
