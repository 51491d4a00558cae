/*
 * Drives AppLauncher's group-entry methods from the launcher screen that
 * MainActivityTest.startLauncher opens, naming each entry by its title string from resources.
 * Activity starts are read from the shadow activity's queue of started intents. For dialog
 * entries, the test inspects the latest dialog Robolectric recorded: the number of items in its
 * list and what its buttons do.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import com.ralverel.app.BrowserActivity;
import com.ralverel.app.DonationListActivity;
import com.ralverel.app.MainActivityTest;
import com.ralverel.app.dome.DomeActivity;
import com.ralverel.app.yellow.YellowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class AppLauncherTest {

    @Test
    public void aKnownEntryOpensItsScreenAndAnUnknownOneDoesNothing() throws Exception {
        Activity activity = MainActivityTest.startLauncher();
        // The title is read from resources, so the test passes exactly the string the launcher
        // compares against.
        AppLauncher.openFirstGroupEntry(activity, activity.getString(R.string.捐赠榜单));
        // getNextStartedActivity removes the oldest started intent, so each assertion uses up one
        // start.
        assertEquals(DonationListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Parallel arrays: the title at index i should open the screen at index i.
        int[] titles = {R.string.app_name, R.string.视频直播, R.string.演示};
        Class<?>[] screens = {BrowserActivity.class, YellowActivity.class, DomeActivity.class};
        for (int i = 0; i < titles.length; i++) {
            AppLauncher.openSecondGroupEntry(activity, activity.getString(titles[i]));
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        AppLauncher.openEighthGroupEntry(activity, "不存在的功能");
        AppLauncher.openThirdGroupEntry(activity, "");
        // The loop above used up every earlier start, so a null here shows that the unknown title
        // and the empty title started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theVibrationEntryStartsAndStopsTheVibrator() throws Exception {
        Activity activity = MainActivityTest.startLauncher();
        AppLauncher.openFourthGroupEntry(activity, activity.getString(R.string.手机震动));
        // The vibration entry opens a dialog instead of vibrating straight away.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertFalse(vibrator.isVibrating());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(vibrator.isVibrating());
        // In the Vibrator API, a repeat index of 0 replays the pattern from its start until the
        // vibration is cancelled.
        assertEquals(0, vibrator.getRepeat());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(vibrator.isCancelled());
        // The negative button stops the vibration but leaves the dialog open.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theRootEntriesListTheirHiddenCommands() throws Exception {
        Activity activity = MainActivityTest.startLauncher();
        // Each pair is an entry title and the number of commands its dialog should list.
        int[][] dialogs = {{R.string.Root命令一, 6}, {R.string.Root命令二, 4}};
        for (int[] kind : dialogs) {
            AppLauncher.openFifthGroupEntry(activity, activity.getString(kind[0]));
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(kind[1], dialog.getListView().getAdapter().getCount());
            // nothing chosen: the positive button runs no command
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The dialog is dismissed through the main looper, so the looper is idled before
            // isShowing is checked.
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
        }
        AppLauncher.openSixthGroupEntry(activity, activity.getString(R.string.Root工具一));
        assertEquals(7, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
        AppLauncher.openSixthGroupEntry(activity, activity.getString(R.string.Root工具二));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The second Root tool shows a dialog that has no list.
        assertNull(((AlertDialog) ShadowDialog.getLatestDialog()).getListView());
        AppLauncher.openSixthGroupEntry(activity, activity.getString(R.string.Root工具三));
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }
}
