/*
 * Shows one record's saved test statistics as an expandable list, with one group per date and one
 * child row per task type. onCreate reads MAIN_ID from the intent, loads colours through
 * ThemeUpdater and then calls updateList. updateList turns the flat rows from db_chars.getCharStat
 * into a list of unique dates (dateList) and per-date totals for each task type
 * (restoreSamplesList), and gives both to MyExpandableAdapter. The adapter also keeps the flat
 * rows so that group headers can count individual tests. onStatClean asks for confirmation, wipes
 * the record's statistics and rebuilds the list through updateList.
 */
package ru.mimera.polynomial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SimpleExpandableListAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The theme colour fields are filled by ThemeUpdater and read later by the dialog and by every
 * adapter view. groupView, tvGroup and similar fields are shared scratch slots that each adapter
 * call overwrites.
 */
public class Activity_stat_show extends Activity {

    Context context;
    Intent intent;
    RelativeLayout backLayout;
    int mainId;
    LayoutInflater inflater, groupInflater, childInflater;
    AlertDialog.Builder del_dialog;
    View groupView, childView, dialogView;
    ArrayList<HashMap<String, String>> colorConfig;
    GradientDrawable gradientDrawable;
    Button btBack, btClean, dialogSave, dialogCancel;
    boolean modeTestStat;
    TextView tvName, tvDialogTitle;
    TextView tvGroup, tvChild, tvSubChild, tvSubTitle;
    LinearLayout back_childLayout;
    ExpandableListView listView;
    MyExpandableAdapter adapter;
    EditText etCreateChar;
    int resTextColor, resTopColor, resBotColor, res_Mrk_Bd_Color, lineWidth, cornerRadius;

    ArrayList<HashMap<String, String>> gotList, dateList, samplesList;
    HashMap<String, String> hm;

    DB_chars db_chars;
    DB_settings db_settings;

    /**
     * Labels for task types 0 to 8, indexed by the numeric task_type value. They are filled from
     * resStSubTitles in the same order.
     */
    String[] stSubTitles = new String[9];
    String stTestNumb, stProgress, stCleanStat, stClean, stCancel;
    int[] resStSubTitles = new int[]{
            R.string.theory_00,
            R.string.theory_01,
            R.string.theory_02,
            R.string.theory_03,
            R.string.theory_04,
            R.string.theory_06,
            R.string.theory_08,
            R.string.theory_10,
            R.string.theory_12
    };
    /**
     * collectSamplesList holds the raw rows for each date. restoreSamplesList holds the summed
     * rows that are passed to the adapter. Both lists keep the order of dateList.
     */
    ArrayList<ArrayList<HashMap<String, String>>> collectSamplesList, restoreSamplesList;

    private SharedPreferences mSetting;
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";
    boolean openedZone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_show);
        context = this;

        db_settings = new DB_settings(context);
        db_chars = new DB_chars(context);

        backLayout = (RelativeLayout) findViewById(R.id.backLayout_stat_show_charlist);
        listView = (ExpandableListView) findViewById(R.id.expandableListView);
        tvName = (TextView) findViewById(R.id.textView_stat_show_58);
        tvSubTitle = (TextView) findViewById(R.id.textView_stat_show_85);
        btBack = (Button) findViewById(R.id.button_stat_show_43);
        btClean = (Button) findViewById(R.id.button15);
        stTestNumb = getString(R.string.test_passed);
        stProgress = getString(R.string.progress);
        stCleanStat = getString(R.string.clean_stat);
        stClean = getString(R.string.clean);
        stCancel = getString(R.string.cancel);

        lineWidth = getResources().getInteger(R.integer.line_width);
        cornerRadius = getResources().getInteger(R.integer.corner_radius);

        intent = getIntent();
        // Falls back to 0 when the starting intent carries no MAIN_ID extra.
        mainId = intent.getIntExtra("MAIN_ID", 0);

        tvName.setText(db_chars.getChar(mainId).get("COLUMN_CHARNAME"));

        // The bound of 9 must match the lengths of both stSubTitles and resStSubTitles.
        for (int i = 0; i < 9; i++) {
            stSubTitles[i] = getString(resStSubTitles[i]);
        }

        mSetting = getSharedPreferences(APP_PREFERENCE, Context.MODE_PRIVATE);
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);

        AdView mAdView = (AdView) findViewById(R.id.adView);
        if (openedZone) {
            mAdView.setVisibility(View.GONE);
        } else {
            // The ad is only initialised and loaded when the stored check flag is false; otherwise
            // the view is hidden and no request is made.
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // ThemeUpdater must run before updateList so that the colour fields are set when the
        // adapter builds its rows.
        ThemeUpdater();
        updateList();
    }

    public void onBack(View view) {
        finish();
    }

    /**
     * Reads only the first row of the colour config, and each value is parsed as an int colour.
     * When no config row exists, only the text and marker colours get fallbacks, and the top and
     * bottom colours keep their previous values.
     */
    public void ThemeUpdater() {
        colorConfig = db_settings.getColorConfig();
        if (colorConfig.size() > 0) {
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));
            res_Mrk_Bd_Color = Integer.parseInt(colorConfig.get(0).get("COLUMN_COLOR_BAD_MARKER"));

            tvName.setTextColor(resTextColor);
            tvSubTitle.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});
            // Добавляем цвет фона
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) backLayout.setBackground(gradientDrawable);

            // A new drawable is made for each view, because one Drawable instance carries a single
            // set of bounds and state and cannot be shared between views.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
            // Задаем цвет и толщину линии
            gradientDrawable.setStroke(lineWidth, resTextColor);
            // Задаем закругление краёв
            gradientDrawable.setCornerRadius(cornerRadius);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btBack.setBackground(gradientDrawable);
                btBack.setTextColor(resTextColor);
            }

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(lineWidth, resTextColor);
            gradientDrawable.setCornerRadius(cornerRadius);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btClean.setBackground(gradientDrawable);
            } else {
                btClean.setBackgroundColor(resBotColor);
            }
            btClean.setTextColor(resTextColor);
        } else {
            resTextColor = Color.BLACK;
            res_Mrk_Bd_Color = Color.RED;
        }
    }

    /**
     * Builds a custom delete dialog from R.layout.dialog_delete and themes it with the current
     * colour fields.
     */
    public void onStatClean(View v) {
        del_dialog = new AlertDialog.Builder(context);
        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.dialog_delete, null);
        tvDialogTitle = (TextView) dialogView.findViewById(R.id.id_tv_dialog_title);
        dialogSave = (Button) dialogView.findViewById(R.id.button14);
        dialogCancel = (Button) dialogView.findViewById(R.id.button13);

        dialogSave.setText(stClean);
        tvDialogTitle.setText(stCleanStat);
        tvDialogTitle.setTextColor(resTextColor);
        tvDialogTitle.setTextColor(resTextColor);
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{resTopColor, resBotColor});
        gradientDrawable.setStroke(lineWidth, resTextColor);
        gradientDrawable.setCornerRadius(cornerRadius);

        // The dialog background is only themed when a colour config row was loaded.
        if (colorConfig.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) dialogView.setBackground(gradientDrawable);
            else dialogView.setBackgroundColor(resBotColor);
        }

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
        gradientDrawable.setStroke(lineWidth, resTextColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            dialogSave.setBackground(gradientDrawable);
            // The cancel button gets its own copy through getConstantState().newDrawable(), so the
            // two buttons do not share one drawable instance.
            dialogCancel.setBackground(gradientDrawable.getConstantState().newDrawable());
        } else {
            dialogSave.setBackgroundColor(resBotColor);
            dialogCancel.setBackgroundColor(resBotColor);
        }

        dialogSave.setTextColor(resTextColor);
        dialogCancel.setTextColor(resTextColor);

        del_dialog.setView(dialogView);
        // Because the dialog cannot be cancelled, it can only be closed by its two buttons.
        del_dialog.setCancelable(false);
        final AlertDialog dialog = del_dialog.create();
        dialog.show();

        dialogSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statistics are removed first, then the list is rebuilt from the now-changed
                // database, and only then is the dialog closed.
                db_chars.cleanStats(mainId);
                updateList();
                dialog.cancel();
            }
        });

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * Rebuilds the adapter from scratch on each call and replaces the one on listView.
     */
    public void updateList() {
        gotList = db_chars.getCharStat(String.valueOf(mainId));

        dateList = new ArrayList<HashMap<String, String>>();
        collectSamplesList = new ArrayList<ArrayList<HashMap<String, String>>>();

        // When there are no rows, dateList stays empty, so the list shows no groups.
        if (gotList.size() > 0) {

            // Заполняем верхний список уникальными датами
            hm = new HashMap<String, String>();
            hm.put("groupName", gotList.get(0).get("date"));
            dateList.add(hm);

            // Keeps each date in the order it first appears. For example, dates A, B, A, C give
            // the groups A, B, C. Row i is compared with every earlier row, so the cost grows with
            // the square of the row count.
            if (gotList.size() > 1) {
                for (int i = 1; i < gotList.size(); i++) {
                    boolean check = true;
                    for (int ii = 0; ii < i; ii++) {
                        if (gotList.get(i).get("date").equals(gotList.get(ii).get("date"))) check = false;
                    }
                    if (check) {
                        hm = new HashMap<String, String>();
                        hm.put("groupName", gotList.get(i).get("date"));
                        dateList.add(hm);
                    }
                }
            }

            // Заполняем все сеты под датами
            for (int i = 0; i < dateList.size(); i++) {
                samplesList = new ArrayList<HashMap<String, String>>();
                for (int ii = 0; ii < gotList.size(); ii++) {
                    if (dateList.get(i).get("groupName").equals(gotList.get(ii).get("date"))) {
                        hm = new HashMap<String, String>();
                        hm.put("task_type", gotList.get(ii).get("task_type"));
                        hm.put("task_right", gotList.get(ii).get("task_right"));
                        hm.put("task_wrong", gotList.get(ii).get("task_wrong"));
                        samplesList.add(hm);
                    }
                }
                collectSamplesList.add(samplesList);
            }

            // суммируем все сеты с одинаковыми задачами и делаем их 1 строку
            restoreSamplesList = new ArrayList<ArrayList<HashMap<String, String>>>();
            // Adds up the right and wrong counts of each task type within a date. task_type must
            // parse to a value from 0 to 8, or the array index fails. For example, rows (type 2, 3
            // right, 1 wrong), (type 2, 1, 0) and (type 5, 0, 2) give type 2 as 4/1 and type 5 as
            // 0/2.
            for (int i = 0; i < collectSamplesList.size(); i++) {
                int[] tempGood = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
                int[] tempBad = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0};
                for (int ii = 0; ii < collectSamplesList.get(i).size(); ii++) {
                    tempGood[Integer.parseInt(collectSamplesList.get(i).get(ii).get("task_type"))] += Integer.parseInt(collectSamplesList.get(i).get(ii).get("task_right"));
                    tempBad[Integer.parseInt(collectSamplesList.get(i).get(ii).get("task_type"))] += Integer.parseInt(collectSamplesList.get(i).get(ii).get("task_wrong"));
                }
                samplesList = new ArrayList<HashMap<String, String>>();
                for (int ii = 0; ii < 9; ii++) {
                    // A type with no right and no wrong answers is left out. The output rows come
                    // out in ascending type order, not database order.
                    if (tempGood[ii] > 0 || tempBad[ii] > 0) {
                        hm = new HashMap<String, String>();
                        hm.put("task_type", String.valueOf(ii));
                        hm.put("task_right", String.valueOf(tempGood[ii]));
                        hm.put("task_wrong", String.valueOf(tempBad[ii]));
                        samplesList.add(hm);
                    }
                }
                restoreSamplesList.add(samplesList);
            }
        }

        // The from/to mappings are passed to the base class, but the overridden getGroupView and
        // getChildView set all text themselves. Because of this, the "Sample" key does not need to
        // exist in the child maps.
        adapter = new Activity_stat_show.MyExpandableAdapter(
                this,
                dateList,
                android.R.layout.simple_expandable_list_item_1,
                new String[]{"groupName"},
                new int[]{android.R.id.text1},
                restoreSamplesList,
                android.R.layout.simple_list_item_1,
                new String[]{"Sample"},
                new int[]{android.R.id.text1},
                gotList);
        listView.setAdapter(adapter);
    }

    /**
     * Wraps SimpleExpandableListAdapter. It keeps its own references to the group data, the child
     * data and the flat list of rows from the database.
     */
    class MyExpandableAdapter extends SimpleExpandableListAdapter {

        ArrayList<HashMap<String, String>> mainList;
        ArrayList<HashMap<String, String>> gotGroups;
        ArrayList<ArrayList<HashMap<String, String>>> gotChildren;

        public MyExpandableAdapter(Context context, ArrayList<HashMap<String, String>> groupData, int groupLayout, String[] groupFrom, int[] groupTo, ArrayList<ArrayList<HashMap<String, String>>> childData, int childLayout, String[] childFrom, int[] childTo, ArrayList<HashMap<String, String>> mainList) {
            super(context, groupData, groupLayout, groupFrom, groupTo, childData, childLayout, childFrom, childTo);
            this.mainList = mainList;
            gotGroups = groupData;
            gotChildren = childData;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Reuses a recycled view when one is given, and inflates a new one only when
            // convertView is null.
            groupView = convertView;
            if (convertView == null) {
                groupInflater = getLayoutInflater();
                groupView = groupInflater.inflate(android.R.layout.simple_expandable_list_item_1, parent, false);
            }

            tvGroup = (TextView) groupView.findViewById(android.R.id.text1);
            // Counts the flat rows for this date, not the summed child rows. A row is counted as
            // good only when task_wrong is exactly "0". For example, wrong values "1", "0" and "2"
            // on one date give 3 tests and a progress of 1 / 2.
            int counter = 0, goodCounter = 0, badCounter = 0;
            for (int i = 0; i < mainList.size(); i++) {
                if (gotGroups.get(groupPosition).get("groupName").equals(mainList.get(i).get("date"))) {
                    counter++;
                    if (mainList.get(i).get("task_wrong").equals("0")) goodCounter++;
                    else badCounter++;
                }
            }
            String subNumTests = gotGroups.get(groupPosition).get("groupName")
                    + ", " + stTestNumb + " " + counter
                    + ", " + stProgress + " " + goodCounter + " / " + badCounter;
            tvGroup.setText(subNumTests);
            tvGroup.setTextColor(resTextColor);

            return groupView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition,
                                 boolean isLastChild, View convertView, final ViewGroup parent) {
            // The child layout is R.layout.item_char, not the simple_list_item_1 passed to the
            // constructor, because this override does its own inflating.
            childView = convertView;
            if (convertView == null) {
                childInflater = getLayoutInflater();
                childView = childInflater.inflate(R.layout.item_char, parent, false);
            }

            back_childLayout = (LinearLayout) childView.findViewById(R.id.id_child_back_layout);

            tvChild = (TextView) childView.findViewById(R.id.textView61);
            tvSubChild = (TextView) childView.findViewById(R.id.textView62);

            // Each child gets a new drawable for the same reason as in ThemeUpdater. Below API 16,
            // only the plain top colour is applied.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(lineWidth, resTextColor);
            gradientDrawable.setCornerRadius(cornerRadius);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) back_childLayout.setBackground(gradientDrawable);
            else back_childLayout.setBackgroundColor(resTopColor);

            tvChild.setTextColor(resTextColor);
            tvSubChild.setTextColor(resTextColor);

            // The child's task_type picks its label from stSubTitles. The text below shows the
            // summed right / wrong counts, for example "4 / 1".
            tvChild.setText(stSubTitles[Integer.parseInt(gotChildren.get(groupPosition).get(childPosition).get("task_type"))]);
            tvSubChild.setText(gotChildren.get(groupPosition).get(childPosition).get("task_right") + " / " + gotChildren.get(groupPosition).get(childPosition).get("task_wrong"));

            return childView;
        }
    }
}
