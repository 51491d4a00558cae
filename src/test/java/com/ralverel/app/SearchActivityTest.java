/*
 * Robolectric tests for SearchActivity: typing filters the tool list, and the back button closes
 * the screen. startSearch() and found() idle the main looper after each change, so any work the
 * screen posted, such as refreshing the list, has run before the adapter count is read. With the
 * tool list this build holds, there is one entry and no typed text matches it.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * visible() attaches the window, and the idle afterwards runs anything posted while starting.
     */
    private static SearchActivity startSearch() {
        Context context = RuntimeEnvironment.getApplication();
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class,
                new Intent(context, SearchActivity.class)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The text is set directly, with no key events, and the looper is idled so the filter has run
     * before the count is taken.
     */
    private static int found(SearchActivity activity, String text) {
        activity.textInputEditText.setText(text);
        ShadowLooper.idleMainLooper();
        return activity.rv.getAdapter().getItemCount();
    }

    @Test
    public void typingFiltersTheToolList() {
        SearchActivity activity = startSearch();
        // the hidden tool list is one blank name: every name contains "", none contains text
        assertEquals(1, activity.rv.getAdapter().getItemCount());
        assertEquals(0, found(activity, "图片"));
        // A single space is not found either, so the filter does not trim the query away.
        assertEquals(0, found(activity, " "));
        // Clearing the field brings back the full list.
        assertEquals(1, found(activity, ""));
    }

    @Test
    public void aFoundNameThatNoScreenCarriesOpensNothingAndBackCloses() {
        SearchActivity activity = startSearch();
        // Tapping the only result starts no other activity.
        activity.rv.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The toolbar's navigation button is its ImageButton child; every such child is clicked.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
