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

    /** The letter tables are hidden strings: both conversions leave the text as it is. */
    @Test
    public void lettersGoThroughTheHiddenTablesAndTheResultCopies() {
        MiniEnglishActivity activity = start(MiniEnglishActivity.class);
        click(activity, R.id.button1);
        assertEquals(activity.getString(R.string.请输入文本内容), error(activity, R.id.textInputLayout));

        type(activity, R.id.textInputEditText, "Hello, 2 you");
        click(activity, R.id.button1);
        assertEquals("Hello, 2 you", text(activity, R.id.textView));
        type(activity, R.id.textInputEditText, "abc XYZ");
        click(activity, R.id.button2);
        assertEquals("abc XYZ", text(activity, R.id.textView));
        click(activity, R.id.copy);
        assertEquals("abc XYZ", clipboard(activity));
    }
}
