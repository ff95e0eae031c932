/*
 * Runs a four-step animated demonstration: a data set from TaskBlackSmith_01 is spread over
 * sixteen custom label views, and each step clears them and then lays out new labels and
 * animations. onCreate binds the views and decides from a stored preference whether to load a
 * banner ad. It then applies colours from DB_settings, generates the data and shows step 0.
 * onRight advances stepCounter up to 3 and then opens a summary dialog. onLeft and the dialog's
 * More button replay from step 0 with the same data, while onNew and the dialog's Next button
 * generate fresh data first.
 */
package ru.mimera.polynomial.set_theory.theory_01;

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

public class Activity_theory_action_01 extends Activity
{
    /**
     * Three themed buttons, each bound to the id at the same index in resButton.
     */
    Button[] button = new Button[3];
    Button btBack, btMore, btNext;

    int[] resButton = {R.id.button25, R.id.button26, R.id.button27};

    /**
     * Sixteen label views paired by index with res_view_theory; the loops in onCreate,
     * ThemeUpdater and labels_Cleaner each assume sixteen entries.
     */
    View_theory_simb[] view_theory = new View_theory_simb[16];
    int[] res_view_theory = {R.id.id_view_theory_00, R.id.id_view_theory_01, R.id.id_view_theory_02, R.id.id_view_theory_03,
            R.id.id_view_theory_04, R.id.id_view_theory_05, R.id.id_view_theory_06, R.id.id_view_theory_07,
            R.id.id_view_theory_08, R.id.id_view_theory_09, R.id.id_view_theory_10, R.id.id_view_theory_11,
            R.id.id_view_theory_12, R.id.id_view_theory_13, R.id.id_view_theory_14, R.id.id_view_theory_15,};

    RelativeLayout backLayout;
    TextView tvTitle, tv_note;

    Context context;
    DB_settings dbs;
    Intent intent;
    ArrayList<HashMap<String, String>> colorConfig;
    TaskBlackSmith_01 blackSmith;
    /**
     * Rows read by viewUpdater and resumeAlert: row 0 needs items 0 to 15, row 1 items 0 to 10,
     * row 2 items 0 to 4 and row 3 item 0. Shorter rows make those get calls throw
     * IndexOutOfBoundsException.
     */
    ArrayList<ArrayList<String>> data_set;
    AlertDialog.Builder builder;
    LayoutInflater inflater;
    View alertView;
    AlertDialog dialog;

    int resTopColor, resBotColor, resTextColor;
    GradientDrawable gradientDrawable;
    int line_width, corner_radius;
    String stTitleResume, st_note, stOk, stCancel;
    String[] st_sign = {"+", "-"};

    // настройки сохранения
    private SharedPreferences mSetting;
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";
    /**
     * openedZone mirrors the boolean stored under APP_PREFERENCE_CHECK and defaults to false when
     * nothing is stored.
     */
    boolean openedZone, simple_mode;
    /**
     * Current step, 0 to 3; viewUpdater draws the layout for this value, and onRight opens the
     * dialog once it reaches 3.
     */
    int stepCounter = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theory_01);
        context = this;
        dbs = new DB_settings(context);

        backLayout = (RelativeLayout) findViewById(R.id.backLayout_theory);
        btBack = (Button) findViewById(R.id.button28);
        tvTitle = (TextView) findViewById(R.id.textView100);

        for (int i = 0; i < 3; i++)
        {
            button[i] = (Button) findViewById(resButton[i]);
        }

        for (int i = 0; i < 16; i++)
        {
            view_theory[i] = (View_theory_simb) findViewById(res_view_theory[i]);
        }

        // Stroke width and corner radius for every outlined gradient on this screen and in the
        // dialog.
        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        blackSmith = new TaskBlackSmith_01();

        // открываем доступ к памяти
        mSetting = getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE);
        // читаем данные из памяти
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        // A true flag hides the banner without initialising or requesting ads; otherwise the SDK
        // is initialised with the string resource and one banner request is loaded.
        if (openedZone == true)
        {
            mAdView.setVisibility(View.GONE);
        }
        else
        {
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // The data must exist before viewUpdater, which reads it at once. ThemeUpdater runs first,
        // so colorConfig is set before any later resumeAlert reads it.
        ThemeUpdater();
        data_set = blackSmith.BlackSmithGenerator();
        viewUpdater();
    }

    /**
     * Only the first colour row is used. Its values are stored as integer strings, so
     * Integer.parseInt throws NumberFormatException on anything else. With an empty list nothing
     * is restyled and the three colour fields stay 0.
     */
    public void ThemeUpdater()
    {
        colorConfig = dbs.getColorConfig();
        if (colorConfig.size() > 0)
        {
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            tvTitle.setTextColor(resTextColor);

            // setBackground needs API 16 (Jelly Bean); older devices fall back to a flat top
            // colour.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
            {
                backLayout.setBackground(gradientDrawable);
            }
            else
            {
                backLayout.setBackgroundColor(resTopColor);
            }

            // One reversed, outlined drawable instance is set on all three buttons; the back
            // button gets its own instance below.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            for (int i = 0; i < 3; i++)
            {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    button[i].setBackground(gradientDrawable);
                }
                else
                {
                    button[i].setBackgroundColor(resBotColor);
                }
                button[i].setTextColor(resTextColor);
            }

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
            {
                btBack.setBackground(gradientDrawable);
            }
            else
            {
                btBack.setBackgroundColor(resBotColor);
            }
            btBack.setTextColor(resTextColor);

            // Passed to every label view so that the labels follow the theme text colour.
            for (int i = 0; i < 16; i++)
                view_theory[i].textColor = resTextColor;
        }
    }

    /**
     * Replays the current data from step 0 without generating new values; the View parameter is
     * unused.
     */
    public void onLeft(View v)
    {
        stepCounter = 0;
        labels_Cleaner();
        viewUpdater();
    }

    /**
     * Same as onLeft, but generates a new data set first.
     */
    public void onNew(View v)
    {
        stepCounter = 0;
        labels_Cleaner();
        data_set = blackSmith.BlackSmithGenerator();
        viewUpdater();
    }

    public void onRight(View v)
    {
        // Steps advance from 0 to 3. A press at step 3 leaves the counter there and opens the
        // summary dialog, so each further press opens it again until a dialog button resets the
        // counter.
        if (stepCounter < 3)
        {
            stepCounter++;
            viewUpdater();
        }
        else
            resumeAlert();
    }

    public void onBack(View v)
    {
        finish();
    }

    /**
     * Every case first clears all sixteen views so that no label from an earlier step remains,
     * then fills only the views that step needs. Row 0 alone feeds step 0, rows 0 and 1 feed step
     * 1, row 1 alone feeds step 2, and rows 1 and 2 feed step 3.
     */
    public void viewUpdater()
    {
        switch (stepCounter)
        {
            // обновление при самом первом пуске
            case 0:
                labels_Cleaner();

                // Step 0 gives items 0 to 7 of row 0 to view 0 paired with the numbers 0 to 7,
                // item 8 to views 1 and 2 with 8, and items 9 to 15 to view 3 paired with 9 to 15.
                view_theory[0].arrayUpdater(new int[]{0, 1, 2, 3, 4, 5, 6, 7},
                        new String[]{data_set.get(0).get(0), data_set.get(0).get(1), data_set.get(0).get(2), data_set.get(0).get(3),
                                data_set.get(0).get(4), data_set.get(0).get(5), data_set.get(0).get(6), data_set.get(0).get(7)});
                view_theory[0].arrayMover(0, 0, 0, true);

                view_theory[1].drawUpdater(data_set.get(0).get(8), 8, 8, 0, true);

                view_theory[2].drawUpdater(data_set.get(0).get(8), 8, 8, 0, true);

                view_theory[3].arrayUpdater(new int[]{9, 10, 11, 12, 13, 14, 15},
                        new String[]{data_set.get(0).get(9), data_set.get(0).get(10), data_set.get(0).get(11), data_set.get(0).get(12),
                                data_set.get(0).get(13), data_set.get(0).get(14), data_set.get(0).get(15)});
                view_theory[3].arrayMover(9, 9, 0, true);
                break;
            // обновление для первого повтора
            case 1:
                labels_Cleaner();

                view_theory[0].arrayUpdater(new int[]{0, 1, 2, 3, 4, 5, 6, 7},
                        new String[]{data_set.get(0).get(0), data_set.get(0).get(1), data_set.get(0).get(2), data_set.get(0).get(3),
                                data_set.get(0).get(4), data_set.get(0).get(5), data_set.get(0).get(6), data_set.get(0).get(7)});
                view_theory[0].arrayMover(0, 1, 2, true);

                view_theory[1].arrayUpdater(new int[]{2, 3, 4, 5, 6},
                        new String[]{data_set.get(1).get(0), data_set.get(1).get(1), data_set.get(1).get(2),
                                data_set.get(1).get(3), data_set.get(1).get(4)});
                view_theory[1].arrayMover(2, 3, 3, true);

                // Views 2 and 3 share the number 8 with codes 4 and 5, one carrying row 0 item 8
                // and the other row 1 item 5.
                view_theory[2].drawUpdater(data_set.get(0).get(8), 8, 8, 4, true);
                view_theory[3].drawUpdater(data_set.get(1).get(5), 8, 8, 5, true);

                view_theory[4].arrayUpdater(new int[]{9, 10, 11, 12, 13, 14, 15},
                        new String[]{data_set.get(0).get(9), data_set.get(0).get(10), data_set.get(0).get(11), data_set.get(0).get(12),
                                data_set.get(0).get(13), data_set.get(0).get(14), data_set.get(0).get(15)});
                view_theory[4].arrayMover(9, 8, 2, true);

                view_theory[5].arrayUpdater(new int[]{10, 11, 12, 13, 14},
                        new String[]{data_set.get(1).get(6), data_set.get(1).get(7), data_set.get(1).get(8),
                                data_set.get(1).get(9), data_set.get(1).get(10)});
                view_theory[5].arrayMover(10, 9, 3, true);
                break;
            // обновление для второго повтора
            case 2:
                labels_Cleaner();

                // Step 2 places row 1 item i at start number i + 3, from item 0 at 3 to item 10 at
                // 13. Views 3 to 6 also get an arcFlyUpdater call after their drawUpdater.
                view_theory[0].drawUpdater(data_set.get(1).get(0), 3, 3, 0, true);

                view_theory[1].drawUpdater(data_set.get(1).get(1), 4, 6, 1, true);

                view_theory[2].drawUpdater(data_set.get(1).get(2), 5, 7, 1, true);

                view_theory[3].drawUpdater(data_set.get(1).get(3), 6, 6, 0, true);
                view_theory[3].arcFlyUpdater(6, 10, 0, 1, true);

                view_theory[4].drawUpdater(data_set.get(1).get(4), 7, 7, 0, true);
                view_theory[4].arcFlyUpdater(7, 11, 0, 1, true);

                view_theory[5].drawUpdater(data_set.get(1).get(5), 8, 8, 0, true);
                view_theory[5].arcFlyUpdater(8, 4, 0, 0, true);

                view_theory[6].drawUpdater(data_set.get(1).get(6), 9, 9, 0, true);
                view_theory[6].arcFlyUpdater(9, 5, 0, 0, true);

                view_theory[7].drawUpdater(data_set.get(1).get(7), 10, 8, 1, true);
                view_theory[8].drawUpdater(data_set.get(1).get(8), 11, 9, 1, true);

                view_theory[9].drawUpdater(data_set.get(1).get(9), 12, 12, 0, true);
                view_theory[10].drawUpdater(data_set.get(1).get(10), 13, 13, 0, true);
                break;
            // обновление для третьего повтора
            case 3:
                labels_Cleaner();

                // Step 3 pairs row 1 items 0 to 4 with row 2 items 0 to 4 on the same start and
                // stop numbers, using codes 4 and 5, at starts 3, 6, 7, 10 and 11. Row 1 items 5
                // to 10 move alone with code 4.
                view_theory[0].drawUpdater(data_set.get(1).get(0), 3, 6, 4, true);
                view_theory[1].drawUpdater(data_set.get(2).get(0), 3, 6, 5, true);

                view_theory[2].drawUpdater(data_set.get(1).get(5), 4, 5, 4, true);

                view_theory[3].drawUpdater(data_set.get(1).get(6), 5, 6, 4, true);

                view_theory[4].drawUpdater(data_set.get(1).get(1), 6, 7, 4, true);
                view_theory[5].drawUpdater(data_set.get(2).get(1), 6, 7, 5, true);

                view_theory[6].drawUpdater(data_set.get(1).get(2), 7, 8, 4, true);
                view_theory[7].drawUpdater(data_set.get(2).get(2), 7, 8, 5, true);

                view_theory[8].drawUpdater(data_set.get(1).get(7), 8, 8, 4, true);

                view_theory[9].drawUpdater(data_set.get(1).get(8), 9, 8, 4, true);

                view_theory[10].drawUpdater(data_set.get(1).get(3), 10, 9, 4, true);
                view_theory[11].drawUpdater(data_set.get(2).get(3), 10, 9, 5, true);

                view_theory[12].drawUpdater(data_set.get(1).get(4), 11, 10, 4, true);
                view_theory[13].drawUpdater(data_set.get(2).get(4), 11, 10, 5, true);

                view_theory[14].drawUpdater(data_set.get(1).get(9), 12, 9, 4, true);

                view_theory[15].drawUpdater(data_set.get(1).get(10), 13, 10, 4, true);
                break;
        }
    }

    /**
     * Builds a new dialog from dialog_resume on each call and styles it with the colours
     * ThemeUpdater loaded. It relies on colorConfig having been set in onCreate and shows row 3
     * item 0 of the data set as its text.
     */
    public void resumeAlert()
    {
        builder = new AlertDialog.Builder(context);
        inflater = getLayoutInflater();
        alertView = inflater.inflate(R.layout.dialog_resume, null);

        tv_note = (TextView) alertView.findViewById(R.id.id_tv_dialog_theory_resume);
        btMore = (Button) alertView.findViewById(R.id.id_bt_resume_more);
        btNext = (Button) alertView.findViewById(R.id.id_bt_resume_next);

        if (colorConfig.size() > 0)
        {
            tv_note.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (colorConfig.size() > 0)
            {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    alertView.setBackground(gradientDrawable);
                }
                else
                {
                    alertView.setBackgroundColor(resBotColor);
                }
            }

            // Both dialog buttons share this second, reversed drawable.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
            {
                btMore.setBackground(gradientDrawable);
                btNext.setBackground(gradientDrawable);
            }
            else
            {
                btMore.setBackgroundColor(resBotColor);
                btNext.setBackgroundColor(resBotColor);
            }
            btMore.setTextColor(resTextColor);
            btNext.setTextColor(resTextColor);
        }

        tv_note.setText(data_set.get(3).get(0));

        // More replays the same data from step 0; resetting stepCounter lets onRight advance again
        // instead of reopening the dialog.
        btMore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                labels_Cleaner();
                stepCounter = 0;
                viewUpdater();
                // dialog is assigned below before show, so it is already set when either button
                // can be clicked.
                dialog.cancel();
            }
        });

        // Next does the same as More after generating a new data set.
        btNext.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                labels_Cleaner();
                stepCounter = 0;
                data_set = blackSmith.BlackSmithGenerator();
                viewUpdater();
                dialog.cancel();
            }
        });

        // Cancelling the dialog without a button leaves stepCounter at 3, so the next onRight
        // shows the dialog again.
        builder.setCancelable(true);
        builder.setView(alertView);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Resets each of the sixteen views: empty text with the last flag false, arraySignal off, any
     * animation removed so the next step starts from its own layout, and a redraw requested.
     */
    public void labels_Cleaner()
    {
        for (int i = 0; i < 16; i++)
        {
            view_theory[i].drawUpdater("", 0, 0, 0, false);
            view_theory[i].arraySignal = false;
            view_theory[i].clearAnimation();
            view_theory[i].invalidate();
        }
    }
}
