/*
 * Main menu screen. On creation it loads label strings, binds eight menu buttons by id and hides
 * the eighth when a stored preference flag is true. It then paints the background, title and
 * buttons from the first row of a colour configuration read through DB_settings. Menu handlers
 * open other screens, end the process, or build a themed link dialog from one shared layout. The
 * colour image and the buy handler start screens for a result; on return the theme is reapplied
 * and the activity is recreated.
 */
package ru.mimera.polynomial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends Activity {

    /**
     * Reused by the navigation handlers and the colour image listener; each one overwrites it with
     * a fresh Intent before starting the next screen.
     */
    Intent intent;

    Context context;
    DB_settings dbs;
    ArrayList<HashMap<String,String>> colorConfig;

    /**
     * Filled in onCreate so that index i holds the view whose id is resButton[i]. Index 5 gets the
     * "other" label, index 6 the rate label, and index 7 is the one the preference flag hides.
     */
    Button [] button = new Button[8];
    int [] resButton = {R.id.button, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button16,
            R.id.button17, R.id.button18};

    ///////////////  Backgrounds  //////////////
    LinearLayout backLayout;
    /**
     * Colours parsed from the configuration row as packed int colour values; they stay at Java's
     * default 0 while the configuration is empty.
     */
    int resTextColor;
    int resTopColor;
    int resBotColor;
    /**
     * Read from integer resources and passed straight to GradientDrawable, whose stroke width and
     * corner radius are in pixels.
     */
    int corner_radius;
    int line_width;
    GradientDrawable gradientDrawable;
    ///////////////////////////////////////////

    //////////////////////  Color config param  ///////////////////
    TextView tvTitle;
    ImageView colorButton;
    ////////////////////////////////////////////////////////////////

    /////////////////// Link_way_dialog_param //////////////////////
    AlertDialog.Builder link_dialog;
    /**
     * These point at the views of the dialog built most recently. dialogThemeUpdater styles
     * whatever they refer to, so they must be assigned before it is called.
     */
    View dialogView;
    LayoutInflater inflater;
    String stGoTitle;
    String stGo;
    String stRateTitle;
    String stRate;
    String stCancel;
    String stOther;
    String stRateBut;
    Button dialogGo;
    Button dialogCancel;
    TextView tvDialogTitle;
    ////////////////////////////////////////////////////////////////

    private SharedPreferences mSetting;
    // Флаг блокировки в ручную опции
    boolean openedZone;
    /**
     * Name of the preference file and key of the boolean flag read in onCreate; a missing key
     * reads as false.
     */
    final String APP_PREFERENCE = "mysetting";               // как имя файла настроек
    final String APP_PREFERENCE_CHECK = "check";            // для считывания настройки



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Kept so the anonymous listeners below can build Intents and dialogs through a plain
        // field.
        context = this;
        dbs = new DB_settings(context);

        stGoTitle = getString(R.string.dialog_advt_title);
        stGo = getString(R.string.dialog_advt_on);

        stRateTitle = getString(R.string.dialog_rate_title);
        stRate = getString(R.string.dialog_rate_on);
        stCancel = getString(R.string.cancel);
        // Each label is wrapped with one HTML-entity character on both sides; Html.fromHtml turns
        // the entity into that character, and string concatenation keeps only its text.
        stOther = Html.fromHtml("&#128508;")
                +getString(R.string.other)+Html.fromHtml("&#128508;");
        stRateBut = Html.fromHtml("&#127775;")
                + stRate +Html.fromHtml("&#127775;");

        line_width = getResources().getInteger(R.integer.line_width);
        corner_radius = getResources().getInteger(R.integer.corner_radius);

        backLayout = (LinearLayout) findViewById(R.id.backLayout_main);
        tvTitle = (TextView) findViewById(R.id.textView);

        // The loop bound 8 must match the lengths of both button and resButton.
        for(int i=0; i<8; i++){
            button[i] = (Button) findViewById(resButton[i]);
        }

        button[5].setText(stOther);
        button[6].setText(stRateBut);
        colorButton = (ImageView) findViewById(R.id.imageView);

        /////////// Блок работы с настройками ///////////////
        mSetting = getSharedPreferences(APP_PREFERENCE, Context.MODE_PRIVATE);


        // получаем значение флага из преференсов
        openedZone = mSetting.getBoolean(APP_PREFERENCE_CHECK, false);

        // GONE also removes the button's space from the layout, so the other buttons close up. The
        // flag is read only here, so a change shows on the next onCreate.
        if (openedZone){    // У купивших прятать кнопку
            button[7].setVisibility(View.GONE);

        }else button[7].setVisibility(View.VISIBLE);

        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent = new Intent(context, Activity_color_list.class);
                // Request code 1 is shared with onClickBuy; onActivityResult does not check it.
                startActivityForResult(intent,1);
            }
        });

        // Runs after every view is bound, because it colours tvTitle, backLayout and each entry of
        // button.
        ThemeUpdater(); //initialized theme colors drawable
    }

    //----------- Обновление темы и цветов интерфейса ---------------------------------
    public void ThemeUpdater(){

        colorConfig = dbs.getColorConfig();

        // Only the first row is used; with no rows nothing is recoloured and the views keep the
        // layout's own styling.
        if(colorConfig.size()>0) {

            // Stored values are decimal strings of int colours. A value that is not an integer, or
            // a missing key giving null, makes parseInt throw NumberFormatException.
            resTopColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TOP"));

            resBotColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_BOTTOM"));

            resTextColor = Integer.parseInt(colorConfig.get(0).get("CONFIG_COLOR_TEXT"));

            tvTitle.setTextColor(resTextColor);

            gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[] {resTopColor, resBotColor});

            // setBackground(Drawable) exists from API 16; older devices get only the flat top
            // colour.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                backLayout.setBackground(gradientDrawable);
            }
            else {
                backLayout.setBackgroundColor(resTopColor);
            }

            for(int i=0; i<8; i++){

                // Each button gets a fresh drawable, because one Drawable instance holds a single
                // set of bounds. BOTTOM_TOP with the same array puts resTopColor at the bottom, so
                // the buttons show the background gradient upside down: light over dark becomes
                // dark over light.
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                        new int[] {resTopColor, resBotColor});
                gradientDrawable.setStroke(line_width,resTextColor);
                gradientDrawable.setCornerRadius(corner_radius);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    button[i].setBackground(gradientDrawable);
                }
                else {
                    // Before API 16 the buttons take the bottom colour, while the layout falls
                    // back to the top colour.
                    button[i].setBackgroundColor(resBotColor);
                }
                button[i].setTextColor(resTextColor);

            }
        }
    }
    //---------------------------------------------------------------------------------


    //----- Обработчик нажатия разделов меню
    public void onClickLearn(View v){
        intent = new Intent(context,Activity_theory_menu.class);
        startActivity(intent);
    }

    public void onClickTrain(View v){
        intent = new Intent(context,Activity_practice_menu.class);
        startActivity(intent);
    }

    public void onClickTest(View v){
        intent = new Intent(context, Activity_test_players_list.class);
        startActivity(intent);
    }

    public void onClickStat(View v){
        intent = new Intent(context,Activity_stat_players_list.class);
        startActivity(intent);
    }

    public void onClickExit(View v){
        // Ends the whole process with status 0 instead of finishing this activity, so the back
        // stack is not unwound.
        System.exit(0);
    }

    //--  Dialog link to GooglePlay on Others -----------------
    public void onClickOthers(View v) {
        // A new builder and a freshly inflated view on each tap, so no dialog view is reused
        // between openings; the dialog fields are overwritten here.
        link_dialog = new AlertDialog.Builder(context);

        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.dialog_link, null);

        tvDialogTitle = (TextView)dialogView.findViewById(R.id.id_tv_dialog_title);
        dialogGo = (Button)dialogView.findViewById(R.id.button14);
        dialogCancel = (Button)dialogView.findViewById(R.id.button13);

        tvDialogTitle.setText(stGoTitle);
        dialogGo.setText(stGo);

        // colorConfig was set by ThemeUpdater in onCreate; with no rows the dialog keeps the look
        // defined in its layout.
        if(colorConfig.size()>0){

            dialogThemeUpdater();
        }

        link_dialog
                .setView(dialogView);

        // A back press or a tap outside the dialog may dismiss it.
        link_dialog.setCancelable(true);
        //create alert dialog
        final AlertDialog dialog01 = link_dialog.create();
        //show alert dialog
        dialog01.show();

        // Listeners are attached after show(); clicks arrive later on the same UI thread, so none
        // are missed.
        dialogGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with ACTION_VIEW, so the system picks an installed app that handles
                // https links.
                String url = "https://play.google.com/store/apps/dev?id=DEVELOPER_ID&hl=ru";
                Uri address = Uri.parse(url);
                Intent openlinkIntent = new Intent(Intent.ACTION_VIEW, address);
                startActivity(openlinkIntent);

                // Closing after the link starts means the menu is shown without the dialog on
                // return.
                dialog01.cancel();
            }
        });

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog01.cancel();
            }
        });

    }
    //----------------------------------------------------------------

    //--  Dialog link to GooglePlay on Rate ----------------
    public void onClickRate(View v){
        link_dialog = new AlertDialog.Builder(context);

        inflater = getLayoutInflater();
        dialogView = inflater.inflate(R.layout.dialog_link, null);

        tvDialogTitle = (TextView)dialogView.findViewById(R.id.id_tv_dialog_title);
        dialogGo = (Button)dialogView.findViewById(R.id.button14);
        dialogCancel = (Button)dialogView.findViewById(R.id.button13);

        // Same layout and styling as onClickOthers; only the title and the go button text differ.
        tvDialogTitle.setText(stRateTitle);
        dialogGo.setText(stRate);

        if(colorConfig.size()>0){

            dialogThemeUpdater();
        }


        link_dialog
                .setView(dialogView);

        link_dialog.setCancelable(true);
        //create alert dialog
        final AlertDialog dialog02 = link_dialog.create();
        //show alert dialog
        dialog02.show();

        dialogGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);

                // The market scheme is served by the Play Store app. With no handler installed
                // nothing opens and the dialog just closes.
                intent.setData(Uri.parse("market://details?id=ru.mimera.polynomial"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // no store app on this device
                }

                dialog02.cancel();
            }
        });

        dialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog02.cancel();
            }
        });
    }
    //----------------------------------------------------------------

    public void onClickBuy(View v){
        intent = new Intent(context,Activity_bill_menu.class);
        // Uses the same request code 1 as the colour screen. On return onActivityResult recreates
        // this activity, which re-reads the preference flag and so can hide the eighth button.
        startActivityForResult(intent,1);

    }

    /**
     * Styles the dialog views referenced by the fields, so the caller must inflate and look them
     * up first. The colours come from the last ThemeUpdater run.
     */
    public void dialogThemeUpdater(){

        tvDialogTitle.setTextColor(resTextColor);

        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[] {resTopColor, resBotColor});
        gradientDrawable.setStroke(line_width,resTextColor);
        gradientDrawable.setCornerRadius(corner_radius);

        // Repeats the caller's check, but only the dialog background depends on it; the button
        // styling below runs regardless.
        if(colorConfig.size()>0) {

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                dialogView.setBackground(gradientDrawable);
            }
            else {
                dialogView.setBackgroundColor(resBotColor);
            }
        }

        // Reversed orientation, matching the menu buttons.
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
                new int[] {resTopColor, resBotColor});
        gradientDrawable.setStroke(line_width,resTextColor);
        gradientDrawable.setCornerRadius(corner_radius);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            dialogGo.setBackground(gradientDrawable);
            // The cancel button gets its own copy built from the same constant state, because one
            // drawable should not back two views. The copy shares colours, stroke and radius.
            dialogCancel.setBackground(gradientDrawable.getConstantState().newDrawable());
        }
        else {
            dialogGo.setBackgroundColor(resBotColor);
            dialogCancel.setBackgroundColor(resBotColor);
        }


        dialogGo.setTextColor(resTextColor);
        dialogCancel.setTextColor(resTextColor);
    }

    //ставит цветные стили на слой после его былта вновь открыт из выбора темы.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs on every return, whatever the request or result code. recreate then rebuilds the
        // activity, and its onCreate runs ThemeUpdater again with the current configuration.
        ThemeUpdater();
        recreate(); // Эта функция сбрасывает активити и создает его заново.
    }

}
