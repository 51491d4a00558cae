/*
 * Sets dates through DateCalculatorActivity's picker dialogs and checks two results. One is the
 * day count between two dates. The other is a date moved forward or back by a typed number of
 * days, including leap-year and year-boundary cases.
 */
package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
import static com.ralverel.app.TextTools.start;
import static com.ralverel.app.TextTools.text;
import static com.ralverel.app.TextTools.type;
import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the date pickers draw faster in the native mode
public class DateCalculatorActivityTest {

    /** Opens the card's date picker, sets the date and confirms it. */
    private static void pick(DateCalculatorActivity activity, int card, int year, int month, int day) {
        click(activity, card);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the positive button's date callback update the text before
        // anything is read.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void daysBetweenTwoDatesAndADatePlusOrMinusNDays() {
        DateCalculatorActivity activity = start(DateCalculatorActivity.class);
        // Before any date is picked, the difference shows 0.
        assertEquals("0", text(activity, R.id.textview3));

        pick(activity, R.id.cardview1, 2024, 0, 1);
        pick(activity, R.id.cardview2, 2024, 2, 1);
        assertEquals("2024-01-01", text(activity, R.id.textview1));
        assertEquals("2024-03-01", text(activity, R.id.textview2));
        // 2024 is a leap year: 31 days of January plus 29 of February make 60.
        assertEquals("60", text(activity, R.id.textview3));
        pick(activity, R.id.cardview1, 2025, 2, 1);
        // From 2024-03-01 to 2025-03-01 is 365 days. It is shown unsigned even though the first
        // date is now the later one.
        assertEquals("365", text(activity, R.id.textview3));

        pick(activity, R.id.cardview3, 2024, 1, 28);
        assertEquals("2024-02-28", text(activity, R.id.textview4));
        click(activity, R.id.cardview4);
        // Adding with no day count set puts an error on the days field.
        assertEquals(activity.getString(R.string.请输入天数), ((EditText) activity.findViewById(R.id.textview5)).getError().toString());
        type(activity, R.id.textview5, "2");
        click(activity, R.id.cardview4);
        // 2024-02-28 plus 2 passes 29 February and lands on 1 March.
        assertEquals("2024-03-01", text(activity, R.id.textview6));
        type(activity, R.id.textview5, "-59");
        click(activity, R.id.cardview4);
        // 59 back from 28 February is 28 days to 31 January, then 31 more to 31 December of the
        // year before.
        assertEquals("2023-12-31", text(activity, R.id.textview6));
    }
}
