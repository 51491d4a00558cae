/*
 * Robolectric tests for VideoWallpaperActivity and its two wallpaper services. The first test
 * sends a picked video to the wallpaper chooser: it fakes the picker's result and checks the
 * chooser intent that follows. The second runs each service's engine through an order of lifecycle
 * calls in which the surface is destroyed before visibility changes, and passes if nothing throws.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;
import android.view.View;

import cn.zyl.lyzyl.R;

import com.ralverel.app.utils.VideoLiveWallpaper;
import com.ralverel.app.utils.VideoLiveWallpaper2;

import java.io.File;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperActivityTest {

    @Test
    public void aPickedVideoGoesToTheWallpaperChooser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoWallpaperActivity.class);
        VideoWallpaperActivity activity = Robolectric.buildActivity(VideoWallpaperActivity.class, intent).setup().get();

        // With no video chosen, button2 shows a message and starts no activity.
        activity.button2.performClick(); // no video chosen yet
        assertTrue(LedActivityTest.shows(activity, activity.getString(R.string.请先选择视频后再操作)));
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.button1.performClick(); // the picker (its action is a hidden string)
        // The picker is started for a result, and its request code must match REQ_CD_IMAGE, which
        // is where onActivityResult looks for it.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(activity.REQ_CD_IMAGE, picker.requestCode);
        assertEquals("", picker.intent.getAction());
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sea.mp4");
        // receiveResult delivers this reply through onActivityResult; the file does not need to
        // exist, since only its path is used.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        // lj shows the file path taken from the returned URI.
        assertEquals(video.getPath(), activity.lj.getText().toString());

        activity.button2.performClick();
        // The stored path is not the hidden marker, so the second wallpaper service is offered;
        // the chooser's action and extra key are hidden strings.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("", chooser.getAction());
        // The chooser names VideoLiveWallpaper2 as the component to offer.
        assertEquals(new ComponentName(activity, VideoLiveWallpaper2.class), chooser.getParcelableExtra(""));
    }

    /** The wallpaper is hidden or shown again after its surface went away (and its player with it). */
    @Test
    public void bothWallpapersOutliveAVisibilityChangeAfterTheirSurfaceIsGone() {
        // ShadowMediaPlayer only prepares sources that have registered media info, so this entry
        // lets a player opened on an empty path prepare; 1000 is the duration in ms and 0 the
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(""), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A proxy SurfaceHolder answers null to every call, which is all the engines need from it
        // in this test.
        SurfaceHolder holder = (SurfaceHolder) Proxy.newProxyInstance(SurfaceHolder.class.getClassLoader(),
                new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) -> null);
        // Both services go through the same order of calls.
        for (WallpaperService service : new WallpaperService[]{
                Robolectric.setupService(VideoLiveWallpaper.class), Robolectric.setupService(VideoLiveWallpaper2.class)}) {
            WallpaperService.Engine engine = service.onCreateEngine();
            engine.onCreate(holder);
            engine.onSurfaceCreated(holder);
            engine.onVisibilityChanged(true);
            // The surface goes away while the engine is still visible, and the visibility changes
            // come after that.
            engine.onSurfaceDestroyed(holder);
            engine.onVisibilityChanged(false);
            engine.onVisibilityChanged(true);
            engine.onDestroy();
        }
    }
}
