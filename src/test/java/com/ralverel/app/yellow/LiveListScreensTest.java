package com.ralverel.app.yellow;

import static com.ralverel.app.WebScreens.awaitAnswers;
import static com.ralverel.app.WebScreens.open;
import static com.ralverel.app.WebScreens.stopsAtTheLoadingDialog;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The remote content list and the live-room list. */
@RunWith(RobolectricTestRunner.class)
public class LiveListScreensTest {

    /**
     * The list is fetched from a hidden address: the request fails, the failed answer cannot be
     * decoded, and the code's own error path shows the error in its copy dialog; no list appears.
     */
    @Test
    public void contentListShowsTheFailedRequestInItsCopyDialog() throws Exception {
        YellowActivity activity = open(YellowActivity.class);
        awaitAnswers();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(android.R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().startsWith("java.lang.NullPointerException"));
        assertNull(activity.rv2.getAdapter());
    }

    @Test
    public void liveRoomsStopOnOpenAtTheLoadingDialog() {
        Intent intent = new Intent().putExtra("", "平台").putExtra("", "http://127.0.0.1:9/rooms");
        stopsAtTheLoadingDialog(() -> Robolectric.buildActivity(ZhiboActivity.class, intent).setup());
    }
}
