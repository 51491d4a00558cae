/*
 * Walks Base64Activity through empty input, encoding and decoding using the TextTools helpers.
 * After each step it checks the input error, the result card's visibility and the result text. It
 * also checks that tapping copy throws.
 */
package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
import static com.ralverel.app.TextTools.error;
import static com.ralverel.app.TextTools.start;
import static com.ralverel.app.TextTools.text;
import static com.ralverel.app.TextTools.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.view.View;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Base64ActivityTest {

    /** Both directions end at the hidden charset name: the card opens with an empty result. */
    @Test
    public void encodeAndDecodeShowTheCardButTheHiddenCharsetLeavesItEmpty() {
        Base64Activity activity = start(Base64Activity.class);
        assertEquals(activity.getString(R.string.Base64加解密), activity.toolbar.getTitle().toString());

        // Encoding with nothing typed sets the error and leaves the card hidden.
        click(activity, R.id.button2);
        assertEquals(activity.getString(R.string.请输入文本内容), error(activity, R.id.textInputLayout));
        assertEquals(View.GONE, activity.card.getVisibility());

        type(activity, R.id.textInputEditText, "hello");
        // Typing alone clears the error, before any button is pressed again.
        assertNull(error(activity, R.id.textInputLayout));
        click(activity, R.id.button2);
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        // The card is shown, but its result text is empty.
        assertEquals("", text(activity, R.id.textView));

        type(activity, R.id.textInputEditText, "aGVsbG8=");
        // button1 is the decode direction, used here on the Base64 form of the earlier text.
        click(activity, R.id.button1);
        assertEquals("", text(activity, R.id.textView));
    }

    /** The copy asks for the clipboard under a hidden service name and gets none. */
    @Test
    public void copyEndsAtTheHiddenClipboardServiceName() {
        Base64Activity activity = start(Base64Activity.class);
        // The NullPointerException escapes from the click itself.
        assertThrows(NullPointerException.class, () -> activity.copy.performClick());
    }
}
