/*
 * Shows the saved players for the test section and lets the user add one through a dialog, open a
 * player's test menu by tapping a row, or view statistics or delete through a long-press menu.
 * onCreate reads the ad-free flag from shared preferences, loads colours from DB_settings in
 * ThemeUpdater, then fills the list with updateList. The theme must load first, because the
 * adapter and both dialogs read colorConfig and the colour fields. Each change to the player data
 * (create, delete, or a return from a child screen) is followed by updateList, which rereads
 * DB_chars and installs a new adapter.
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
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

public class Activity_test_players_list extends Activity {

    DB_settings db_settings;
    DB_chars db_chars;

    ListView listView;
    EditText etCreateChar;
    TextView tvTitle, tvSubTitle, tvDialogTitle;
    Button dialogSave, dialogCancel, btBack, btCreate;
    RelativeLayout backLayout;
    Intent intent;
    Context context;
    AlertDialog.Builder createDialog, del_dialog;

    LayoutInflater inflater;
    View alertView;
    /**
     * MAIN_ID of the row picked in the context menu; the delete dialog's listener reads this field
     * later, so it must stay unchanged until that dialog closes.
     */
    int mainId;

    /**
     * Player rows from DB_chars.readChars, each a map whose values are strings and are parsed
     * where a number is needed. The adapter wraps this same list, so a list view position is also
     * an index into it.
     */
    ArrayList<HashMap<String, String>> charsList;
    /**
     * Colour settings from DB_settings; only entry 0 is read, and an empty list means no custom
     * theme, which each theming step checks with size() > 0.
     */
    ArrayList<HashMap<String, String>> colorConfig;

    CharsAdapter adapter;
    /**
     * Scratch slot; each themed view gets a freshly built drawable, so no two views share one
     * drawable's state.
     */
    GradientDrawable gradientDrawable;


    int resTopColor, resBotColor, resTextColor;
    final int lineWidth = 2;
    final int cornerRadius = 10;
    /**
     * Item ids given to menu.add and matched in onContextItemSelected.
     */
    final int CNX_STAT = 100;
    final int CNX_DEL = 101;
    String stStat, stCancel, stDel, stDelTitle, stNewChar, stCreate, stEmpty, stTestNumb, stProgress, stNoTests;
    boolean openedZone, modeTestStat;

    private SharedPreferences mSetting;
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_playes_list);

        context = this;
        db_settings = new DB_settings(context);
        db_chars = new DB_chars(context);

        backLayout = (RelativeLayout) findViewById(R.id.backLayout_test_charlist);
        listView = (ListView) findViewById(R.id.id_test_listView);
        tvTitle = (TextView) findViewById(R.id.textView_test_58);
        tvSubTitle = (TextView) findViewById(R.id.textView_test_85);
        btBack = (Button) findViewById(R.id.button_test_43);
        btCreate = (Button) findViewById(R.id.id_btn_test_newPly);

        stStat = getString(R.string.statistic);
        stCancel = getString(R.string.cancel);
        stDel = getString(R.string.del);
        stDelTitle = getString(R.string.del_account);
        stNewChar = getString(R.string.new_player);
        stCreate = getString(R.string.save);
        stEmpty = getString(R.string.empty);
        stTestNumb = getString(R.string.test_passed);
        stProgress = getString(R.string.progress);
        stNoTests = getString(R.string.no_tests);

        mSetting = getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE);
        // Defaults to false when the preference was never written, so the banner is shown and
        // loaded.
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        if (openedZone) {
            mAdView.setVisibility(View.GONE);
        } else {
            // The ads SDK is initialised before the first loadAd request.
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }
        // Must run before updateList: CharsAdapter.getView reads colorConfig and the colour
        // fields, and colorConfig stays null until ThemeUpdater sets it.
        ThemeUpdater();
        updateList();
        // A long press on a row opens the menu built in onCreateContextMenu.
        registerForContextMenu(listView);
    }

    /**
     * Reads the first colour row, where each colour is a decimal string of an ARGB int. The screen
     * background fades from the top colour to the bottom colour. Each button gets the reverse fade
     * with a stroke in the text colour. Without a row, only the text colour falls back to black.
     */
    public void ThemeUpdater(){
        colorConfig = db_settings.getColorConfig();
        if(colorConfig.size()>0) {
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            tvTitle.setTextColor(resTextColor);
            tvSubTitle.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                backLayout.setBackground(gradientDrawable);
            }
            // A separate drawable for each button, so the back and create buttons never share one
            // instance.
            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(lineWidth, resTextColor);
            gradientDrawable.setCornerRadius(cornerRadius);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btBack.setBackground(gradientDrawable);
                btBack.setTextColor(resTextColor);
            }
            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(lineWidth, resTextColor);
            gradientDrawable.setCornerRadius(cornerRadius);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btCreate.setBackground(gradientDrawable);
                btCreate.setTextColor(resTextColor);
            }
        } else {
            // resTopColor and resBotColor stay 0 here; later steps build gradients from them but
            // apply those only when colorConfig is non-empty.
            resTextColor = Color.BLACK;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes after any child screen returns, whatever the codes, so counts and progress
        // changed by a test run show in the rows.
        updateList();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, CNX_STAT, 0, stStat);
        menu.add(0, CNX_DEL, 0, stDel);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {

        // acmi.position is the tapped row's index in the list view, and it indexes charsList
        // because the adapter wraps that list.
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        mainId = Integer.parseInt(charsList.get(acmi.position).get("MAIN_ID"));

        switch (item.getItemId()) {
            case CNX_STAT:
                intent = new Intent(context, Activity_stat_show.class);
                intent.putExtra("MAIN_ID", mainId);
                startActivity(intent);
                break;
            case CNX_DEL:
                del_dialog = new AlertDialog.Builder(context);
                inflater = getLayoutInflater();
                alertView = inflater.inflate(R.layout.dialog_delete, null);

                tvDialogTitle = (TextView) alertView.findViewById(R.id.id_tv_dialog_title);
                dialogSave = (Button) alertView.findViewById(R.id.button14);
                dialogCancel = (Button) alertView.findViewById(R.id.button13);

                tvDialogTitle.setText(stDelTitle);

                // Dialog colours are applied only when a custom theme exists; otherwise the
                // layout's own look stays.
                if (colorConfig.size() > 0) {dialogThemeUpdater();}
                del_dialog.setView(alertView);
                // The player can't dismiss the dialog by tapping outside it, so one of its two
                // buttons must be pressed.
                del_dialog.setCancelable(false);
                final AlertDialog dialog01 = del_dialog.create();

                dialog01.show();

                dialogSave.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Deletes by the id stored when the menu item was chosen, then rebuilds
                        // the list before closing.
                        db_chars.delChar(mainId);
                        updateList();
                        dialog01.cancel();
                    }
                });
                dialogCancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog01.cancel();
                    }
                });
                break;
        }
        return true;
    }

    public void onBack(View v) {
        this.finish();
    }

    /**
     * Builds a new adapter from a fresh read instead of updating the old one. The click listener
     * reads the charsList field at click time, so it always indexes the newest list.
     */
    public void updateList() {
        charsList = db_chars.readChars();
        adapter = new CharsAdapter(charsList);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent = new Intent(context, Activity_test_menu.class);
                intent.putExtra("MAIN_ID", Integer.parseInt(charsList.get(position).get("MAIN_ID")));
                // Opened for a result so onActivityResult refreshes the list when the test menu
                // closes.
                startActivityForResult(intent, 1);
            }
        });
    }

    /**
     * Builds the create-player dialog. Pressing save with an empty field shows the error text and
     * keeps the dialog open. Only the exact empty string is rejected, so a name made only of
     * spaces is stored.
     */
    public void onListClick(View v) {
        createDialog = new AlertDialog.Builder(context);
        inflater = getLayoutInflater();
        alertView = inflater.inflate(R.layout.dialog_create_char, null);

        etCreateChar = (EditText) alertView.findViewById(R.id.editText);
        // Set even without a theme; it then uses the black fallback from ThemeUpdater.
        etCreateChar.setTextColor(resTextColor);
        tvDialogTitle = (TextView) alertView.findViewById(R.id.id_tv_dialog_title);
        dialogSave = (Button) alertView.findViewById(R.id.button14);
        dialogCancel = (Button) alertView.findViewById(R.id.button13);

        if (colorConfig.size() > 0) {dialogThemeUpdater();}
        createDialog.setView(alertView);
        // Unlike the delete dialog, a tap outside closes this one without saving.
        createDialog.setCancelable(true);
        final AlertDialog dialog01 = createDialog.create();

        dialog01.show();

        dialogSave.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String stGotName = etCreateChar.getText().toString();
                if (stGotName.equals("")) {
                    etCreateChar.setError(stEmpty);
                } else {
                    db_chars.createChar(stGotName);
                    updateList();
                    dialog01.cancel();
                }
            }
        });
        dialogCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog01.cancel();
            }
        });
    }

    /**
     * Adapter that turns one player map into one row. getItem and getItemId both return the
     * position itself.
     */
    class CharsAdapter extends BaseAdapter {

        ArrayList<HashMap<String, String>> charsListAdapter;
        ArrayList<HashMap<String, String>> testsListAdapter;
        LayoutInflater adapterInflater;
        View row;
        TextView tvName, tvSubmit;
        int mainId;
        int vols, resls;
        String stTvSubmit;

        public CharsAdapter(ArrayList<HashMap<String, String>> data) {
            charsListAdapter = data;
        }

        @Override
        public int getCount() {
            return charsListAdapter.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused; the two text views are looked up again on each call.
            row = convertView;
            if (convertView == null) {
                adapterInflater = getLayoutInflater();
                row = adapterInflater.inflate(R.layout.item_char, parent, false);
            }

            tvName = (TextView) row.findViewById(R.id.textView61);
            tvSubmit = (TextView) row.findViewById(R.id.textView62);

            mainId = Integer.parseInt(charsListAdapter.get(position).get("MAIN_ID"));

            if (charsListAdapter.size() > 0) {
                tvName.setText(charsListAdapter.get(position).get("COLUMN_CHARNAME"));
                // With TESTNUMS "3", GOOD "5" and BAD "2", the subtitle becomes stTestNumb + " 3,
                // " + stProgress + " 5 / 2". A count of 0 shows stNoTests instead.
                if (Integer.parseInt(charsListAdapter.get(position).get("COLUMN_CHARNAME_TESTNUMS")) > 0) {
                    stTvSubmit = stTestNumb +
                            " " + charsListAdapter.get(position).get("COLUMN_CHARNAME_TESTNUMS") +
                            ", " + stProgress +
                            " " + charsListAdapter.get(position).get("COLUMN_CHARNAME_GOOD_PROGRESS") +
                            " / " + charsListAdapter.get(position).get("COLUMN_CHARNAME_BAD_PROGRESS");
                    tvSubmit.setText(stTvSubmit);
                } else {
                    tvSubmit.setText(stNoTests);
                }
            }

            // Built for every row, but set as the background only when a theme exists, so unthemed
            // rows keep the layout's background.
            gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(lineWidth, resTextColor);
            gradientDrawable.setCornerRadius(cornerRadius);
            if (colorConfig.size() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    row.setBackground(gradientDrawable);
                }
                tvName.setTextColor(resTextColor);
                tvSubmit.setTextColor(resTextColor);
            }
            return row;
        }
    }

    /**
     * Themes whichever dialog views are currently held in tvDialogTitle, alertView, dialogSave and
     * dialogCancel. Callers must assign those fields for the current dialog first. The title and
     * button text always take resTextColor. The button backgrounds are set here even when
     * colorConfig is empty.
     */
    public void dialogThemeUpdater(){
        tvDialogTitle.setTextColor(resTextColor);
        gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{resTopColor, resBotColor});
        gradientDrawable.setStroke(lineWidth, resTextColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        if (colorConfig.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                alertView.setBackground(gradientDrawable);
            } else {
                // Before Jelly Bean, a plain bottom colour stands in for the gradient.
                alertView.setBackgroundColor(resBotColor);
            }
        }
        gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.BOTTOM_TOP,
                new int[]{resTopColor, resBotColor});
        gradientDrawable.setStroke(lineWidth, resTextColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            dialogSave.setBackground(gradientDrawable);
            // Cancel gets its own drawable instance made from the save button's constant state, so
            // the two buttons don't hold one shared object.
            dialogCancel.setBackground(gradientDrawable.getConstantState().newDrawable());
        } else {
            dialogSave.setBackgroundColor(resBotColor);
            dialogCancel.setBackgroundColor(resBotColor);
        }
        dialogSave.setTextColor(resTextColor);
        dialogCancel.setTextColor(resTextColor);
    }
}
