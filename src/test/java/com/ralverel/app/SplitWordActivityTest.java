/*
 * A Robolectric test for SplitWordActivity: an empty field is refused, and a split opens the
 * result card while the work runs on a worker thread. The test waits for the worker, then idles
 * the main looper, and finds no result text.
 */
package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
import static com.ralverel.app.TextTools.error;
import static com.ralverel.app.TextTools.start;
import static com.ralverel.app.TextTools.text;
import static com.ralverel.app.TextTools.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplitWordActivityTest {

    /** The split runs on a worker that stops at the hidden separator-count key: no result comes. */
    @Test
    public void splitOpensTheCardAndTheWorkerStopsAtTheHiddenPreferenceKey() throws Exception {
        SplitWordActivity activity = start(SplitWordActivity.class);
        // The action here is the fab, not button1 as on the other text screens.
        click(activity, R.id.fab);
        assertEquals(activity.getString(R.string.请输入文本内容), error(activity, R.id.textInputLayout));

        type(activity, R.id.textInputEditText, "好");
        click(activity, R.id.fab);
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        // The sleep gives the worker time to run; the idle that follows lets anything it posted to
        // the main thread be handled.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        assertEquals("", text(activity, R.id.textView));
    }
}
