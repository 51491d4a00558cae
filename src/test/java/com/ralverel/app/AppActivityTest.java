/*
 * Drives AppActivity's app list against fake packages installed into Robolectric's package
 * manager. It checks which apps appear and in what order, then taps each row action through its
 * dialog: open, details and copy name. Each action is checked by the next started intent, the
 * clipboard, or a message found on screen. The helpers are package-private and read rows through
 * WifiActivityTest.row and shown text through LedActivityTest.shows.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.provider.Settings;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * Registers a package whose label is the given nonLocalizedLabel, with the given flags, such
     * as FLAG_SYSTEM. The package has no launcher activity unless one is added separately.
     */
    static void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * Reads the name text of every adapter position in adapter order, so the order assertions
     * below depend on this list's order.
     */
    static List<String> names(AppActivity activity) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < activity.rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) WifiActivityTest.row(activity.rv, i).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /** Taps the row of the app called label, then the action at index in its dialog. */
    static void act(AppActivity activity, String label, int index) {
        // Finds the row at the index of label in the names shown now, so label must be in the
        // list.
        WifiActivityTest.row(activity.rv, names(activity).indexOf(label)).performClick();
        // The latest dialog is the one the row click just opened, and its list view holds the
        // actions.
        ListView actions = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // performItemClick needs a child view, so one is built from the adapter; index serves as
        // both position and id.
        actions.performItemClick(actions.getAdapter().getView(index, null, actions), index, index);
    }

    @Test
    public void aRowOpensTheAppShowsItsDetailsOrCopiesItsName() {
        install("com.example.notes", "Notes", 0);
        install("com.example.widget", "Clock widget", 0);
        // FLAG_SYSTEM marks this package as a system app, which the list is expected to leave out.
        install("com.example.system", "System UI", ApplicationInfo.FLAG_SYSTEM);
        ComponentName notesMain = new ComponentName("com.example.notes", "com.example.notes.Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(notesMain);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Only Notes gets a MAIN and LAUNCHER activity. The widget package has none, which is the
        // failing case checked at the end.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(notesMain, launcher);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppActivity.class);
        // setup runs the activity through create, start and resume, so the list is filled before
        // it is read.
        AppActivity activity = Robolectric.buildActivity(AppActivity.class, intent).setup().get();

        List<String> names = names(activity);
        // Clock widget comes before Notes, which is consistent with sorting by label.
        assertTrue(names.indexOf("Clock widget") < names.indexOf("Notes"));
        assertTrue(!names.contains("System UI"));

        act(activity, "Notes", 0); // open
        // Opening starts the package's launcher component.
        assertEquals(notesMain, shadowOf(activity).getNextStartedActivity().getComponent());
        act(activity, "Notes", 1); // details
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details screen gets the package as a package: URI.
        assertEquals("package:com.example.notes", details.getDataString());
        act(activity, "Notes", 2); // copy the package name
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The package name is copied, not the label.
        assertEquals("com.example.notes", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(LedActivityTest.shows(activity, activity.getString(R.string.复制成功)));

        // A package with no launcher activity starts nothing and shows a message instead.
        act(activity, "Clock widget", 0); // nothing to open
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(LedActivityTest.shows(activity, activity.getString(R.string.无法打开该应用)));
    }
}
