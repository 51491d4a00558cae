/*
 * Checks ClockActivity's time and date text, its keep-screen-on flag, the background after a tap,
 * and that ticks stop once the activity is destroyed. The timer runs on wall-clock time, so the
 * tests sleep for real and then run the main looper to deliver the posted ticks.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import cn.zyl.lyzyl.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {

    @Test
    public void theClockShowsTheTimeAndDateAndTicksEverySecond() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClockActivity.class);
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class, intent).setup().get();
        // The window must carry the FLAG_KEEP_SCREEN_ON bit.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        SimpleDateFormat time = new SimpleDateFormat("HH:mm:ss");
        // EEEE gives the weekday name in the default locale, so the shown text can be compared as
        // a plain string.
        SimpleDateFormat date = new SimpleDateFormat("yyyy-MM-dd EEEE");
        Thread.sleep(1200); // the timer posts a tick each second
        String before = time.format(new Date()) + date.format(new Date());
        ShadowLooper.idleMainLooper();
        String after = time.format(new Date()) + date.format(new Date());
        String shown = activity.tickerView.getText() + activity.textView.getText();
        // The second may roll over between reading and idling, so the shown text may match the
        // time taken before or after the idle.
        assertTrue(shown, shown.equals(before) || shown.equals(after));
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        // After another 1.1 s at least one more tick has landed, so the text must differ.
        assertNotEquals(shown, activity.tickerView.getText() + activity.textView.getText());

        View root = activity.findViewById(R.id.root);
        root.performClick(); // the colour swap animates a property whose name is hidden
        ShadowLooper.idleMainLooper();
        // After the tap the background ends opaque black, with alpha 0xFF.
        assertEquals(0xFF000000, ((ColorDrawable) root.getBackground()).getColor());
    }

    @Test
    public void theClockStopsTickingWhenClosed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClockActivity.class);
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class, intent).setup();
        ClockActivity activity = controller.get();
        controller.pause().stop().destroy();
        // One idle after a short sleep delivers any tick already posted, so the value recorded
        // next is final.
        Thread.sleep(100); // a tick already under way when the screen closed still lands
        ShadowLooper.idleMainLooper();
        String shown = activity.tickerView.getText();
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        // If the text is unchanged after more than a second, no tick ran after destroy.
        assertEquals(shown, activity.tickerView.getText());
    }
}
