/*
 * Covers LedActivity's flow from settings to display and back. An empty text is rejected, the
 * background colour is picked in a dialog and the speed on a toggle. The test then checks the
 * shown marquee's colour, text, speed and running state, and checks that back returns to the
 * settings without finishing. A second test checks the marquee stops once it is detached. The
 * static search helpers are shared with other tests, such as AppActivityTest.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import com.flask.colorpicker.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class LedActivityTest {

    /**
     * A depth-first search that includes the starting view itself. It returns the first match in
     * child order, or null if none is found.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether the activity's window shows a text view with this text (banners are laid over it). */
    static boolean shows(android.app.Activity activity, String text) {
        // The search starts at the decor view, so views laid over the content are searched as
        // well.
        return shows(activity.getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        // String.valueOf turns a null text into "null" rather than failing. The match is on the
        // whole text, not a substring.
        if (view instanceof android.widget.TextView && text.equals(String.valueOf(((android.widget.TextView) view).getText()))) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void typedTextRunsAcrossTheScreenInTheChosenColoursAndSpeed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LedActivity.class);
        LedActivity activity = Robolectric.buildActivity(LedActivity.class, intent).setup().get();

        // Pressing show before typing puts an error on the input and keeps the display hidden.
        activity.fab.performClick(); // nothing typed yet
        assertEquals(activity.getString(R.string.请输入文字内容), String.valueOf(activity.textInputLayout.getError()));
        assertEquals(View.GONE, activity.led.getVisibility());

        activity.bj.performClick(); // background colour picker
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Sets the colour on the picker view directly rather than by touch.
        find(picker.getWindow().getDecorView(), ColorPickerView.class).setColor(Color.BLUE, true);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(); // the dialog hands its buttons on through the main looper
        // b3 is the fast choice, and it is expected to give a speed of 12.
        activity.toggle.check(R.id.b3); // fast
        activity.textInputEditText.setText("欢迎光临");
        activity.fab.performClick();

        assertEquals(View.VISIBLE, activity.led.getVisibility());
        assertEquals(Color.BLUE, ((ColorDrawable) activity.led.getBackground()).getColor());
        assertEquals("欢迎光临", activity.marquee.content);
        // No text colour was picked, so red is the marquee's default.
        assertEquals(Color.RED, activity.marquee.textColor);
        assertEquals(12f, activity.marquee.speed, 0f);
        assertTrue(activity.marquee.running);

        activity.onBackPressed(); // back to the settings
        // Back hides the display and stops scrolling, but the activity does not finish.
        assertEquals(View.GONE, activity.led.getVisibility());
        assertFalse(activity.marquee.running);
        assertFalse(activity.isFinishing());
    }

    /** The marquee's scroll thread ends when the marquee leaves the window while it scrolls. */
    @Test
    public void theMarqueeStopsScrollingWhenItLeavesTheWindow() {
        LedActivity activity = Robolectric.buildActivity(LedActivity.class).setup().get();
        activity.textInputEditText.setText("欢迎光临");
        activity.fab.performClick();
        assertTrue(activity.marquee.running);
        ((ViewGroup) activity.marquee.getParent()).removeView(activity.marquee);
        // Removing the marquee from its parent detaches it from the window, and running is already
        // false when removeView returns.
        assertFalse(activity.marquee.running);
    }
}
