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

import com.ralverel.app.DonationListActivity;
import com.ralverel.app.MainActivity;
import com.ralverel.app.MainActivityTest;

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
        AppLauncher.openFirstGroupEntry(activity, activity.getString(R.string.捐赠榜单));
        assertEquals(DonationListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        AppLauncher.openEighthGroupEntry(activity, "不存在的功能");
        AppLauncher.openThirdGroupEntry(activity, "");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theVibrationEntryStartsAndStopsTheVibrator() throws Exception {
        Activity activity = MainActivityTest.startLauncher();
        AlertDialog dialog = MainActivity.showVibrationDialog(activity);
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertFalse(vibrator.isVibrating());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(vibrator.isVibrating());
        assertEquals(0, vibrator.getRepeat());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(vibrator.isCancelled());
        assertTrue(dialog.isShowing());
    }

    @Test
    public void theRootEntriesListTheirHiddenCommands() throws Exception {
        Activity activity = MainActivityTest.startLauncher();
        int[][] dialogs = {{0, 6}, {1, 4}};
        for (int[] kind : dialogs) {
            MainActivity.showRootDialog(activity, kind[0]);
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals(kind[1], dialog.getListView().getAdapter().getCount());
            // nothing chosen: the positive button runs no command
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
        }
        MainActivity.showToolDialog(activity, 0);
        assertEquals(7, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
        MainActivity.showToolDialog(activity, 2);
        assertEquals(2, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter().getCount());
    }
}
