/*
 * Runs the launcher screen, with a toolbar holding search and favourites buttons and three tab
 * views that swap fragments in R.id.container. The listener classes call the public static
 * methods, and most of these forward to private instance methods. showTab is the single place that
 * changes the selected tab and the fragment, so the two always move together. The static dialog
 * builders take only a Context. They take their titles, items and messages from StringDecryptor
 * and hand the OK button to a listener class together with the same kind number, so the listener
 * can tell which dialog it serves.
 */
package com.ralverel.app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import cn.zyl.lyzyl.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.ralverel.app.fragment.Home1Fragment;
import com.ralverel.app.fragment.Home2Fragment;
import com.ralverel.app.fragment.Home3Fragment;

import app.listeners.ActivityClickListener2;
import app.listeners.ActivityClickListener3;
import app.listeners.ContextIntentClickListener;
import app.listeners.DialogClickRouter;
import app.listeners.MainActivityClickListener;
import app.listeners.MainActivityClickListener2;
import app.listeners.StringDecryptor;
import app.ui.RootCheckClickListener;
import app.ui.ToolDialogClickListener;

/**
 * The launcher screen: the app's title bar with search and favourites, over three tabs — home
 * (Home1Fragment), the tool menu (Home2Fragment, shown first) and settings (Home3Fragment).
 */
public class MainActivity extends AppCompatActivity {

    public Toolbar toolbar;
    private View tabHome;
    private View tabMenu;
    private View tabSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        findViewById(R.id.search).setOnClickListener(new MainActivityClickListener(this, 0));
        findViewById(R.id.collect).setOnClickListener(new MainActivityClickListener(this, 1));
        tabHome = findViewById(R.id.tab_home);
        tabMenu = findViewById(R.id.tab_menu);
        tabSettings = findViewById(R.id.tab_settings);
        tabMenu.setOnClickListener(new MainActivityClickListener2(this, 0));
        tabSettings.setOnClickListener(new MainActivityClickListener2(this, 1));
        tabHome.setOnClickListener(new MainActivityClickListener2(this, 2));
        // On recreation the fragment manager restores the fragment already in the container, so
        // the menu tab is installed only on a fresh start.
        if (savedInstanceState == null) {
            showTab(Home2Fragment.newInstance(), tabMenu);
        }
    }

    /**
     * Compares by identity, so exactly the passed tab is marked selected and the other two are
     * cleared. replace() drops whatever the container held. commit() applies the change later on
     * the main thread, and it throws if the activity's state has already been saved.
     */
    private void showTab(Fragment fragment, View tab) {
        tabHome.setSelected(tab == tabHome);
        tabMenu.setSelected(tab == tabMenu);
        tabSettings.setSelected(tab == tabSettings);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    // Tabs (MainActivityClickListener2: 0 menu, 1 settings, any other value home)
    public static void onMenuClick(MainActivity activity, View view) {
        // Each click builds a new fragment, even when that tab is already showing. The menu tab
        // uses newInstance, the other two tabs use their constructors.
        activity.showTab(Home2Fragment.newInstance(), activity.tabMenu);
    }

    public static void onSettingsClick(MainActivity activity, View view) {
        activity.showTab(new Home3Fragment(), activity.tabSettings);
    }

    public static void onHomeClick(MainActivity activity, View view) {
        activity.showTab(new Home1Fragment(), activity.tabHome);
    }

    // Title bar actions (MainActivityClickListener 0/1/other, MainClickListener 0/other)
    public static void openSearch(MainActivity activity, View view) {
        activity.openSearch(view);
    }

    public static void openCollect(MainActivity activity, View view) {
        activity.openCollect(view);
    }

    private void openSearch(View view) {
        startActivity(new Intent(this, SearchActivity.class));
    }

    private void openCollect(View view) {
        startActivity(new Intent(this, CollectActivity.class));
    }

    // Dialog buttons (DialogShowListener2 / ContextIntentClickListener kind 0, DialogClickRouter,
    // RootCheckClickListener kind 2)
    public static void onDialogShow(MainActivity activity, AlertDialog dialog, DialogInterface dialogInterface) {
        activity.setupDialogButtons(dialog, dialogInterface);
    }

    /**
     * getButton only returns buttons after the dialog is shown, hence the on-show hook. Setting a
     * View listener replaces AlertDialog's own handler, so the dialog stays open until the
     * listener dismisses it.
     */
    private void setupDialogButtons(AlertDialog dialog, DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ContextIntentClickListener(this, dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ContextIntentClickListener(this, dialog));
    }

    public static void closeDialog(MainActivity activity, AlertDialog dialog, View view) {
        activity.closeDialog(dialog, view);
    }

    private void closeDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Does nothing, but a builder-set button still closes its dialog after this runs.
     */
    public static void ignoreDialogClick(DialogInterface dialog, int which) {
        ignoreDialog(dialog, which);
    }

    private static void ignoreDialog(DialogInterface dialog, int which) {
    }

    public static void dismissDialog(MainActivity activity, DialogInterface dialog, int which) {
        activity.dismissDialog(dialog, which);
    }

    private void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    // Home entries that open a dialog rather than a screen (for app.ui.AppLauncher). Their titles,
    // list items and commands are hidden strings.

    /** Root-command list of RootCheckClickListener kind 0 (six commands) or 1 (four). */
    public static void showRootDialog(Context context, int kind) {
        // Any kind other than 0 gets the four-item list.
        CharSequence[] items = kind == 0
                ? new CharSequence[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")}
                : new CharSequence[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                        StringDecryptor.decrypt("")};
        // A checked item of -1 starts the list with nothing selected. The null listener means a
        // choice only marks the row and does not close the dialog.
        new MaterialAlertDialogBuilder(context)
                .setTitle(StringDecryptor.decrypt(""))
                .setSingleChoiceItems(items, -1, null)
                .setPositiveButton(R.string.确定, new RootCheckClickListener(context, kind))
                .setNegativeButton(R.string.取消, DialogClickRouter.mainListener)
                .show();
    }

    /**
     * ToolDialogClickListener's dialogs: kind 0 a root-command list (seven commands), kind 1 one
     * root command to confirm, kind 2 a list of two background jobs.
     */
    public static void showToolDialog(Context context, int kind) {
        // The parts shared by every kind come first, then the body depends on kind; any kind other
        // than 0 or 1 gets the two-item list.
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setTitle(StringDecryptor.decrypt(""))
                .setPositiveButton(R.string.确定, new ToolDialogClickListener(context, kind))
                .setNegativeButton(R.string.取消, DialogClickRouter.mainListener);
        if (kind == 0) {
            builder.setSingleChoiceItems(new CharSequence[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""), StringDecryptor.decrypt("")}, -1, null);
        } else if (kind == 1) {
            builder.setMessage(StringDecryptor.decrypt(""));
        } else {
            builder.setSingleChoiceItems(new CharSequence[]{StringDecryptor.decrypt(""), StringDecryptor.decrypt("")}, -1, null);
        }
        builder.show();
    }

    /** The vibration entry: OK starts the repeating pattern (ActivityClickListener2), Cancel stops it (3). */
    public static AlertDialog showVibrationDialog(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // The buttons are created with null listeners so that they exist. They are rewired after
        // show(), because getButton returns null before the dialog is shown. The replaced handlers
        // keep the dialog open on OK and Cancel, so the caller gets it back to close it later.
        AlertDialog dialog = new MaterialAlertDialogBuilder(context)
                .setTitle(StringDecryptor.decrypt(""))
                .setPositiveButton(R.string.确定, null)
                .setNegativeButton(R.string.取消, null)
                .create();
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ActivityClickListener2(vibrator));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new ActivityClickListener3(vibrator));
        return dialog;
    }
}
