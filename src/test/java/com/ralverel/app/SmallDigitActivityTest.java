/*
 * A Robolectric test for SmallDigitActivity: an empty field is refused, and both conversion
 * buttons open the result card. With the digit tables this build holds, both directions return the
 * input unchanged.
 */
package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
import static com.ralverel.app.TextTools.error;
import static com.ralverel.app.TextTools.start;
import static com.ralverel.app.TextTools.text;
import static com.ralverel.app.TextTools.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmallDigitActivityTest {

    /** The digit tables are hidden strings, so both conversions give the text back unchanged. */
    @Test
    public void conversionsShowTheTextUnchangedBecauseTheTablesAreHidden() {
        SmallDigitActivity activity = start(SmallDigitActivity.class);
        // A click on an empty field sets the error on the layout and converts nothing.
        click(activity, R.id.button1);
        assertEquals(activity.getString(R.string.请输入文本内容), error(activity, R.id.textInputLayout));

        type(activity, R.id.textInputEditText, "H2O 10");
        click(activity, R.id.button1);
        // The result card is shown once a conversion has run.
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        assertEquals("H2O 10", text(activity, R.id.textView));
        type(activity, R.id.textInputEditText, "x2+y3");
        // button2 runs the other conversion.
        click(activity, R.id.button2);
        assertEquals("x2+y3", text(activity, R.id.textView));
    }
}
