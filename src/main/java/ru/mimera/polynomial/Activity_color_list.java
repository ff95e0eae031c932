/*
 * Lists the colour themes in THEMES and saves the one the user taps. onCreate builds the screen,
 * shows or hides the banner based on the stored purchase flag, and paints the title and back
 * button from the current config through ThemeUpdater. ThemesAdapter draws one row per theme in
 * that theme's own colours. A tap writes all six colours of the chosen row through DB_settings,
 * sets RESULT_OK and finishes.
 */
package ru.mimera.polynomial;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * List of colour themes. Tapping one stores its six colours as the colour config and returns to
 * the caller, which recreates itself in that theme. Back leaves the config as it was.
 */
public class Activity_color_list extends Activity {

    /**
     * Each theme: top, bottom, text, neutral marker, good marker, bad marker (DB_settings.COLOR_KEYS
     * order). Names come from the string array theme_names in the same order.
     */
    static final int[][] THEMES = {
            {0xFFE3F2FD, 0xFF90CAF9, 0xFF0D47A1, 0xFF1E88E5, 0xFF2E7D32, 0xFFC62828},
            {0xFFE8F5E9, 0xFFA5D6A7, 0xFF1B5E20, 0xFF00838F, 0xFF1565C0, 0xFFB71C1C},
            {0xFF37474F, 0xFF000000, 0xFFECEFF1, 0xFF4FC3F7, 0xFF69F0AE, 0xFFFF5252},
            {0xFFFFF3E0, 0xFFFFAB91, 0xFF3E2723, 0xFF6A1B9A, 0xFF2E7D32, 0xFFD50000}
    };

    Context context;
    DB_settings dbs;
    ArrayList<HashMap<String, String>> colorConfig;
    RelativeLayout backLayout;
    TextView tvTitle;
    Button btBack;
    ListView listView;
    /**
     * Indexed by list position, so theme_names needs at least THEMES.length entries, in the same
     * order as THEMES.
     */
    String[] stThemeNames;
    GradientDrawable gradientDrawable;
    int resTopColor, resBotColor, resTextColor, line_width, corner_radius;

    private SharedPreferences mSetting;
    final String APP_PREFERENCE = "mysetting";
    final String APP_PREFERENCE_CHECK = "check";
    boolean openedZone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_list);
        context = this;
        dbs = new DB_settings(context);

        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);
        stThemeNames = getResources().getStringArray(R.array.theme_names);

        backLayout = (RelativeLayout) findViewById(R.id.backLayout_color_list);
        tvTitle = (TextView) findViewById(R.id.textView_color_58);
        btBack = (Button) findViewById(R.id.button_color_43);
        listView = (ListView) findViewById(R.id.id_color_listView);

        mSetting = getSharedPreferences(APP_PREFERENCE, MODE_PRIVATE);
        // This uses the same preference file and key as the purchase screen, so a completed
        // purchase hides this banner too.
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

        // Called before the adapter is set. The adapter later reuses line_width and corner_radius,
        // which are read above.
        ThemeUpdater();

        listView.setAdapter(new ThemesAdapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list position indexes THEMES directly; for example, tapping the third row
                // stores THEMES[2]. updateColorConfig replaces any earlier row, so the config
                // never holds more than one.
                dbs.updateColorConfig(THEMES[position]);
                // RESULT_OK is set only here, so only an actual choice reports success to the
                // caller.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    public void ThemeUpdater() {
        colorConfig = dbs.getColorConfig();
        // With no stored config, the title and back button keep the colours from the layout.
        if (colorConfig.size() > 0) {
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));
            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));
            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));
            tvTitle.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{resTopColor, resBotColor});
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) backLayout.setBackground(gradientDrawable);
            else backLayout.setBackgroundColor(resTopColor);

            // The back button uses the reversed gradient direction, a text-coloured outline and
            // rounded corners, matching the buttons on the purchase screen.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{resTopColor, resBotColor});
            gradientDrawable.setStroke(line_width, resTextColor);
            gradientDrawable.setCornerRadius(corner_radius);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) btBack.setBackground(gradientDrawable);
            else btBack.setBackgroundColor(resBotColor);
            btBack.setTextColor(resTextColor);
        }
    }

    public void onBack(View v) {
        // The config is not touched, and with no setResult the caller receives RESULT_CANCELED.
        finish();
    }

    /**
     * Draws each theme's row in that theme's own gradient and text colour.
     */
    class ThemesAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The row count comes from THEMES, not from theme_names.
            return THEMES.length;
        }

        @Override
        public Object getItem(int position) {
            // The item is just its position, boxed; the click handler never reads it.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // A row is inflated only when no recycled one is passed in. Every text and colour is
            // set again below, so a recycled row keeps nothing from the theme it showed before.
            if (row == null) {
                LayoutInflater adapterInflater = getLayoutInflater();
                row = adapterInflater.inflate(R.layout.item_char, parent, false);
            }
            TextView tvName = (TextView) row.findViewById(R.id.textView61);
            TextView tvSubmit = (TextView) row.findViewById(R.id.textView62);
            // Rows use theme[0] and theme[1] for the gradient and theme[2] for text and outline;
            // the three marker colours are not shown in the list.
            int[] theme = THEMES[position];
            tvName.setText(stThemeNames[position]);
            tvSubmit.setText(R.string.color_sample);
            tvName.setTextColor(theme[2]);
            tvSubmit.setTextColor(theme[2]);

            // Each row gets its own drawable because each row has different colours.
            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                    new int[]{theme[0], theme[1]});
            gradientDrawable.setStroke(line_width, theme[2]);
            gradientDrawable.setCornerRadius(corner_radius);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) row.setBackground(gradientDrawable);
            else row.setBackgroundColor(theme[1]);
            return row;
        }
    }
}
