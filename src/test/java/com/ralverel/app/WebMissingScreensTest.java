/*
 * Robolectric tests for the web-backed tool screens, built on the shared WebScreens helpers. Most
 * screen tests check the toolbar title, check that an empty field is refused and that the job
 * stops at the loading dialog, and then check that the result area stayed hidden. Screens that
 * load as they open are started through openStopped. List adapters are tested apart from any
 * network answer: the test builds them from answer() data and binds rows by hand with row(). Tests
 * that hand a result back first give UiUtils.loadingDialog a plain dialog, because the normal path
 * to that dialog stops before it completes.
 */
package com.ralverel.app;

import static com.ralverel.app.WebScreens.banner;
import static com.ralverel.app.WebScreens.open;
import static com.ralverel.app.WebScreens.refusesEmptyThenStopsAtTheLoadingDialog;
import static com.ralverel.app.WebScreens.stopsAt;
import static com.ralverel.app.WebScreens.stopsAtTheLoadingDialog;
import static com.ralverel.app.WebScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.inputmethod.SharedCallbacks;
import androidx.recyclerview.widget.RecyclerView;

import cn.zyl.lyzyl.R;

import com.ralverel.app.yellow.VideoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.color.TextFetcher;
import app.color.UiUtils;

/**
 * The other web tool screens. Their requests go to hidden addresses: each job ends where the code takes it, at
 * UiUtils' loading dialog, whose hidden background colour throws before the request is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class WebMissingScreensTest {

    /** Opens a screen that loads on opening: it stops at the loading dialog, and is returned as it stands. */
    static <T extends Activity> T openStopped(Class<T> type, Intent intent) {
        // buildActivity runs no lifecycle step yet; setup runs inside stopsAtTheLoadingDialog, and
        // get() returns the activity as it stands when setup stopped.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        stopsAtTheLoadingDialog(controller::setup);
        return controller.get();
    }

    /** The row that the adapter makes for one entry of the answer (a map whose hidden keys are all ""). */
    @SuppressWarnings({"rawtypes", "unchecked"})
    static View row(RecyclerView rv, RecyclerView.Adapter adapter, int position) {
        // The holder is created with view type 0 and bound directly, without being attached to the
        // RecyclerView, so no layout pass is needed.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /**
     * Each value goes into its own map, under the same key the adapters read when binding a row.
     */
    static ArrayList<HashMap<String, Object>> answer(String... values) {
        ArrayList<HashMap<String, Object>> list = new ArrayList<>();
        for (String value : values) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("", value);
            list.add(map);
        }
        return list;
    }

    /**
     * Works like TextTools.clipboard but takes any Context, and likewise needs a copy to have been
     * made first.
     */
    static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }

    /** Taps the toolbar's navigation (back) button. */
    static void back(androidx.appcompat.widget.Toolbar toolbar) {
        // The navigation button is the toolbar's ImageButton child.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    static void assertTitle(Activity activity, int title) {
        // The toolbar is looked up by R.id.toolbar, so every screen tested here must use that id.
        assertEquals(activity.getString(title), ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
    }

    @Test
    public void kSongRefusesAnEmptyLinkThenStopsAtTheLoadingDialog() {
        KSongActivity activity = open(KSongActivity.class);
        assertTitle(activity, R.string.全民K歌解析);
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入全民K歌作品链接, activity.fab,
                "https://kg.qq.com/node/play?s=abc", "https://node.kg.qq.com/play?s=xyz");
        // No answer arrived, so the result card stays hidden.
        assertEquals(View.GONE, activity.card.getVisibility());
    }

    @Test
    public void lanzouRefusesAnEmptyLinkThenStopsAtTheLoadingDialog() {
        LanzouActivity activity = open(LanzouActivity.class);
        assertTitle(activity, R.string.蓝奏云解析);
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入蓝奏云分享链接, activity.fab,
                "https://www.lanzoui.com/iAbc123", "https://wwa.lanzoux.com/b0xyz");
        assertEquals(View.GONE, activity.card.getVisibility());
    }

    @Test
    public void phoneLookupRefusesAnEmptyNumberThenStopsAtTheLoadingDialog() {
        PhoneAttributionActivity activity = open(PhoneAttributionActivity.class);
        assertTitle(activity, R.string.手机号归属地查询);
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入手机号码, activity.fab, "13800138000", "18912345678");
        assertEquals(View.GONE, activity.card.getVisibility());
    }

    /** The parse button goes through NeteaseClickListener kind 0. */
    @Test
    public void neteaseSongRefusesAnEmptyLinkThenStopsAtTheLoadingDialog() {
        NeteaseSongActivity activity = open(NeteaseSongActivity.class);
        assertTitle(activity, R.string.网易云音乐解析);
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入网易云音乐歌曲链接, activity.fab,
                "https://music.163.com/song?id=186016", "https://y.music.163.com/m/song?id=25906124");
        assertEquals(View.GONE, activity.card.getVisibility());
    }

    @Test
    public void idiomRefusesAnEmptyFieldThenStopsAtTheLoadingDialog() {
        IdiomActivity activity = open(IdiomActivity.class);
        assertTitle(activity, R.string.成语查询);
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入成语, activity.fab, "画蛇添足", "守株待兔");
        assertEquals(View.GONE, activity.linear.getVisibility());
    }

    @Test
    public void dictionaryRefusesAnEmptyFieldThenStopsAtTheLoadingDialog() {
        DictionaryActivity activity = open(DictionaryActivity.class);
        assertTitle(activity, R.string.字典查询);
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入要查询的汉字, activity.fab, "龙", "饕餮");
        // The dictionary sets its adapter only after an answer, so it is still null.
        assertNull(activity.rv.getAdapter());
    }

    /** A dictionary entry opens its explanation in the copy dialog. */
    @Test
    public void dictionaryEntryOpensItsExplanation() {
        DictionaryActivity activity = open(DictionaryActivity.class);
        // Recyclerview1Adapter is an inner class, so it needs the activity instance as its outer
        // object.
        DictionaryActivity.Recyclerview1Adapter adapter = activity.new Recyclerview1Adapter(answer("龙", "凤"));
        for (int i = 0; i < 2; i++) {
            View row = row(activity.rv, adapter, i);
            assertEquals(adapter._data.get(i).get(""), text(row, R.id.textview1));
            row.findViewById(R.id.cardview1).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The dialog's title is the entry's value, read from the AlertDialog's standard title
            // view.
            assertEquals(adapter._data.get(i).get(""), text(dialog.getWindow().getDecorView(), androidx.appcompat.R.id.alertTitle));
            // Dismissing here makes sure the next getLatestDialog() returns the dialog the next
            // row opens.
            dialog.dismiss();
        }
    }

    /** The query button (ActivityClickListener3) queries, the toolbar (ActivityClickListener4) goes back. */
    @Test
    public void rubbishRefusesAnEmptyNameThenStopsAtTheLoadingDialogAndTheToolbarGoesBack() {
        RubbishActivity activity = open(RubbishActivity.class);
        assertTitle(activity, R.string.垃圾分类);
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入垃圾名称, activity.fab, "电池", "香蕉皮");
        assertEquals(View.GONE, activity.card.getVisibility());
        back(activity.toolbar);
        // The toolbar's back button finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void translatorRefusesAnEmptyTextThenStopsAtTheLoadingDialog() {
        TransactionActivity activity = open(TransactionActivity.class);
        assertTitle(activity, R.string.翻译);
        refusesEmptyThenStopsAtTheLoadingDialog(activity, R.string.请输入文本内容, activity.fab, "你好", "早上好");
        assertEquals(View.GONE, activity.card.getVisibility());
    }

    /** TextFetcher's task at its hidden address answers nothing: the screen shows its failure banner. */
    @Test
    public void translationFromTheHiddenAddressShowsTheFailureBanner() throws Exception {
        TransactionActivity activity = open(TransactionActivity.class);
        UiUtils.loadingDialog = new AlertDialog.Builder(activity).create();
        // The task is run with the screen and the word 你好; get waits up to ten seconds for its
        // background work, and the idle then runs what it delivered to the main thread.
        new TextFetcher().new FetchTask(activity, "", "", "你好", new SharedCallbacks(activity)).execute().get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
        // A failed fetch shows the failure banner and leaves the card hidden.
        assertEquals(activity.getString(R.string.翻译失败), text(banner(activity), R.id.banner_text));
        assertEquals(View.GONE, activity.card.getVisibility());
    }

    /** A translation handed back is shown on the card. */
    @Test
    public void aTranslationHandedBackIsShown() {
        TransactionActivity activity = open(TransactionActivity.class);
        UiUtils.loadingDialog = new AlertDialog.Builder(activity).create();
        // onTextFetched is static and takes the activity it should update.
        TransactionActivity.onTextFetched(activity, "Good morning");
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        assertEquals("Good morning", activity.textView.getText().toString());
    }

    /** The sentence loads on opening and again with the button (ActivityClickRouter). */
    @Test
    public void loveTalkStopsAtTheLoadingDialogOnOpeningAndForTheNextSentence() {
        LoveTalkActivity activity = openStopped(LoveTalkActivity.class, new Intent());
        assertTitle(activity, R.string.土味情话);
        // After the load on opening, the fab starts the next load, which also stops at the loading
        // dialog.
        stopsAtTheLoadingDialog(activity.fab::performClick);
    }

    /** The article loads on opening and again with the button (ActivityClickListener3). */
    @Test
    public void randomArticleStopsAtTheLoadingDialogOnOpeningAndForTheNextArticle() {
        RandomArticleActivity activity = openStopped(RandomArticleActivity.class, new Intent());
        assertTitle(activity, R.string.随机文章);
        stopsAtTheLoadingDialog(activity.fab::performClick);
    }

    /** Today's events load on opening; a day picked in the date dialog loads that day. */
    @Test
    public void historyLoadsTodayThenThePickedDay() {
        // Today's date is read before the activity opens, so the subtitle can be compared against
        // it.
        java.util.Calendar today = java.util.Calendar.getInstance();
        HistoryActivity activity = openStopped(HistoryActivity.class, new Intent());
        assertTitle(activity, R.string.历史上的今天);
        // Calendar months start at 0, hence the +1; for example 20 July has month index 6 and
        // gives "7月20日".
        assertEquals((today.get(java.util.Calendar.MONTH) + 1) + "月" + today.get(java.util.Calendar.DAY_OF_MONTH) + "日",
                activity.toolbar.getSubtitle().toString());
        // Each pair is a month index and a day: {6, 20} expects "7月20日" and {0, 1} expects "1月1日".
        int[][] days = {{6, 20}, {0, 1}};
        for (int[] day : days) {
            activity.fab.performClick();
            DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // updateDate takes the year, a month index from 0 and the day of the month.
            picker.updateDate(2024, day[0], day[1]);
            stopsAtTheLoadingDialog(() -> {
                // Confirming the picked date starts the load, which stops at the loading dialog,
                // after the subtitle has already been set.
                picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                ShadowLooper.idleMainLooper();
            });
            assertEquals((day[0] + 1) + "月" + day[1] + "日", activity.toolbar.getSubtitle().toString());
        }
    }

    /** The channel list loads on opening; a channel plays its stream in PlayerActivity. */
    @Test
    public void tvChannelsStopAtTheLoadingDialogAndAChannelPlays() {
        IptvActivity activity = openStopped(IptvActivity.class, new Intent());
        assertTitle(activity, R.string.电视直播);
        // Two entries are bound; each tap starts one activity, and each getNextStartedActivity()
        // call takes one off the queue.
        IptvActivity.Recyclerview1Adapter adapter = activity.new Recyclerview1Adapter(answer("http://127.0.0.1:9/1.m3u8", "http://127.0.0.1:9/2.m3u8"));
        for (int i = 0; i < 2; i++) {
            row(activity.rv, adapter, i).findViewById(R.id.cardview1).performClick();
            assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void liveChinaStopsAtTheLoadingDialogAndAPlacePlays() {
        LiveChinaActivity activity = openStopped(LiveChinaActivity.class, new Intent());
        assertTitle(activity, R.string.直播中国);
        LiveChinaActivity.Recyclerview1Adapter adapter = activity.new Recyclerview1Adapter(answer("http://127.0.0.1:9/live.m3u8"));
        row(activity.rv, adapter, 0).findViewById(R.id.cardview1).performClick();
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** The video list of the yellow section: title from the intent; a video's dialog plays, opens or copies it. */
    @Test
    public void yellowVideosStopAtTheLoadingDialogAndAVideoDialogPlaysOpensAndCopies() {
        // The toolbar title comes from the Intent extra, not from a string resource.
        VideoActivity activity = openStopped(VideoActivity.class, new Intent().putExtra("", "热门视频"));
        assertEquals("热门视频", activity.toolbar.getTitle().toString());
        String link = "http://127.0.0.1:9/v/1.mp4";
        VideoActivity.Recyclerview1Adapter adapter = activity.new Recyclerview1Adapter(answer(link));
        View row = row(activity.rv, adapter, 0);
        // The row is tapped again for each button, because pressing a button closes the dialog.
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        for (int button : buttons) {
            row.findViewById(R.id.cardview1).performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            dialog.getButton(button).performClick();
            ShadowLooper.idleMainLooper();
        }
        // The tap that opens the link starts a view intent carrying the link as its data URI.
        Intent browser = shadowOf(activity).getNextStartedActivity(); // the latest first
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(link), browser.getData());
        // The other started activity is PlayerActivity, and the button that copies leaves the link
        // on the clipboard.
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(link, clipboard(activity));
        back(activity.toolbar);
        assertTrue(activity.isFinishing());
    }

    /** The episode page's web view is made with a hidden indicator colour, as BrowserActivity's: it stops while opening. */
    @Test
    public void vipBrowserStopsOnOpenAtTheHiddenIndicatorColour() {
        Intent intent = new Intent().putExtra("", "http://127.0.0.1:9/play/1.html");
        // stopsAt expects setup to throw a StringIndexOutOfBoundsException while the activity is
        // opening.
        stopsAt(StringIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(VipVideoBrowserActivity.class, intent).setup());
    }
}
