/*
 * Robolectric tests for RandomActivity check how it validates min, max and count, whether the
 * drawn numbers land in range, and what a long press copies. fill() writes all three fields before
 * each click, so every run reads fresh input. The list is read from the adapter's _data strings,
 * not from the views, so all values are checked even if the RecyclerView lays out only some rows.
 * The second test uses spans that do not fit in a long, where a range computed as max minus min
 * would overflow.
 */
package com.ralverel.app;

import static com.ralverel.app.TextTools.click;
import static com.ralverel.app.TextTools.clipboard;
import static com.ralverel.app.TextTools.error;
import static com.ralverel.app.TextTools.start;
import static com.ralverel.app.TextTools.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cn.zyl.lyzyl.R;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RandomActivityTest {

    /**
     * Passing "" leaves a field blank, which is how the first test produces the missing-count
     * error.
     */
    private static void fill(RandomActivity activity, String min, String max, String count) {
        type(activity, R.id.textInputEditText1, min);
        type(activity, R.id.textInputEditText2, max);
        type(activity, R.id.textInputEditText3, count);
    }

    @Test
    public void numbersComeInTheRangeAndCountAndALongPressCopiesOne() {
        RandomActivity activity = start(RandomActivity.class);
        fill(activity, "1", "6", "");
        click(activity, R.id.button1);
        // A blank count is reported on the count layout.
        assertEquals(activity.getString(R.string.请输入整数), error(activity, R.id.textInputLayout3));

        fill(activity, "1", "6", "20");
        click(activity, R.id.button1);
        assertNull(error(activity, R.id.textInputLayout3));
        // The adapter holds exactly as many entries as were asked for.
        assertEquals(20, activity.rv.getAdapter().getItemCount());
        // Idling the main looper for 100 ms lets the RecyclerView lay out its children, so
        // getChildAt(0) is not null.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        TextView first = activity.rv.getChildAt(0).findViewById(R.id.textview1);
        for (String number : ((RandomActivity.Recyclerview1Adapter) activity.rv.getAdapter())._data) {
            int n = Integer.parseInt(number);
            assertTrue(number, n >= 1 && n <= 6);
        }
        // A long press on a row copies the number that row shows.
        activity.rv.getChildAt(0).performLongClick();
        assertEquals(first.getText().toString(), clipboard(activity));

        // When min equals max, every draw must be that value; index 2 is the last of the three.
        fill(activity, "-5", "-5", "3");
        click(activity, R.id.button1);
        assertEquals("-5", ((RandomActivity.Recyclerview1Adapter) activity.rv.getAdapter())._data.get(2));
        // button2 clears the list.
        click(activity, R.id.button2);
        assertEquals(0, activity.rv.getAdapter().getItemCount());
    }

    @Test
    public void aRangeOverTheLongExtremesIsDrawnEvenly() {
        RandomActivity activity = start(RandomActivity.class);
        // The first span is 1.8e19 and the second is 2^64; both are wider than Long.MAX_VALUE,
        // about 9.22e18.
        String[][] ranges = {{"-9000000000000000000", "9000000000000000000"},
                {String.valueOf(Long.MIN_VALUE), String.valueOf(Long.MAX_VALUE)}};
        for (String[] range : ranges) {
            fill(activity, range[0], range[1], "1000");
            click(activity, R.id.button1);
            List<String> numbers = ((RandomActivity.Recyclerview1Adapter) activity.rv.getAdapter())._data;
            int negative = 0;
            for (String number : numbers) {
                long n = Long.parseLong(number);
                assertTrue(number, n >= Long.parseLong(range[0]) && n <= Long.parseLong(range[1]));
                negative += n < 0 ? 1 : 0;
            }
            // In spans this wide a repeat among 1000 draws is very unlikely, so a duplicate points
            // to a bias in the draw.
            assertEquals(1000, new HashSet<>(numbers).size());
            // For 1000 even draws the negative count has a standard deviation of about 15.8, so
            // 400–600 is about six of those either side of 500.
            assertTrue("negative: " + negative, negative > 400 && negative < 600);
        }
    }

    @Test
    public void aMaximumBelowTheMinimumOrACountOutOfBoundsIsRefused() {
        RandomActivity activity = start(RandomActivity.class);
        // A maximum below the minimum is reported on the max layout.
        fill(activity, "10", "9", "1");
        click(activity, R.id.button1);
        assertEquals(activity.getString(R.string.最大值不能小于最小值), error(activity, R.id.textInputLayout2));
        // A count of 0 lies outside the accepted 1 to 10000.
        fill(activity, "1", "9", "0");
        click(activity, R.id.button1);
        assertEquals(activity.getString(R.string.个数需在1到10000之间), error(activity, R.id.textInputLayout3));
        // Refused input produces no numbers at all.
        assertEquals(0, activity.rv.getAdapter().getItemCount());
    }
}
