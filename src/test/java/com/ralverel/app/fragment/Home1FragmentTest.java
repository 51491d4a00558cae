package com.ralverel.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.zyl.lyzyl.R;

import com.ralverel.app.MainActivityTest;
import com.ralverel.app.WebScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.listeners.StringDecryptor;

/** The home tab: the favourites and the link list that the app's server answers. */
@RunWith(RobolectricTestRunner.class)
public class Home1FragmentTest {

    @Test
    public void aFailedAnswerLeavesTheLinkListEmpty() throws Exception {
        Activity activity = MainActivityTest.startLauncher();
        // The tool menu keeps its Boolean flags under the hidden preference name and key that the
        // home tab reads its favourites from; cleared, the home tab opens.
        activity.getSharedPreferences(StringDecryptor.decrypt(""), Context.MODE_PRIVATE).edit().clear().commit();
        activity.findViewById(R.id.tab_home).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((AppCompatActivity) activity).getSupportFragmentManager()
                .findFragmentById(R.id.container) instanceof Home1Fragment);

        WebScreens.awaitAnswers(); // the link list's request goes to a hidden address and fails
        RecyclerView links = activity.findViewById(R.id.rv1);
        links.requestLayout();
        ShadowLooper.idleMainLooper();
        assertEquals(0, links.getChildCount());
    }
}
