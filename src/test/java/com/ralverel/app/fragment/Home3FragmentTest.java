/*
 * Opens the launcher, switches to the settings tab, and clicks each donation chip in the
 * AutoFlowLayout in order. The first chip only starts DonationListActivity. The next three each
 * open a dialog sized from the screen width and start nothing. Finally, the Intent that was
 * captured is used to build the ranking screen, to show that it fails at the loading dialog.
 */
package com.ralverel.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import cn.zyl.lyzyl.R;

import com.ralverel.app.DonationListActivity;
import com.ralverel.app.MainActivityTest;
import com.ralverel.app.widget.AutoFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The settings tab's donation chips. */
@RunWith(RobolectricTestRunner.class)
public class Home3FragmentTest {

    @Test
    public void aDonationChipOpensTheRankingOrItsPaymentDialog() throws Exception {
        Activity activity = MainActivityTest.startLauncher();
        activity.findViewById(R.id.tab_settings).performClick();
        ShadowLooper.idleMainLooper();
        AutoFlowLayout flow = activity.findViewById(R.id.flow);

        // Chip 0 must start an activity and show no dialog, so the dialog checks below belong only
        // to chips 1 to 3.
        flow.getChildAt(0).performClick();   // 捐赠榜单
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DonationListActivity.class.getName(), started.getComponent().getClassName());
        assertNull(ShadowDialog.getLatestDialog());

        for (int i = 1; i < 4; i++) {        // 支付宝, QQ, 微信
            flow.getChildAt(i).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertNotNull(dialog.findViewById(R.id.tp1));
            // The width is divided before it is multiplied, so the remainder is cut first: a
            // 1080-pixel screen gives 108 * 8 = 864.
            assertEquals(activity.getResources().getDisplayMetrics().widthPixels / 10 * 8,
                    dialog.getWindow().getAttributes().width);
            dialog.dismiss();
        }
        // Each payment dialog is dismissed before the next click, and no chip after the first may
        // start an activity. The ranking Intent is kept so it can be built on its own below.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The ranking asks for its list behind the loading dialog, whose colour is hidden.
        assertThrows(StringIndexOutOfBoundsException.class,
                () -> Robolectric.buildActivity(DonationListActivity.class, started).setup());
    }
}
