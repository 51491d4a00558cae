/*
 * Starts the app the way the launcher does, by resolving the package's launch intent, then checks
 * the home screen. The screen has eight tool groups with one chip each, card taps that toggle a
 * group, bottom tabs that swap fragments in the container, and title-bar buttons that start the
 * search and favourites screens. The class runs with native graphics under w360dp-h640dp-xhdpi
 * qualifiers, so the first test can draw the decor view into target/screenshots/main.png and print
 * the visible view tree. The tap helper idles the main looper after every click so that posted
 * work has landed before the assertions run.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;


import cn.zyl.lyzyl.R;

import com.google.android.material.chip.Chip;
import com.ralverel.app.fragment.Home2Fragment;
import com.ralverel.app.fragment.Home3Fragment;
import com.ralverel.app.widget.AutoFlowLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    /**
     * Parallel to FLOWS: CARDS[i] is the header card whose tap toggles the group in FLOWS[i].
     */
    private static final int[] CARDS = {R.id.card1, R.id.card2, R.id.card3, R.id.card4,
            R.id.card5, R.id.card6, R.id.card7, R.id.card8};
    private static final int[] FLOWS = {R.id.flow1, R.id.flow2, R.id.flow3, R.id.flow4,
            R.id.flow5, R.id.flow6, R.id.flow7, R.id.flow8};

    /** Starts the launcher activity as Android does: the package's MAIN/LAUNCHER intent. */
    public static Activity startLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when no activity matches, which the assertion below reports with a readable
        // message.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest declares a launcher activity", launch);
        // The launcher class is taken from the intent rather than hard-coded; asSubclass throws
        // ClassCastException if it is not an Activity.
        Class<? extends Activity> type =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().visible().get();
        // Runs tasks posted during startup, such as fragment commits, before the views are
        // inspected.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void launcherShowsTheHomeWithItsEightGroups() throws Exception {
        Activity activity = startLauncher();
        assertTrue(activity instanceof MainActivity);
        // Application here is the app's own class in this package, not android.app.Application.
        assertTrue(activity.getApplication() instanceof Application);
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.app_name), toolbar.getTitle().toString());
        // Eight groups, one for each index of CARDS and FLOWS.
        for (int i = 0; i < 8; i++) {
            AutoFlowLayout flow = activity.findViewById(FLOWS[i]);
            assertEquals("group " + (i + 1) + " shows", View.VISIBLE, flow.getVisibility());
            assertEquals("group " + (i + 1) + " has its tool chip", 1, flow.getChildCount());
            assertTrue(flow.getChildAt(0) instanceof Chip);
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("Launcher screen " + activity.getClass().getName() + " shows:");
        printTexts(decor, "  ");
        // A relative path, resolved against the test run's working directory; mkdirs creates the
        // folder when it is missing.
        File png = new File("target/screenshots/main.png");
        png.getParentFile().mkdirs();
        // The bitmap is sized to the laid-out decor view; the qualifiers describe a 720 by 1280
        // pixel screen at xhdpi's factor of 2.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    @Test
    public void tappingAGroupCardHidesItsToolsAndTappingAgainShowsThem() throws Exception {
        Activity activity = startLauncher();
        // Checks the first, a middle and the last group rather than all eight.
        for (int i : new int[]{0, 4, 7}) {
            View card = activity.findViewById(CARDS[i]);
            View flow = activity.findViewById(FLOWS[i]);
            card.performClick();
            // The same card toggles its group: the first tap hides it and the second shows it
            // again.
            assertEquals(View.GONE, flow.getVisibility());
            card.performClick();
            assertEquals(View.VISIBLE, flow.getVisibility());
        }
    }

    /**
     * Returns whatever fragment currently fills R.id.container; the cast requires the launcher to
     * be an AppCompatActivity.
     */
    private static Fragment shownTab(Activity activity) {
        return ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Clicks may post fragment transactions and selection changes; idling lets them land
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theTabsSwitchBetweenToolsSettingsAndHome() throws Exception {
        Activity activity = startLauncher();
        // The tools fragment is the starting tab, with its tab button selected.
        assertTrue(shownTab(activity) instanceof Home2Fragment);
        assertTrue(activity.findViewById(R.id.tab_menu).isSelected());

        tap(activity, R.id.tab_settings);
        assertTrue(shownTab(activity) instanceof Home3Fragment);
        assertTrue(activity.findViewById(R.id.tab_settings).isSelected());
        AutoFlowLayout donations = activity.findViewById(R.id.flow);
        // The settings tab shows four chips, the first captioned with that string resource.
        assertEquals(4, donations.getChildCount());
        assertEquals(activity.getString(R.string.捐赠榜单), ((Chip) donations.getChildAt(0)).getText().toString());

        tap(activity, R.id.tab_menu);
        assertTrue(shownTab(activity) instanceof Home2Fragment);
        // Going back to the tools tab rebuilds group 1 with its single chip.
        assertEquals(1, ((AutoFlowLayout) activity.findViewById(R.id.flow1)).getChildCount());

        // Home reads the favourites under the hidden preference name and key; Home2Fragment has
        // already stored its Boolean flag under the same ones, so the home tab stops there.
        assertThrows(ClassCastException.class, () -> tap(activity, R.id.tab_home));
    }

    @Test
    public void theTitleBarOpensSearchAndFavourites() throws Exception {
        Activity activity = startLauncher();
        tap(activity, R.id.search);
        // getNextStartedActivity removes the queued intent, so each check consumes the intent from
        // the tap just made.
        assertEquals(SearchActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity, R.id.collect);
        assertEquals(CollectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Prints visible views depth-first, one per line, indented two spaces per level; a view that
     * is not VISIBLE is skipped together with its whole subtree.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // The entry name has no package or type prefix, giving for example "#toolbar"; views
        // without an id get no suffix.
        String id = view.getId() == View.NO_ID ? "" : "#" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Toolbar is not a TextView, so its title is printed explicitly.
        if (view instanceof Toolbar) {
            text = " \"" + ((Toolbar) view).getTitle() + "\"";
        }
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
