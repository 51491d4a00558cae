/*
 * Routes view clicks from thirty different activity screens through one listener class. Each
 * constructor overload takes one specific activity type, records a matching tag in type and keeps
 * the activity as a plain Object. When a click arrives, onClick switches on that tag, casts the
 * activity back to the class the tag stands for, and calls a static method on that class with the
 * activity and the clicked view. The tag and the stored object are set together once and never
 * change, so the cast in each case matches the constructor that built the instance.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.AppActivity;
import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.Base64Activity;
import com.ralverel.app.BiliBiliActivity;
import com.ralverel.app.DateCalculatorActivity;
import com.ralverel.app.DayNewsActivity;
import com.ralverel.app.DeWatermark1Activity;
import com.ralverel.app.DictionaryActivity;
import com.ralverel.app.DonationListActivity;
import com.ralverel.app.ExtractAudioActivity;
import com.ralverel.app.GifActivity;
import com.ralverel.app.GifmakerPictureActivity;
import com.ralverel.app.IconSearchActivity;
import com.ralverel.app.IdiomActivity;
import com.ralverel.app.IpSiteActivity;
import com.ralverel.app.KSongActivity;
import com.ralverel.app.LanzouActivity;
import com.ralverel.app.LedActivity;
import com.ralverel.app.LoveTalkActivity;
import com.ralverel.app.LuckyWheelActivity;
import com.ralverel.app.MiniEnglishActivity;
import com.ralverel.app.PhoneAttributionActivity;
import com.ralverel.app.PictureBlurActivity;
import com.ralverel.app.PictureClarityActivity;
import com.ralverel.app.PictureColoringActivity;
import com.ralverel.app.PictureCompressActivity;
import com.ralverel.app.PictureGreyActivity;
import com.ralverel.app.PictureHideActivity;
import com.ralverel.app.PictureTalmeVikActivity;
import com.ralverel.app.PicturePixelActivity;

/**
 * An instance holds nothing but the tag and the activity reference, so one listener can be set on
 * several views of the same screen. Which view was clicked reaches the target method only through
 * the view argument.
 */
public final class ActivityClickRouter implements View.OnClickListener {
    /**
     * The tag runs from 0 to 29 and is chosen by the constructor overload. It selects both the
     * cast and the static method in onClick, and only the constructors write it, so no other value
     * occurs.
     */
    public final int type;
    /**
     * Held as Object so one field can carry any of the thirty activity types. Its runtime class
     * always matches the class that type names, which is what keeps each cast in onClick from
     * failing.
     */
    public final Object activity;

    /**
     * Java picks the overload from the argument's declared type, so the argument must be declared
     * as one of the listed activity classes. A bare null literal matches every overload and does
     * not compile without a cast.
     */
    public ActivityClickRouter(AppActivity activity) {
        this.type = 0;
        this.activity = activity;
    }

    /**
     * Each overload's tag equals the case that handles it below, so the constructors and the
     * switch cases must be kept in step whenever either list is edited.
     */
    public ActivityClickRouter(AvatarMakeActivity activity) {
        this.type = 1;
        this.activity = activity;
    }

    public ActivityClickRouter(Base64Activity activity) {
        this.type = 2;
        this.activity = activity;
    }

    public ActivityClickRouter(BiliBiliActivity activity) {
        this.type = 3;
        this.activity = activity;
    }

    public ActivityClickRouter(DateCalculatorActivity activity) {
        this.type = 4;
        this.activity = activity;
    }

    public ActivityClickRouter(DayNewsActivity activity) {
        this.type = 5;
        this.activity = activity;
    }

    public ActivityClickRouter(DeWatermark1Activity activity) {
        this.type = 6;
        this.activity = activity;
    }

    public ActivityClickRouter(DictionaryActivity activity) {
        this.type = 7;
        this.activity = activity;
    }

    public ActivityClickRouter(DonationListActivity activity) {
        this.type = 8;
        this.activity = activity;
    }

    public ActivityClickRouter(ExtractAudioActivity activity) {
        this.type = 9;
        this.activity = activity;
    }

    public ActivityClickRouter(GifActivity activity) {
        this.type = 10;
        this.activity = activity;
    }

    public ActivityClickRouter(GifmakerPictureActivity activity) {
        this.type = 11;
        this.activity = activity;
    }

    public ActivityClickRouter(IconSearchActivity activity) {
        this.type = 12;
        this.activity = activity;
    }

    public ActivityClickRouter(IdiomActivity activity) {
        this.type = 13;
        this.activity = activity;
    }

    public ActivityClickRouter(IpSiteActivity activity) {
        this.type = 14;
        this.activity = activity;
    }

    public ActivityClickRouter(KSongActivity activity) {
        this.type = 15;
        this.activity = activity;
    }

    public ActivityClickRouter(LanzouActivity activity) {
        this.type = 16;
        this.activity = activity;
    }

    public ActivityClickRouter(LedActivity activity) {
        this.type = 17;
        this.activity = activity;
    }

    public ActivityClickRouter(LoveTalkActivity activity) {
        this.type = 18;
        this.activity = activity;
    }

    public ActivityClickRouter(LuckyWheelActivity activity) {
        this.type = 19;
        this.activity = activity;
    }

    public ActivityClickRouter(MiniEnglishActivity activity) {
        this.type = 20;
        this.activity = activity;
    }

    public ActivityClickRouter(PhoneAttributionActivity activity) {
        this.type = 21;
        this.activity = activity;
    }

    public ActivityClickRouter(PictureBlurActivity activity) {
        this.type = 22;
        this.activity = activity;
    }

    public ActivityClickRouter(PictureClarityActivity activity) {
        this.type = 23;
        this.activity = activity;
    }

    public ActivityClickRouter(PictureColoringActivity activity) {
        this.type = 24;
        this.activity = activity;
    }

    public ActivityClickRouter(PictureCompressActivity activity) {
        this.type = 25;
        this.activity = activity;
    }

    public ActivityClickRouter(PictureGreyActivity activity) {
        this.type = 26;
        this.activity = activity;
    }

    public ActivityClickRouter(PictureHideActivity activity) {
        this.type = 27;
        this.activity = activity;
    }

    public ActivityClickRouter(PictureTalmeVikActivity activity) {
        this.type = 28;
        this.activity = activity;
    }

    /**
     * Tag 29 is the last one, and onClick reaches it through the default branch rather than a case
     * label of its own.
     */
    public ActivityClickRouter(PicturePixelActivity activity) {
        this.type = 29;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends with return, so exactly one static method runs per click and nothing
        // runs after it.
        switch (this.type) {
            case 0:
                // Type 0 goes to AppActivity. Every case below follows the same pattern: cast the
                // activity, make one static call, and pass the view through unchanged.
                AppActivity.goBack((AppActivity) this.activity, view);
                return;
            case 1:
                AvatarMakeActivity.pickFirstImage((AvatarMakeActivity) this.activity, view);
                return;
            case 2:
                Base64Activity.decodeBase64((Base64Activity) this.activity, view);
                return;
            case 3:
                BiliBiliActivity.navigateBack((BiliBiliActivity) this.activity, view);
                return;
            case 4:
                DateCalculatorActivity.onViewClick((DateCalculatorActivity) this.activity, view);
                return;
            case 5:
                DayNewsActivity.onBackClick((DayNewsActivity) this.activity, view);
                return;
            case 6:
                DeWatermark1Activity.onParseClick((DeWatermark1Activity) this.activity, view);
                return;
            case 7:
                DictionaryActivity.search((DictionaryActivity) this.activity, view);
                return;
            case 8:
                DonationListActivity.goBack((DonationListActivity) this.activity, view);
                return;
            case 9:
                ExtractAudioActivity.goBack((ExtractAudioActivity) this.activity, view);
                return;
            case 10:
                GifActivity.goBack((GifActivity) this.activity, view);
                return;
            case 11:
                GifmakerPictureActivity.goBack((GifmakerPictureActivity) this.activity, view);
                return;
            case 12:
                IconSearchActivity.onSearchClick((IconSearchActivity) this.activity, view);
                return;
            case 13:
                IdiomActivity.searchIdiom((IdiomActivity) this.activity, view);
                return;
            case 14:
                IpSiteActivity.invokeSearchClick((IpSiteActivity) this.activity, view);
                return;
            case 15:
                KSongActivity.parseSong((KSongActivity) this.activity, view);
                return;
            case 16:
                LanzouActivity.parseLink((LanzouActivity) this.activity, view);
                return;
            case 17:
                LedActivity.onViewClick((LedActivity) this.activity, view);
                return;
            case 18:
                LoveTalkActivity.loadSentence((LoveTalkActivity) this.activity, view);
                return;
            case 19:
                LuckyWheelActivity.showInputDialog((LuckyWheelActivity) this.activity, view);
                return;
            case 20:
                MiniEnglishActivity.onViewClick((MiniEnglishActivity) this.activity, view);
                return;
            case 21:
                PhoneAttributionActivity.onSearchClick((PhoneAttributionActivity) this.activity, view);
                return;
            case 22:
                PictureBlurActivity.onGenerateClick((PictureBlurActivity) this.activity, view);
                return;
            case 23:
                PictureClarityActivity.onProcessClick((PictureClarityActivity) this.activity, view);
                return;
            case 24:
                PictureColoringActivity.onProcessClick((PictureColoringActivity) this.activity, view);
                return;
            case 25:
                PictureCompressActivity.onCompressClick((PictureCompressActivity) this.activity, view);
                return;
            case 26:
                PictureGreyActivity.onSaveClick((PictureGreyActivity) this.activity, view);
                return;
            case 27:
                PictureHideActivity.onGenerateClick((PictureHideActivity) this.activity, view);
                return;
            case 28:
                PictureTalmeVikActivity.invokeGenerateTalmeVik((PictureTalmeVikActivity) this.activity, view);
                return;
            // Default stands for type 29 only because the constructors issue no other value. A new
            // constructor with tag 30 but no case of its own would land here and throw a
            // ClassCastException on the cast to PicturePixelActivity.
            default:
                PicturePixelActivity.onBackClick((PicturePixelActivity) this.activity, view);
                return;
        }
    }
}
