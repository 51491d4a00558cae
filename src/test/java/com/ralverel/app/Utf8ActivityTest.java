/*
 * A Robolectric test for Utf8Activity: button1 turns text into URL-encoded UTF-8 bytes and button2
 * decodes them back. An empty field and a truncated escape are both refused.
 */
package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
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
public class Utf8ActivityTest {

    @Test
    public void textEncodesToItsUtf8BytesAndBackAndBadInputIsRefused() {
        Utf8Activity activity = start(Utf8Activity.class);
        click(activity, R.id.button1);
        assertEquals(activity.getString(R.string.请输入文本内容), error(activity, R.id.textInputLayout));

        type(activity, R.id.textInputEditText, "中文 a&b");
        click(activity, R.id.button1);
        // Each Chinese character becomes three percent-escaped UTF-8 bytes, the space becomes "+"
        // and "&" becomes %26, as URL form encoding does.
        assertEquals("%E4%B8%AD%E6%96%87+a%26b", text(activity, R.id.textView));

        type(activity, R.id.textInputEditText, "%E4%BD%A0%E5%A5%BD");
        click(activity, R.id.button2);
        // %E4%BD%A0 and %E5%A5%BD are the three-byte UTF-8 forms of 你 and 好.
        assertEquals("你好", text(activity, R.id.textView));

        // "%E4%B" ends partway through an escape, so decoding fails.
        type(activity, R.id.textInputEditText, "%E4%B");
        click(activity, R.id.button2);
        assertEquals(activity.getString(R.string.转换失败), error(activity, R.id.textInputLayout));
        // On failure the earlier result stays on screen, while RC4Activity's failed decrypt clears
        // it.
        assertEquals("你好", text(activity, R.id.textView));
    }
}
