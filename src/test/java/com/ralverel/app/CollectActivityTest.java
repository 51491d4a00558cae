package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.widget.AppCompatCheckBox;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import app.listeners.StringDecryptor;

/** Favourites: CollectActivity saves the checked tools, which the home tab then lists. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    private static CollectActivity startCollect() {
        Context context = RuntimeEnvironment.getApplication();
        CollectActivity activity = Robolectric.buildActivity(CollectActivity.class,
                new Intent(context, CollectActivity.class)).setup().visible().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The preferences CollectActivity writes to, named as it names them (hidden name and key). */
    private static String saved() {
        SharedPreferences collect = RuntimeEnvironment.getApplication()
                .getSharedPreferences(StringDecryptor.decrypt(""), Context.MODE_PRIVATE);
        return collect.getString(StringDecryptor.decrypt(""), null);
    }

    @Test
    public void aSavedFavouriteGoesAsFarAsTheHiddenPreferenceKeyAllows() throws Exception {
        CollectActivity activity = startCollect();
        // the hidden tool list splits into one blank entry, checked because "" contains ""
        assertEquals(1, activity.rv.getAdapter().getItemCount());
        AppCompatCheckBox box = activity.rv.getChildAt(0).findViewById(R.id.checkbox);
        assertTrue(box.isChecked());

        activity.fab.performClick();
        assertEquals("[{\"\":\"\"}]", saved());
        assertTrue(activity.isFinishing());

        // The home screen starts on the tool menu, whose Home2Fragment reads its Boolean flags
        // under the same hidden preference name and key: the saved String stops it there.
        assertThrows(ClassCastException.class, MainActivityTest::startLauncher);
    }

    @Test
    public void onceTheHomeWasShownTheFavouritesScreenStopsAtTheSharedHiddenKey() throws Exception {
        MainActivityTest.startLauncher();
        assertThrows(ClassCastException.class, CollectActivityTest::startCollect);
    }

    @Test
    public void clearingTheSelectionSavesNoFavourite() {
        CollectActivity activity = startCollect();
        activity.onOptionsItemSelected(new RoboMenuItem().setTitle(activity.getString(R.string.取消全选)));
        ShadowLooper.idleMainLooper();
        activity.fab.performClick();
        assertEquals("[]", saved());

        activity = startCollect();
        activity.onOptionsItemSelected(new RoboMenuItem().setTitle(activity.getString(R.string.全部选择)));
        activity.fab.performClick();
        assertEquals("[{\"\":\"\"}]", saved());
    }
}
