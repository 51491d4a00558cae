package com.ralverel.app;

import static com.ralverel.app.WebScreens.awaitAnswers;
import static com.ralverel.app.WebScreens.banner;
import static com.ralverel.app.WebScreens.open;
import static com.ralverel.app.WebScreens.stopsAt;
import static com.ralverel.app.WebScreens.stopsAtTheLoadingDialog;
import static com.ralverel.app.WebScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import cn.zyl.lyzyl.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.color.UiUtils;
import app.listeners.MediaScanListener;
import media.playback.DeferredTask;
import message.ToolbarHolder;
import xyz.doikki.videoplayer.player.VideoView;

/** The media screens: video links, wallpapers, avatars, video search and details, player, browser. */
@RunWith(RobolectricTestRunner.class)
public class MediaToolScreensTest {

    @Test
    public void videoLinkParserStopsOnOpenAtTheHiddenIndicatorColour() {
        stopsAt(StringIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(DeWatermarkActivity.class).setup());
    }

    /** The cover download before a parse fails (here at the loading dialog's hidden colour): the dialog closes with a notice. */
    @Test
    public void videoLinkCoverDownloadThatFailsClosesTheLoadingDialogAndSaysSo() {
        ActivityController<DeWatermarkActivity> controller = Robolectric.buildActivity(DeWatermarkActivity.class);
        stopsAt(StringIndexOutOfBoundsException.class, controller::setup);
        DeWatermarkActivity activity = controller.get();
        UiUtils.loadingDialog = null;
        DeWatermarkActivity.onDownloadClick(activity, activity.button4);
        assertFalse(UiUtils.loadingDialog.isShowing());
        assertEquals(activity.getString(R.string.加载失败), text(banner(activity), R.id.banner_text));
    }

    @Test
    public void douyinKuaishouParserStopsOnOpenAtTheHiddenIndicatorColour() {
        stopsAt(StringIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(DeWatermark1Activity.class).setup());
    }

    @Test
    public void wallpaperCategoriesStopOnOpenAtTheLoadingDialog() {
        stopsAtTheLoadingDialog(() -> Robolectric.buildActivity(WallpaperActivity.class).setup());
    }

    @Test
    public void wallpapersOfACategoryStopOnOpenAtTheLoadingDialog() {
        Intent intent = new Intent().putExtra("", "风景").putExtra("", "1");
        stopsAtTheLoadingDialog(() -> Robolectric.buildActivity(Wallpaper1Activity.class, intent).setup());
    }

    /** Six avatar pages with hidden tab names; each page asks a hidden address and lists nothing. */
    @Test
    public void avatarGalleryShowsSixPagesThatListNothingFromTheirHiddenAddresses() throws Exception {
        AvatarActivity activity = open(AvatarActivity.class);
        assertEquals(activity.getString(R.string.头像大全), activity.toolbar.getTitle().toString());
        assertEquals(6, activity.tabs.getTabCount());
        assertEquals("", String.valueOf(activity.tabs.getTabAt(5).getText()));
        assertEquals(6, activity.viewPager.getAdapter().getItemCount());
        awaitAnswers();
        RecyclerView page = activity.findViewById(R.id.rv);
        assertNull(page.getAdapter());
    }

    /**
     * The category page is fetched from the address the caller hands over (all its extras share the
     * hidden key, so the last one, the address, is also the title). The page's list is cut out
     * between hidden markers: one empty entry, whose card needs the hidden inflater service.
     */
    @Test
    public void avatarAlbumFetchesTheHandedAddressAndEndsAtTheHiddenInflaterService() throws Exception {
        try (WebScreens.Loopback server = new WebScreens.Loopback("<ul><li><img src=\"a.jpg\"></li></ul>")) {
            String address = server.address("/album/7");
            Intent intent = new Intent().putExtra("", "album").putExtra("", "cover.jpg").putExtra("", address);
            ActivityController<Avatar1Activity> controller = Robolectric.buildActivity(Avatar1Activity.class, intent);
            stopsAt(NullPointerException.class, () -> {
                controller.setup();
                awaitAnswers();
            });
            Avatar1Activity activity = controller.get();
            assertEquals(address, activity.toolbar.getTitle().toString());
            assertEquals("GET /album/7 HTTP/1.1", server.requestLine);
            assertEquals(1, activity.rv.getAdapter().getItemCount());
        }
    }

    /**
     * Saving an avatar: the picture goes to a hidden folder under a hidden name, so nothing is written
     * and the loading dialog just closes; a file the scanner reports is announced with its path
     * through the holder's adapter.
     */
    @Test
    public void avatarSaveEndsAtTheHiddenFolderAndAScannedFileIsReportedThroughTheHolder() {
        Avatar1Activity activity = open(Avatar1Activity.class);
        AvatarItemHolder holder = new AvatarItemHolder(activity.new Recyclerview1Adapter(new ArrayList<>())) {
        };
        UiUtils.loadingDialog = new MaterialAlertDialogBuilder(activity).create();
        UiUtils.loadingDialog.show();
        new DeferredTask(holder, activity.rv, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)).run();
        assertFalse(UiUtils.loadingDialog.isShowing());
        assertNull(banner(activity));

        UiUtils.loadingDialog.show();
        String path = "/sdcard/Pictures/avatar.png";
        new MediaScanListener(holder, activity.rv, path).onScanCompleted(path, Uri.parse("content://media/external/images/1"));
        assertFalse(UiUtils.loadingDialog.isShowing());
        ToolbarHolder banner = banner(activity);
        assertEquals(activity.getString(R.string.保存成功), text(banner, R.id.banner_title));
        assertEquals(activity.getString(R.string.已保存到) + path, text(banner, R.id.banner_text));
    }

    /** The search sits in a try block: the failed loading dialog is swallowed and stays on screen. */
    @Test
    public void videoSearchRefusesAnEmptyNameThenKeepsTheLoadingDialog() {
        VideoSearchActivity activity = open(VideoSearchActivity.class);
        assertEquals(activity.getString(R.string.影视搜索), activity.toolbar.getTitle().toString());
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.请输入文字内容), String.valueOf(activity.textInputLayout.getError()));
        for (String input : new String[]{"三体", "流浪地球"}) {
            UiUtils.loadingDialog = null;
            activity.textInputEditText.setText(input);
            activity.fab.performClick();
            assertTrue(UiUtils.loadingDialog.isShowing());
            UiUtils.loadingDialog.dismiss();
        }
        assertNull(activity.rv.getAdapter());
    }

    @Test
    public void videoDetailsStopOnOpenAtTheHiddenIconColour() {
        Intent intent = new Intent().putExtra("", "三体").putExtra("", "poster.jpg").putExtra("", "http://127.0.0.1:9/v/1");
        stopsAt(StringIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup());
    }

    /**
     * A local file handed over as a link (under the one hidden key, as the live list hands the stream,
     * its title and its cover) is played full screen, and the title bar shows the same link. The speed
     * drawer opens and then stops at the hidden colour of its chosen entry.
     */
    @Test
    public void playerPlaysAHandedLocalFileAndItsSpeedDrawerStopsAtTheHiddenColour() throws Exception {
        File media = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.wav");
        ByteBuffer wav = ByteBuffer.allocate(1644).order(ByteOrder.LITTLE_ENDIAN); // 0.1 s of 8 kHz mono 16-bit silence
        wav.put("RIFF".getBytes()).putInt(1636).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(1600);
        try (FileOutputStream out = new FileOutputStream(media)) {
            out.write(wav.array());
        }
        String link = Uri.fromFile(media).toString();
        Intent intent = new Intent().putExtra("", "cover.jpg").putExtra("", "clip").putExtra("", link);
        PlayerActivity activity = open(PlayerActivity.class, intent);
        VideoView video = activity.findViewById(R.id.videoView);
        assertTrue(video.isFullScreen());
        awaitAnswers(); // ExoPlayer's playback thread parses and plays the file; the VideoView hears its completion
        assertEquals(VideoView.STATE_PLAYBACK_COMPLETED, video.getCurrentPlayState());
        View decor = activity.getWindow().getDecorView();
        assertEquals(link, text(decor, R.id.title));
        stopsAt(IllegalArgumentException.class, () -> decor.findViewById(R.id.speed).performClick());
        stopsAt(IllegalArgumentException.class, () -> decor.findViewById(R.id.proportion).performClick());
        decor.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void browserStopsOnOpenAtTheHiddenIndicatorColour() {
        Intent intent = new Intent().putExtra("", "http://127.0.0.1:9/");
        stopsAt(StringIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(BrowserActivity.class, intent).setup());
    }

    /** The direct-link dialog's "内置播放" starts the player; its three extras collide on the hidden key. */
    @Test
    public void episodeBuiltInPlayStartsThePlayerWithTheLastOfItsCollidingExtras() {
        VideoDetailsActivity activity = Robolectric.buildActivity(VideoDetailsActivity.class, new Intent()).get();
        ArrayList<HashMap<String, Object>> episodes = new ArrayList<>();
        HashMap<String, Object> episode = new HashMap<>();
        episode.put("", "第1集");
        episodes.add(episode);
        VideoDetailsItemHolder holder = new VideoDetailsItemHolder(activity.new Recyclerview1Adapter(episodes)) {
        };
        HashMap<String, Object> link = new HashMap<>();
        link.put("", "http://127.0.0.1:9/v/1.m3u8");
        new app.listeners.AdapterDialogClickListener(holder, link, 0).onClick(null, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Boolean.FALSE, started.getExtras().get(""));
    }
}
