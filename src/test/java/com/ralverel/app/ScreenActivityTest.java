/*
 * A Robolectric test walks ScreenActivity through its colour sequence by tapping the root view. It
 * starts on red with the hint shown, turns green and hides the hint on the first tap, and reaches
 * black after four taps. The fifth tap finishes the activity. The colours are read from the root's
 * ColorDrawable background.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {

    @Test
    public void eachTapShowsTheNextColourAndTheLastOneCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenActivity.class);
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
        // The first colour is set when the activity is created, before any tap.
        assertEquals(Color.RED, ((ColorDrawable) activity.root.getBackground()).getColor());
        assertEquals(View.VISIBLE, activity.textView.getVisibility());

        // The first tap also hides the hint text.
        activity.root.performClick();
        assertEquals(Color.GREEN, ((ColorDrawable) activity.root.getBackground()).getColor());
        assertEquals(View.GONE, activity.textView.getVisibility());
        // After these three taps black has been reached, but the screen is still open.
        activity.root.performClick();
        activity.root.performClick();
        activity.root.performClick();
        assertEquals(Color.BLACK, ((ColorDrawable) activity.root.getBackground()).getColor());
        assertFalse(activity.isFinishing());

        // A tap while black is shown finishes the activity instead of changing colour.
        activity.root.performClick();
        assertTrue(activity.isFinishing());
    }
}
