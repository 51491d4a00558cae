/*
 * Types into one of four number fields and checks that the others are rewritten. The values show
 * the fields are binary, octal, decimal and hexadecimal. Invalid input sets an error on its own
 * field and leaves the others as they were, and empty input clears every field.
 */
package com.ralverel.app;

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
public class ConversionActivityTest {

    @Test
    public void typingInOneBaseFillsTheOthers() {
        ConversionActivity activity = start(ConversionActivity.class);
        // 255 is 11111111 in binary, 377 in octal and FF in hexadecimal.
        type(activity, R.id.textInputEditText3, "255");
        assertEquals("11111111", text(activity, R.id.textInputEditText1));
        assertEquals("377", text(activity, R.id.textInputEditText2));
        assertEquals("FF", text(activity, R.id.textInputEditText4));

        // Lowercase hex is accepted: 1 × 256 + 15 × 16 + 4 = 500.
        type(activity, R.id.textInputEditText4, "1f4");
        assertEquals("500", text(activity, R.id.textInputEditText3));
        assertEquals("111110100", text(activity, R.id.textInputEditText1));

        // The digit 2 is not binary, so the error shows and the decimal field keeps its 500.
        type(activity, R.id.textInputEditText1, "102");
        assertEquals(activity.getString(R.string.转换失败), error(activity, R.id.textInputLayout1));
        assertEquals("500", text(activity, R.id.textInputEditText3));

        // Clearing the field removes the error and empties the other fields.
        type(activity, R.id.textInputEditText1, "");
        assertNull(error(activity, R.id.textInputLayout1));
        assertEquals("", text(activity, R.id.textInputEditText3));
        assertEquals("", text(activity, R.id.textInputEditText4));
    }
}
