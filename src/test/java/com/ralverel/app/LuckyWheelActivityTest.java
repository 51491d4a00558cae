package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
import static com.ralverel.app.TextTools.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import cn.zyl.lyzyl.R;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LuckyWheelActivityTest {

    @Test
    public void theOptionsEnteredBecomeTheWheelAndASpinLandsOnOne() {
        LuckyWheelActivity activity = start(LuckyWheelActivity.class);
        click(activity, R.id.button1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView edit = dialog.findViewById(R.id.textInputEditText);
        edit.setText("");
        dialog.findViewById(R.id.button2).performClick();
        assertEquals(activity.getString(R.string.请输入文本内容),
                ((TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getError().toString());
        assertTrue(dialog.isShowing());

        edit.setText("张三 李四，王五");
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("张三", "李四", "王五"), activity.rotatePan.getNames());

        for (int spin = 0; spin < 2; spin++) {
            activity.start.performClick();
            assertFalse(activity.start.isEnabled());
            ShadowLooper.idleMainLooper(LuckyWheelActivity.SPIN_MILLIS + 500, TimeUnit.MILLISECONDS);
            assertTrue(activity.start.isEnabled());
            assertEquals(View.VISIBLE, activity.card.getVisibility());
            String landed = ((TextView) activity.findViewById(R.id.textView)).getText().toString();
            assertTrue(landed, activity.rotatePan.getNames().contains(landed));
        }
    }
}
