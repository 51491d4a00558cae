/*
 * Robolectric tests for the app's web tool screens, which all rely on the helpers in WebScreens.
 * Most tests open a screen, check its toolbar title, and then use one helper for the search-field
 * job: a click on an empty field is refused with its hint, and each typed input is then clicked
 * and expected to fail at UiUtils' loading dialog. The static UiUtils.loadingDialog is state
 * shared by every test. Each helper call or test sets it to null before a step and dismisses it
 * afterwards, so a dialog left over from an earlier click cannot satisfy a later check.
 */
package com.ralverel.app;

import static com.ralverel.app.WebScreens.open;
import static com.ralverel.app.WebScreens.refusesEmptyThenStopsAtTheLoadingDialog;
import static com.ralverel.app.WebScreens.stopsAt;
import static com.ralverel.app.WebScreens.stopsAtTheLoadingDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import cn.zyl.lyzyl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import app.color.UiUtils;

/**
 * The web tool screens. Every request of theirs goes to a hidden address; the jobs end where the code
 * takes them: at UiUtils' loading dialog, whose hidden background colour throws before the request.
 */
@RunWith(RobolectricTestRunner.class)
public class WebToolScreensTest {

    @Test
    public void ipLookupRefusesAnEmptyAddressThenStopsAtTheLoadingDialog() {
        // open runs the whole create, start and resume cycle, so the fab and the field are wired
        // up before the first click.
        IpSiteActivity activity = open(IpSiteActivity.class);
        assertEquals(activity.getString(R.string.IP查询地理位置), activity.toolbar.getTitle().toString());
        // Two inputs are tried so the screen must reach the loading dialog again after a failed
        // first click, and the field's error must stay cleared for the second one too.
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入IP地址, activity.fab, "127.0.0.1", "127.0.0.2");
        // The failure comes before any answer, so the result card keeps its starting GONE state.
        assertEquals(View.GONE, activity.card.getVisibility());
    }

    @Test
    public void shortUrlRefusesAnEmptyLinkThenStopsAtTheLoadingDialog() {
        ShortUrlActivity activity = open(ShortUrlActivity.class);
        assertEquals(activity.getString(R.string.短网址生成), activity.toolbar.getTitle().toString());
        // The second link has no scheme and still reaches the loading dialog, so no scheme check
        // on this screen stops it earlier.
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入网址, activity.fab, "https://example.org/a/long/path", "example.org");
        assertEquals(View.GONE, activity.card.getVisibility());
    }

    @Test
    public void bilibiliCoverRefusesAnEmptyIdThenStopsAtTheLoadingDialog() {
        BiliBiliActivity activity = open(BiliBiliActivity.class);
        assertEquals(activity.getString(R.string.B站封面提取), activity.toolbar.getTitle().toString());
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入BV号, activity.fab, "BV1xx411c7mD", "BV1GJ411x7h7");
        // button3 stays hidden because no cover was ever fetched.
        assertEquals(View.GONE, activity.button3.getVisibility());
    }

    @Test
    public void musicSearchRefusesAnEmptyNameThenStopsAtTheLoadingDialog() {
        MusicActivity activity = open(MusicActivity.class);
        assertEquals(activity.getString(R.string.音乐搜索器), activity.toolbar.getTitle().toString());
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入歌曲或者歌手名称, activity.fab, "晴天", "周杰伦");
        // A null adapter shows that no result list was built for either search.
        assertNull(activity.rv.getAdapter());
    }

    @Test
    public void iconSearchRefusesAnEmptyKeywordThenStopsAtTheLoadingDialog() {
        IconSearchActivity activity = open(IconSearchActivity.class);
        assertEquals(activity.getString(R.string.阿里图标库搜索), activity.toolbar.getTitle().toString());
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入关键字, activity.fab, "home", "箭头");
        assertNull(activity.rv.getAdapter());
    }

    @Test
    public void pageSourceRefusesAnEmptyAddressThenStopsAtTheLoadingDialog() {
        WebCodeActivity activity = open(WebCodeActivity.class);
        assertEquals(activity.getString(R.string.网页获源), activity.toolbar.getTitle().toString());
        // The loopback address with port 9 gets no request either, because the click stops at the
        // dialog, so the source view keeps its empty text.
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入网址, activity.fab, "http://127.0.0.1:9/", "https://example.org");
        assertEquals("", activity.textView.getText().toString());
    }

    @Test
    public void dailyNewsStopsOnOpenAtTheLoadingDialog() {
        // The request starts while the screen is being created, so the whole setup is the failing
        // step and no activity is kept.
        stopsAtTheLoadingDialog(() -> Robolectric.buildActivity(DayNewsActivity.class).setup());
    }

    /** The search sits in a try block: the failed loading dialog is swallowed and stays on screen. */
    @Test
    public void abbreviationSearchRefusesAnEmptyFieldThenKeepsTheLoadingDialog() {
        // This screen cannot use the shared helper because no exception escapes the click. The
        // loading dialog is checked and dismissed directly instead.
        AbbreviatedActivity activity = open(AbbreviatedActivity.class);
        assertEquals(activity.getString(R.string.缩写查询), activity.toolbar.getTitle().toString());
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.请输入缩写内容), String.valueOf(activity.textInputLayout.getError()));
        for (String input : new String[]{"yyds", "xswl"}) {
            UiUtils.loadingDialog = null;
            activity.textInputEditText.setText(input);
            activity.fab.performClick();
            // loadingDialog was set to null just before the click, so a missing dialog fails here
            // with a NullPointerException and an old dialog cannot pass.
            assertTrue(UiUtils.loadingDialog.isShowing());
            UiUtils.loadingDialog.dismiss();
        }
        assertNull(activity.rv.getAdapter());
    }

    @Test
    public void heroPowerStopsOnOpenAtTheLoadingDialog() {
        // As with the daily news screen, the loading dialog is shown during setup.
        stopsAtTheLoadingDialog(() -> Robolectric.buildActivity(PowerActivity.class).setup());
    }

    @Test
    public void heroSkinsStopOnOpenAtTheLoadingDialog() {
        stopsAtTheLoadingDialog(() -> Robolectric.buildActivity(SgameActivity.class).setup());
    }

    @Test
    public void pagePicturesRefuseAnEmptyAddressThenStopAtTheLoadingDialog() {
        WebPictureActivity activity = open(WebPictureActivity.class);
        assertEquals(activity.getString(R.string.网页图片提取), activity.toolbar.getTitle().toString());
        // Text in front of the address still goes on to the loading dialog, so this screen does
        // not refuse input just because it has extra words before the link.
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入网址, activity.fab, "https://example.org", "see https://example.org/pics");
        assertNull(activity.rv.getAdapter());
    }

    /** The web holder is made with a hidden indicator colour: the screen stops while opening. */
    @Test
    public void imageSearchStopsOnOpenAtTheHiddenIndicatorColour() {
        // The plain stopsAt is used because the failure comes before any loading dialog, so there
        // is no dialog to check.
        stopsAt(StringIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(SearchImageActivity.class).setup());
    }

    /** A picture that cannot be had is not copied: nothing is scanned or reported saved, and the loading dialog closes. */
    @Test
    public void imageSearchSaveOfAPictureThatCannotBeHadClosesTheLoadingDialog() throws Exception {
        // The controller is kept so the activity can still be reached after setup throws.
        ActivityController<SearchImageActivity> controller = Robolectric.buildActivity(SearchImageActivity.class);
        stopsAt(StringIndexOutOfBoundsException.class, controller::setup);
        // get returns the instance that was created before the failure, and loadImage uses it as
        // its context.
        SearchImageActivity activity = controller.get();
        // A plain AlertDialog takes the loading dialog's place, so the save path has a showing
        // dialog to close without touching the hidden colour.
        UiUtils.loadingDialog = new AlertDialog.Builder(activity).create();
        UiUtils.loadingDialog.show();
        ImageView image = new ImageView(activity);
        // loadImage runs on its own thread, and join waits for it. Any work it posts to the main
        // thread only runs when the looper is idled after that.
        Thread saver = new Thread(() -> SearchImageActivity.loadImage(activity, image, "/nowhere/missing.png"));
        saver.start();
        saver.join();
        ShadowLooper.idleMainLooper();
        assertFalse(UiUtils.loadingDialog.isShowing());
        // An empty list of scanned paths means no file was written and handed to the media
        // scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().isEmpty());
    }
}
