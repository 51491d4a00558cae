/*
 * Maps a home-screen entry's text to what it opens by resolving string resources against the given
 * Context at call time, so matching follows the language the titles are shown in. The eight group
 * methods all funnel into open. open first searches DESTINATIONS in insertion order and launches
 * the first match through IntentLauncher. Only if none matched does it test the root-command,
 * root-tool and vibration titles, asking MainActivity to show the matching dialog with the array
 * index as its kind.
 */
package app.ui;

import android.content.Context;
import android.media.MediaPlayer;

import cn.zyl.lyzyl.R;

import com.ralverel.app.AbbreviatedActivity;
import com.ralverel.app.AppActivity;
import com.ralverel.app.AvatarActivity;
import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.Base64Activity;
import com.ralverel.app.BiliBiliActivity;
import com.ralverel.app.BrowserActivity;
import com.ralverel.app.ClockActivity;
import com.ralverel.app.CollectActivity;
import com.ralverel.app.ColorPictureActivity;
import com.ralverel.app.ConversionActivity;
import com.ralverel.app.DateCalculatorActivity;
import com.ralverel.app.DayNewsActivity;
import com.ralverel.app.DeWatermark1Activity;
import com.ralverel.app.DeWatermarkActivity;
import com.ralverel.app.DictionaryActivity;
import com.ralverel.app.DonationListActivity;
import com.ralverel.app.DrawActivity;
import com.ralverel.app.EmoticonActivity;
import com.ralverel.app.ExtractAudioActivity;
import com.ralverel.app.FontSizeActivity;
import com.ralverel.app.GifActivity;
import com.ralverel.app.GifmakerPictureActivity;
import com.ralverel.app.HistoryActivity;
import com.ralverel.app.IconSearchActivity;
import com.ralverel.app.IdiomActivity;
import com.ralverel.app.IpSiteActivity;
import com.ralverel.app.IptvActivity;
import com.ralverel.app.KSongActivity;
import com.ralverel.app.LanzouActivity;
import com.ralverel.app.LedActivity;
import com.ralverel.app.LevelActivity;
import com.ralverel.app.LiveChinaActivity;
import com.ralverel.app.LoveTalkActivity;
import com.ralverel.app.LuckyWheelActivity;
import com.ralverel.app.MainActivity;
import com.ralverel.app.MetalDetectionActivity;
import com.ralverel.app.MiniEnglishActivity;
import com.ralverel.app.MorseCodeActivity;
import com.ralverel.app.MusicActivity;
import com.ralverel.app.NeteaseSongActivity;
import com.ralverel.app.PhoneAttributionActivity;
import com.ralverel.app.PictureBlurActivity;
import com.ralverel.app.PictureClarityActivity;
import com.ralverel.app.PictureColoringActivity;
import com.ralverel.app.PictureCompressActivity;
import com.ralverel.app.PictureGreyActivity;
import com.ralverel.app.PictureHideActivity;
import com.ralverel.app.PictureNineActivity;
import com.ralverel.app.PicturePixelActivity;
import com.ralverel.app.PictureSketchActivity;
import com.ralverel.app.PictureTalmeVikActivity;
import com.ralverel.app.PictureTextActivity;
import com.ralverel.app.PictureUrlActivity;
import com.ralverel.app.PictureWaterActivity;
import com.ralverel.app.PowerActivity;
import com.ralverel.app.ProtractorActivity;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.RC4Activity;
import com.ralverel.app.RandomActivity;
import com.ralverel.app.RandomArticleActivity;
import com.ralverel.app.RelativeActivity;
import com.ralverel.app.RubbishActivity;
import com.ralverel.app.ScreenActivity;
import com.ralverel.app.SearchImageActivity;
import com.ralverel.app.SgameActivity;
import com.ralverel.app.ShortUrlActivity;
import com.ralverel.app.SmallDigitActivity;
import com.ralverel.app.SpecialTextActivity;
import com.ralverel.app.SplitWordActivity;
import com.ralverel.app.TransactionActivity;
import com.ralverel.app.Utf8Activity;
import com.ralverel.app.VideoSearchActivity;
import com.ralverel.app.VideoWallpaperActivity;
import com.ralverel.app.WallpaperActivity;
import com.ralverel.app.WebCodeActivity;
import com.ralverel.app.WebPictureActivity;
import com.ralverel.app.WifiActivity;
import com.ralverel.app.dome.DomeActivity;
import com.ralverel.app.yellow.YellowActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import app.listeners.IntentLauncher;

/**
 * Opens the home screen's entries: an entry is the title of the screen or dialog that it opens,
 * compared with each one's title string. An entry that none carries does nothing.
 */
public final class AppLauncher {

    public static MediaPlayer player;
    public static MediaPlayer mediaPlayer;

    /** Title string resource of each destination, and the screen it opens. */
    private static final Map<Integer, Class<?>> DESTINATIONS = new LinkedHashMap<>();

    static {
        // Insertion order is search order; if two resources resolve to the same text, only the
        // earlier one can ever be launched.
        DESTINATIONS.put(R.string.功能收藏, CollectActivity.class);
        DESTINATIONS.put(R.string.捐赠榜单, DonationListActivity.class);
        DESTINATIONS.put(R.string.Base64加解密, Base64Activity.class);
        DESTINATIONS.put(R.string.RC4加解密, RC4Activity.class);
        DESTINATIONS.put(R.string.数字转上下标, SmallDigitActivity.class);
        DESTINATIONS.put(R.string.拆字, SplitWordActivity.class);
        DESTINATIONS.put(R.string.系统字体大小调节, FontSizeActivity.class);
        DESTINATIONS.put(R.string.特殊文字生成, SpecialTextActivity.class);
        DESTINATIONS.put(R.string.英文转小字母, MiniEnglishActivity.class);
        DESTINATIONS.put(R.string.摩斯电码, MorseCodeActivity.class);
        DESTINATIONS.put(R.string.UTF8编解码, Utf8Activity.class);
        DESTINATIONS.put(R.string.进制转换, ConversionActivity.class);
        DESTINATIONS.put(R.string.日期计算器, DateCalculatorActivity.class);
        DESTINATIONS.put(R.string.亲戚称呼计算, RelativeActivity.class);
        DESTINATIONS.put(R.string.随机数生成, RandomActivity.class);
        DESTINATIONS.put(R.string.幸运大转盘, LuckyWheelActivity.class);
        DESTINATIONS.put(R.string.毛玻璃图片生成, PictureBlurActivity.class);
        DESTINATIONS.put(R.string.图片压缩, PictureCompressActivity.class);
        DESTINATIONS.put(R.string.图片像素化, PicturePixelActivity.class);
        DESTINATIONS.put(R.string.图片转素描图, PictureSketchActivity.class);
        DESTINATIONS.put(R.string.LowPoly图片生成, PictureTalmeVikActivity.class);
        DESTINATIONS.put(R.string.纯色图制作, ColorPictureActivity.class);
        DESTINATIONS.put(R.string.二维码生成, QRCodeActivity.class);
        DESTINATIONS.put(R.string.简易画板, DrawActivity.class);
        DESTINATIONS.put(R.string.头像制作, AvatarMakeActivity.class);
        DESTINATIONS.put(R.string.视频提取音频, ExtractAudioActivity.class);
        DESTINATIONS.put(R.string.图片变清晰, PictureClarityActivity.class);
        DESTINATIONS.put(R.string.黑白照片上色, PictureColoringActivity.class);
        DESTINATIONS.put(R.string.图片黑白化, PictureGreyActivity.class);
        DESTINATIONS.put(R.string.图片隐藏, PictureHideActivity.class);
        DESTINATIONS.put(R.string.九宫格拼图, PictureNineActivity.class);
        DESTINATIONS.put(R.string.图片加文字, PictureTextActivity.class);
        DESTINATIONS.put(R.string.图片转链接, PictureUrlActivity.class);
        DESTINATIONS.put(R.string.图片加水印, PictureWaterActivity.class);
        DESTINATIONS.put(R.string.GIF制作, GifActivity.class);
        DESTINATIONS.put(R.string.GIF分解, GifmakerPictureActivity.class);
        DESTINATIONS.put(R.string.表情包搜索, EmoticonActivity.class);
        DESTINATIONS.put(R.string.桌面视频壁纸, VideoWallpaperActivity.class);
        DESTINATIONS.put(R.string.水平仪, LevelActivity.class);
        DESTINATIONS.put(R.string.金属探测器, MetalDetectionActivity.class);
        DESTINATIONS.put(R.string.屏幕坏点检测, ScreenActivity.class);
        DESTINATIONS.put(R.string.LED滚动字幕, LedActivity.class);
        DESTINATIONS.put(R.string.WiFi连接, WifiActivity.class);
        DESTINATIONS.put(R.string.QQ语音, QqVoiceActivity.class);
        DESTINATIONS.put(R.string.应用管理, AppActivity.class);
        DESTINATIONS.put(R.string.量角器, ProtractorActivity.class);
        DESTINATIONS.put(R.string.全屏时钟, ClockActivity.class);
        DESTINATIONS.put(R.string.以图搜图, SearchImageActivity.class);
        DESTINATIONS.put(R.string.短视频解析, DeWatermarkActivity.class);
        DESTINATIONS.put(R.string.抖音快手去水印, DeWatermark1Activity.class);
        DESTINATIONS.put(R.string.壁纸大全, WallpaperActivity.class);
        DESTINATIONS.put(R.string.头像大全, AvatarActivity.class);
        DESTINATIONS.put(R.string.影视搜索, VideoSearchActivity.class);
        DESTINATIONS.put(R.string.IP查询地理位置, IpSiteActivity.class);
        DESTINATIONS.put(R.string.短网址生成, ShortUrlActivity.class);
        DESTINATIONS.put(R.string.B站封面提取, BiliBiliActivity.class);
        DESTINATIONS.put(R.string.音乐搜索器, MusicActivity.class);
        DESTINATIONS.put(R.string.阿里图标库搜索, IconSearchActivity.class);
        DESTINATIONS.put(R.string.网页获源, WebCodeActivity.class);
        DESTINATIONS.put(R.string.每日60秒早报, DayNewsActivity.class);
        DESTINATIONS.put(R.string.缩写查询, AbbreviatedActivity.class);
        DESTINATIONS.put(R.string.王者荣耀最低战力地区查询, PowerActivity.class);
        DESTINATIONS.put(R.string.王者荣耀图集, SgameActivity.class);
        DESTINATIONS.put(R.string.网页图片提取, WebPictureActivity.class);
        DESTINATIONS.put(R.string.电视直播, IptvActivity.class);
        DESTINATIONS.put(R.string.直播中国, LiveChinaActivity.class);
        DESTINATIONS.put(R.string.全民K歌解析, KSongActivity.class);
        DESTINATIONS.put(R.string.蓝奏云解析, LanzouActivity.class);
        DESTINATIONS.put(R.string.手机号归属地查询, PhoneAttributionActivity.class);
        DESTINATIONS.put(R.string.网易云音乐解析, NeteaseSongActivity.class);
        DESTINATIONS.put(R.string.土味情话, LoveTalkActivity.class);
        DESTINATIONS.put(R.string.随机文章, RandomArticleActivity.class);
        DESTINATIONS.put(R.string.垃圾分类, RubbishActivity.class);
        DESTINATIONS.put(R.string.字典查询, DictionaryActivity.class);
        DESTINATIONS.put(R.string.历史上的今天, HistoryActivity.class);
        DESTINATIONS.put(R.string.成语查询, IdiomActivity.class);
        DESTINATIONS.put(R.string.翻译, TransactionActivity.class);
        // The app's own name resource opens BrowserActivity, so an entry whose text equals the app
        // name lands there.
        DESTINATIONS.put(R.string.app_name, BrowserActivity.class);
        DESTINATIONS.put(R.string.视频直播, YellowActivity.class);
        DESTINATIONS.put(R.string.演示, DomeActivity.class);
    }

    /** Title string resources of the entries that open MainActivity's root and tool dialogs, by kind. */
    private static final int[] ROOT_DIALOGS = {R.string.Root命令一, R.string.Root命令二};
    /**
     * The array index is the kind passed on: the second tool title gives kind 1.
     */
    private static final int[] TOOL_DIALOGS = {R.string.Root工具一, R.string.Root工具二, R.string.Root工具三};

    /**
     * No instances; every member is static.
     */
    private AppLauncher() {
    }

    /**
     * All eight group methods call the same open over the whole table, so an entry is found
     * whichever group method it is passed through; the group does not narrow the search.
     */
    public static void openFirstGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openSecondGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openThirdGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openFourthGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openFifthGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openSixthGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openSeventhGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openEighthGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    /**
     * getString runs for each title on each call, 86 lookups for an entry that matches nothing;
     * after a locale change it simply compares against the new texts.
     */
    private static void open(Context context, String entry) {
        for (Map.Entry<Integer, Class<?>> destination : DESTINATIONS.entrySet()) {
            // Exact, case-sensitive match; a null entry never matches, since equals(null) is
            // false, and extra spaces in entry prevent a match.
            if (context.getString(destination.getKey()).equals(entry)) {
                // Example: an entry equal to the text of R.string.RC4加解密 matches the fourth pair
                // and starts RC4Activity.
                IntentLauncher.launch(context, destination.getValue());
                // Returning here means no dialog title is tested once an activity has been
                // launched.
                return;
            }
        }
        // These loops do not return, so a text that was both a root and a tool title would show
        // both dialogs, each with its own index.
        for (int kind = 0; kind < ROOT_DIALOGS.length; kind++) {
            if (context.getString(ROOT_DIALOGS[kind]).equals(entry)) {
                MainActivity.showRootDialog(context, kind);
            }
        }
        for (int kind = 0; kind < TOOL_DIALOGS.length; kind++) {
            if (context.getString(TOOL_DIALOGS[kind]).equals(entry)) {
                MainActivity.showToolDialog(context, kind);
            }
        }
        // The vibration dialog takes no kind and is tested last, after both dialog arrays.
        if (context.getString(R.string.手机震动).equals(entry)) {
            MainActivity.showVibrationDialog(context);
        }
    }
}
