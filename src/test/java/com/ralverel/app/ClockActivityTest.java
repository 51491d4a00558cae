package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {

    @Test
    public void theClockTicksEverySecondWithItsHiddenFormat() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClockActivity.class);
        ClockActivity activity = Robolectric.buildActivity(ClockActivity.class, intent).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        activity.textView.setText("--");
        Thread.sleep(1200); // the timer posts a tick each second
        ShadowLooper.idleMainLooper();
        // both date patterns are hidden strings, so each tick writes an empty text
        assertEquals("", activity.textView.getText().toString());
        assertEquals("", activity.tickerView.getText());

        View root = activity.findViewById(R.id.root);
        root.performClick(); // the colour swap animates a property whose name is hidden
        ShadowLooper.idleMainLooper();
        assertEquals(0xFF000000, ((ColorDrawable) root.getBackground()).getColor());
    }
}
