/*
 * Uses the TextTools helpers to type into the small-letter screen and press its buttons. It checks
 * that empty input is refused with an error, that button1 turns letters into small capitals and
 * button2 into raised letters, and that digits, spaces and punctuation pass through unchanged. The
 * copy button must put the shown result on the clipboard.
 */
package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
import static com.ralverel.app.TextTools.clipboard;
import static com.ralverel.app.TextTools.error;
import static com.ralverel.app.TextTools.start;
import static com.ralverel.app.TextTools.text;
import static com.ralverel.app.TextTools.type;
import static org.junit.Assert.assertEquals;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MiniEnglishActivityTest {

    @Test
    public void lettersBecomeSmallCapitalsOrRaisedLettersAndTheResultCopies() {
        MiniEnglishActivity activity = start(MiniEnglishActivity.class);
        click(activity, R.id.button1);
        assertEquals(activity.getString(R.string.请输入文本内容), error(activity, R.id.textInputLayout));

        // Mixed case input; upper- and lower-case letters come out in the same small form.
        type(activity, R.id.textInputEditText, "Hello World");
        click(activity, R.id.button1);
        assertEquals("ʜᴇʟʟᴏ ᴡᴏʀʟᴅ", text(activity, R.id.textView));
        // button2 converts the input still in the field, with no retyping.
        click(activity, R.id.button2);
        assertEquals("ʰᵉˡˡᵒ ʷᵒʳˡᵈ", text(activity, R.id.textView));
        // The digit, comma, space and "!" are unchanged, and "x" also comes through as a plain
        // "x".
        type(activity, R.id.textInputEditText, "Quiz 2, xyz!");
        click(activity, R.id.button1);
        assertEquals("ǫᴜɪᴢ 2, xʏᴢ!", text(activity, R.id.textView));
        // Copy takes the text currently shown in textView, here the last small-capital result.
        click(activity, R.id.copy);
        assertEquals("ǫᴜɪᴢ 2, xʏᴢ!", clipboard(activity));
    }
}
