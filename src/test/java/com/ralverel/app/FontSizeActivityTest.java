package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
import static com.ralverel.app.TextTools.start;
import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import cn.zyl.lyzyl.R;

import com.google.android.material.button.MaterialButtonToggleGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the toggle group's outlines are slow to compute in the legacy mode
public class FontSizeActivityTest {

    /** A size can be picked, but the permission and the setting's key are hidden: the font scale stays. */
    @Test
    public void applyAndResetLeaveTheFontScaleBecauseItsKeyIsHidden() {
        FontSizeActivity activity = start(FontSizeActivity.class);
        MaterialButtonToggleGroup toggle = activity.findViewById(R.id.toggle);
        for (int size : new int[]{R.id.b5, R.id.b1}) {
            click(activity, size);
            assertEquals(size, toggle.getCheckedButtonId());
            click(activity, R.id.button2);
            assertEquals(1.0f, Settings.System.getFloat(activity.getContentResolver(), Settings.System.FONT_SCALE, 1.0f), 0f);
        }
        click(activity, R.id.button1);
        assertEquals(1.0f, Settings.System.getFloat(activity.getContentResolver(), Settings.System.FONT_SCALE, 1.0f), 0f);
    }
}
