/*
 * A Robolectric test for SpecialTextActivity: generate needs text and a chosen style, then appends
 * that style's combining mark after every character. Restore strips combining marks back off, and
 * copy puts the shown result on the clipboard. The style is chosen by setting the drop-down
 * field's text to the style's string resource.
 */
package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
import static com.ralverel.app.TextTools.clipboard;
import static com.ralverel.app.TextTools.error;
import static com.ralverel.app.TextTools.start;
import static com.ralverel.app.TextTools.text;
import static com.ralverel.app.TextTools.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpecialTextActivityTest {

    @Test
    public void generateMarksEveryCharacterRestoreTakesTheMarksOffAndCopyCopies() {
        SpecialTextActivity activity = start(SpecialTextActivity.class);
        click(activity, R.id.button1);
        assertEquals(activity.getString(R.string.请输入文本内容), error(activity, R.id.textInputLayout));

        type(activity, R.id.textInputEditText, "ab 中");
        click(activity, R.id.button1);
        // With text present, a missing style is reported on the second layout.
        assertEquals(activity.getString(R.string.请选择样式), error(activity, R.id.textInputLayout1));

        // This is AutoCompleteTextView's two-argument setText; passing false sets the style text
        // without filtering or opening the drop-down.
        activity.textInputEditText1.setText(activity.getString(R.string.删除线), false);
        click(activity, R.id.button1);
        assertNull(error(activity, R.id.textInputLayout1));
        // U+0336, the combining long stroke overlay, follows each character, the space included.
        assertEquals("a\u0336b\u0336 \u0336中\u0336", text(activity, R.id.textView));

        activity.textInputEditText1.setText(activity.getString(R.string.圆圈), false);
        click(activity, R.id.button1);
        // U+20DD, the combining enclosing circle, replaces the stroke, so a new generate starts
        // from the plain input.
        assertEquals("a\u20DDb\u20DD \u20DD中\u20DD", text(activity, R.id.textView));
        click(activity, R.id.copy);
        assertEquals("a\u20DDb\u20DD \u20DD中\u20DD", clipboard(activity));

        // Restore removes U+0332, the combining low line, as well as U+0336, so it also strips
        // marks the current style did not add.
        type(activity, R.id.textInputEditText, "x\u0332y\u0336");
        click(activity, R.id.button2);
        assertEquals("xy", text(activity, R.id.textView));
    }
}
