/*
 * Lists the players stored by DB_chars with their test count and progress, themed from the
 * DB_settings colour row and with a banner ad gated by the same preference flag as the other
 * menus. Tapping a row starts Activity_stat_show for a result with the row's MAIN_ID, and any
 * return reloads the list. A long press opens a context menu to clear a player's stats or delete
 * the player; each choice shows a custom non-cancelable dialog styled by dialogThemeUpdater, whose
 * confirm button calls DB_chars and reloads the list. ThemeUpdater is the only code that fills
 * colorConfig and the colour fields read by the adapter and the dialogs.
 */
package ru.mimera.polynomial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class Activity_stat_players_list extends Activity {

    RelativeLayout backLayout;
    ArrayList<HashMap<String, String >> charsList;
    DB_chars db_chars;

    TextView tvTitle, tvSubTitle;
    Button btBack;

    /**
     * MAIN_ID of the row whose context menu was opened; it is captured before the dialog is shown
     * so the confirm listener acts on that row.
     */
    int mainId;

    ListView listView;
    CharsAdapter adapter;

    Intent intent;
    Context context;
    /**
     * Sent to Activity_stat_show as the boolean "mode" extra.
     */
    boolean modeTestStat;

    AlertDialog.Builder del_dialog;
    TextView tvDialogTitle;
    EditText etCreateChar;
    Button dialogSave, dialogCancel;
    /**
     * Labels resolved once in onCreate and reused by the context menu, dialogs and adapter rows.
     */
    String stCleanStat, stClean, stCancel, stDel, stDelTitle, stNewChar, stCreate, stEmpty,
            stTestNumb, stProgress, stNoTests;
    DB_settings db_settings;
    ArrayList<HashMap<String, String >> colorConfig;
    int resTopColor, resBotColor, resTextColor;
    int lineWidth;
    int cornerRadius;
    private SharedPreferences mSetting;
    final String APP_PREFERENCE = "mysetting"; // имя файла настроек
    final String APP_PREFERENCE_CHECK = "check";
    boolean openedZone;
    GradientDrawable gradientDrawable;
    View alertView;
    LayoutInflater inflater;

    /**
     * Item IDs for the context menu entries; onContextItemSelected switches on these values.
     */
    final int CNX_STAT_CLN=100;
    final int CNX_DEL=101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat_players_list);
        context=this;
        db_settings=new DB_settings(context);
        db_chars=new DB_chars(context);

        stCleanStat=getString(R.string.clean_stat);
        stClean=getString(R.string.clean);
        stCancel=getString(R.string.cancel);
        stDel=getString(R.string.del);
        stDelTitle=getString(R.string.del_account);
        stNewChar=getString(R.string.new_player);
        stCreate=getString(R.string.save);
        stEmpty=getString(R.string.empty);
        stTestNumb=getString(R.string.test_passed);
        stProgress=getString(R.string.progress);
        stNoTests=getString(R.string.no_tests);
        lineWidth=getResources().getInteger(R.integer.line_width);
        cornerRadius=getResources().getInteger(R.integer.corner_radius);

        backLayout=(RelativeLayout) findViewById(R.id.backLayout_stat_charlist);
        listView=(ListView) findViewById(R.id.id_stat_listView);

        tvTitle=(TextView) findViewById(R.id.textView_stat_58);
        tvSubTitle=(TextView) findViewById(R.id.textView_stat_85);
        btBack=(Button) findViewById(R.id.button_stat_43);

        mSetting=getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE); //файл настроек
        // Missing key means false, so the ad is loaded unless the flag was stored as true.
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        if (openedZone){
            mAdView.setVisibility(View.GONE);

        }
        else {
            MobileAds.initialize(getApplicationContext(), getString(R.string.activity_ad_unit_id));
            mAdView.setVisibility(View.VISIBLE);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

        // ThemeUpdater must come first: it sets colorConfig, which getView and the dialogs call
        // size() on.
        ThemeUpdater();
        updateList();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intent= new Intent(context, Activity_stat_show.class);
                // position indexes charsList directly, which matches the rows shown because
                // updateList builds the adapter from that same list.
                intent.putExtra("MAIN_ID", Integer.parseInt(charsList.get(position).get("MAIN_ID")));
                intent.putExtra("mode", modeTestStat);
                // Request code 1 is not checked on return; onActivityResult reloads for any
                // request and result.
                startActivityForResult(intent, 1);
            }
        });
        registerForContextMenu(listView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloading here makes changes made on the stats screen visible in the list.
        updateList();
    }

    public void ThemeUpdater(){
        colorConfig = db_settings.getColorConfig();
        if (colorConfig.size() > 0) {
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            tvTitle.setTextColor(resTextColor);
            tvSubTitle.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {resTopColor, resBotColor});
            // Only API 16+ gets the gradient background; older devices keep the layout's own
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {backLayout.setBackground(gradientDrawable);}

            // Back button uses the reversed gradient with a text-coloured stroke and rounded
            // corners, matching the list rows.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(lineWidth, resTextColor);
            gradientDrawable.setCornerRadius(cornerRadius);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                btBack.setBackground(gradientDrawable);
                btBack.setTextColor(resTextColor);
            }
        } }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, CNX_STAT_CLN, 0, stCleanStat);
        menu.add(0, CNX_DEL, 0, stDel);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // acmi.position is the list position of the long-pressed row, used as an index into
        // charsList.
        mainId = Integer.parseInt(charsList.get(acmi.position).get("MAIN_ID"));

        switch (item.getItemId()){
            case CNX_STAT_CLN: {
                del_dialog = new AlertDialog.Builder(context);
                inflater = getLayoutInflater();
                // Inflated with a null parent because the view is handed to the dialog builder
                // rather than attached here.
                alertView=inflater.inflate(R.layout.dialog_delete, null);
                tvDialogTitle=(TextView) alertView.findViewById(R.id.id_tv_dialog_title);
                dialogSave=(Button) alertView.findViewById(R.id.button14);
                dialogCancel=(Button) alertView.findViewById(R.id.button13);
                tvDialogTitle.setText(stCleanStat);
                dialogSave.setText(stClean);
                // dialogThemeUpdater reads the colour fields, so it runs only when a colour row
                // was loaded.
                if (colorConfig.size() > 0) {dialogThemeUpdater();}
                del_dialog.setView(alertView);
                // Not cancelable, so back or an outside tap does not dismiss it; only the two
                // buttons close it.
                del_dialog.setCancelable(false);
                // Declared final so the anonymous click listeners below can capture the dialog.
                final AlertDialog dialog01 = del_dialog.create();
                dialog01.show();
                dialogSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clears the stored stats of the captured player, then rebuilds the list
                        // so the row shows "no tests".
                        db_chars.cleanStats(mainId);
                        updateList();
                        dialog01.cancel();
                    }
                });
                dialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog01.cancel();
                    }
                });
                break;
            }

            case CNX_DEL: {
                del_dialog = new AlertDialog.Builder(context);
                inflater = getLayoutInflater();
                alertView=inflater.inflate(R.layout.dialog_delete, null);
                tvDialogTitle=(TextView) alertView.findViewById(R.id.id_tv_dialog_title);
                dialogSave=(Button) alertView.findViewById(R.id.button14);
                dialogCancel=(Button) alertView.findViewById(R.id.button13);
                // Only the title changes for deletion; the confirm button keeps the text it was
                // inflated with.
                tvDialogTitle.setText(stDelTitle);
                if (colorConfig.size() > 0) {dialogThemeUpdater();}
                del_dialog.setView(alertView);
                del_dialog.setCancelable(false);
                final AlertDialog dialog02 = del_dialog.create();
                dialog02.show();
                dialogSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the player, then rebuilds the list so the row disappears before
                        // the dialog closes.
                        db_chars.delChar(mainId);
                        updateList();
                        dialog02.cancel();
                    }
                });
                dialogCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog02.cancel();
                    }
                });
                break;
            }
        }
        // Returns true for every item, marking the selection as handled.
        return true;
    }

    /**
     * Styles whichever dialog was just inflated, through the tvDialogTitle, alertView, dialogSave
     * and dialogCancel fields that the caller set.
     */
    public void dialogThemeUpdater(){
        tvDialogTitle.setTextColor(resTextColor);
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{resTopColor, resBotColor});
        gradientDrawable.setStroke(lineWidth, resTextColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        if (colorConfig.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                alertView.setBackground(gradientDrawable);
            } else {
                alertView.setBackgroundColor(resBotColor);
            }
        }
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[] {resTopColor, resBotColor});
        gradientDrawable.setStroke(lineWidth, resTextColor);
        gradientDrawable.setCornerRadius(cornerRadius);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            dialogSave.setBackground(gradientDrawable);
            // The cancel button gets a new drawable built from the same constant state, so both
            // buttons look the same but do not share one drawable instance.
            dialogCancel.setBackground(gradientDrawable.getConstantState().newDrawable());
        } else {
            // Pre-16 fallback uses a solid bottom colour for both buttons, without stroke or
            // corners.
            dialogSave.setBackgroundColor(resBotColor);
            dialogCancel.setBackgroundColor(resBotColor);
        }
        dialogSave.setTextColor(resTextColor);
        dialogCancel.setTextColor(resTextColor);
    }

    public void onBack (View view) {
        finish();
    }

    /**
     * Re-reads every player and replaces the adapter each time rather than notifying the old one,
     * so the list position resets.
     */
    public void updateList(){
        charsList=db_chars.readChars();
        adapter=new CharsAdapter(charsList);
        listView.setAdapter(adapter);
    }

    /**
     * Adapter over the list of player maps; getItem and getItemId return the position itself, so
     * callers read data from charsList.
     */
    class CharsAdapter extends BaseAdapter {

        ArrayList<HashMap<String, String >> charsListAdapter;
        ArrayList<HashMap<String, String >> testsListAdapter;
        LayoutInflater adapterInflater;
        View row;
        TextView tvName;
        TextView tvSubmit;
        int mainId,resls;
        String stTvSubmit;
        int vols;

        public CharsAdapter (ArrayList<HashMap<String, String >> data){
            charsListAdapter=data;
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
            row=convertView;
            // Reuses the recycled row when one is given and inflates item_char only when it is
            // not.
            if (row==null) {
                adapterInflater = getLayoutInflater( );
                row = adapterInflater.inflate(R.layout.item_char, parent, false); }

            tvName=(TextView) row.findViewById(R.id.textView61);
            tvSubmit=(TextView) row.findViewById(R.id.textView62);
            mainId = Integer.parseInt(charsListAdapter.get(position).get("MAIN_ID"));

            if (charsListAdapter.size()>0){
                tvName.setText(charsListAdapter.get(position).get("COLUMN_CHARNAME"));
                // With a positive test count the subtitle joins the labels and values, e.g. count
                // "3", good "2", bad "1" gives stTestNumb + " 3, " + stProgress + " 2 / 1"; a zero
                // count shows stNoTests.
                if (Integer.parseInt(charsListAdapter.get(position).get("COLUMN_CHARNAME_TESTNUMS"))>0) {
                    stTvSubmit = stTestNumb + " " +
                            charsListAdapter.get(position).get("COLUMN_CHARNAME_TESTNUMS") + ", " +
                            stProgress + " " +
                            charsListAdapter.get(position).get("COLUMN_CHARNAME_GOOD_PROGRESS") + " / " +
                            charsListAdapter.get(position).get("COLUMN_CHARNAME_BAD_PROGRESS");
                    tvSubmit.setText(stTvSubmit);
                    }
                else tvSubmit.setText(stNoTests);
            }

            // A new drawable per row, because views that share one drawable instance do not keep
            // separate bounds.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(lineWidth, resTextColor);
            gradientDrawable.setCornerRadius(cornerRadius);
            // Colours are applied only when a colour row exists; otherwise the row keeps its
            // inflated styling.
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
}
