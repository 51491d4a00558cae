/*
 * Turns a view click into a call to a static handler on one of thirty activity classes, picked by
 * whichever constructor built the listener. Each constructor stores the activity as an Object with
 * an index from 0 to 29. onClick switches on that index, casts back and passes the clicked view.
 * Several classes also handled by ActivityClickListener map here to another method on the same
 * class, such as BiliBiliActivity to fetchCover instead of startDownload, so the listener class
 * chosen determines which action a click runs.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.AbbreviatedActivity;
import com.ralverel.app.AvatarActivity;
import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.Base64Activity;
import com.ralverel.app.BiliBiliActivity;
import com.ralverel.app.BrowserActivity;
import com.ralverel.app.CollectActivity;
import com.ralverel.app.ColorPictureActivity;
import com.ralverel.app.ConversionActivity;
import com.ralverel.app.DateCalculatorActivity;
import com.ralverel.app.DictionaryActivity;
import com.ralverel.app.EmoticonActivity;
import com.ralverel.app.ExtractAudioActivity;
import com.ralverel.app.GifActivity;
import com.ralverel.app.GifmakerPictureActivity;
import com.ralverel.app.HistoryActivity;
import com.ralverel.app.IdiomActivity;
import com.ralverel.app.IpSiteActivity;
import com.ralverel.app.KSongActivity;
import com.ralverel.app.LanzouActivity;
import com.ralverel.app.LevelActivity;
import com.ralverel.app.LoveTalkActivity;
import com.ralverel.app.LuckyWheelActivity;
import com.ralverel.app.MetalDetectionActivity;
import com.ralverel.app.MiniEnglishActivity;
import com.ralverel.app.MorseCodeActivity;
import com.ralverel.app.MusicActivity;
import com.ralverel.app.NeteaseSongActivity;
import com.ralverel.app.PhoneAttributionActivity;
import com.ralverel.app.PictureBlurActivity;

@SuppressWarnings("unused")
public final class ToolClickListener implements View.OnClickListener {
    /**
     * Held as Object so one field fits every supported activity; only the cast selected by
     * activityIndex in onClick restores its type.
     */
    public final Object activity;
    // Selects which activity's handler onClick dispatches to.
    public final int activityIndex;

    /**
     * Indices follow constructor order and must equal the case numbers in onClick: new
     * ToolClickListener(base64Activity) sets index 3, and a click then calls
     * Base64Activity.encodeBase64(base64Activity, v).
     */
    public ToolClickListener(AbbreviatedActivity activity) { activityIndex = 0; this.activity = activity; }
    public ToolClickListener(AvatarActivity activity) { activityIndex = 1; this.activity = activity; }
    public ToolClickListener(AvatarMakeActivity activity) { activityIndex = 2; this.activity = activity; }
    public ToolClickListener(Base64Activity activity) { activityIndex = 3; this.activity = activity; }
    public ToolClickListener(BiliBiliActivity activity) { activityIndex = 4; this.activity = activity; }
    public ToolClickListener(BrowserActivity activity) { activityIndex = 5; this.activity = activity; }
    public ToolClickListener(CollectActivity activity) { activityIndex = 6; this.activity = activity; }
    public ToolClickListener(ColorPictureActivity activity) { activityIndex = 7; this.activity = activity; }
    public ToolClickListener(ConversionActivity activity) { activityIndex = 8; this.activity = activity; }
    public ToolClickListener(DateCalculatorActivity activity) { activityIndex = 9; this.activity = activity; }
    public ToolClickListener(DictionaryActivity activity) { activityIndex = 10; this.activity = activity; }
    public ToolClickListener(EmoticonActivity activity) { activityIndex = 11; this.activity = activity; }
    public ToolClickListener(ExtractAudioActivity activity) { activityIndex = 12; this.activity = activity; }
    public ToolClickListener(GifActivity activity) { activityIndex = 13; this.activity = activity; }
    public ToolClickListener(GifmakerPictureActivity activity) { activityIndex = 14; this.activity = activity; }
    public ToolClickListener(HistoryActivity activity) { activityIndex = 15; this.activity = activity; }
    public ToolClickListener(IdiomActivity activity) { activityIndex = 16; this.activity = activity; }
    /**
     * Adding an activity needs a constructor with an unused index and a case with the same number;
     * without the case its clicks reach the default branch and its PictureBlurActivity cast.
     */
    public ToolClickListener(IpSiteActivity activity) { activityIndex = 17; this.activity = activity; }
    public ToolClickListener(KSongActivity activity) { activityIndex = 18; this.activity = activity; }
    public ToolClickListener(LanzouActivity activity) { activityIndex = 19; this.activity = activity; }
    public ToolClickListener(LevelActivity activity) { activityIndex = 20; this.activity = activity; }
    public ToolClickListener(LoveTalkActivity activity) { activityIndex = 21; this.activity = activity; }
    public ToolClickListener(LuckyWheelActivity activity) { activityIndex = 22; this.activity = activity; }
    public ToolClickListener(MetalDetectionActivity activity) { activityIndex = 23; this.activity = activity; }
    public ToolClickListener(MiniEnglishActivity activity) { activityIndex = 24; this.activity = activity; }
    public ToolClickListener(MorseCodeActivity activity) { activityIndex = 25; this.activity = activity; }
    public ToolClickListener(MusicActivity activity) { activityIndex = 26; this.activity = activity; }
    public ToolClickListener(NeteaseSongActivity activity) { activityIndex = 27; this.activity = activity; }
    public ToolClickListener(PhoneAttributionActivity activity) { activityIndex = 28; this.activity = activity; }
    public ToolClickListener(PictureBlurActivity activity) { activityIndex = 29; this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Each case ends in break, so one click runs exactly one handler; the listener keeps no
        // state across clicks.
        switch (activityIndex) {
            // Handlers are static methods taking the activity first and the clicked view second,
            // so the listener passes both through without touching them.
            case 0: AbbreviatedActivity.onBackClick((AbbreviatedActivity) activity, v); break;
            case 1: AvatarActivity.dispatchNavigationClick((AvatarActivity) activity, v); break;
            // AvatarMakeActivity goes to pickSecondImage here but to goBack in
            // ActivityClickListener, so the two listener classes give one activity two distinct
            // click actions.
            case 2: AvatarMakeActivity.pickSecondImage((AvatarMakeActivity) activity, v); break;
            case 3: Base64Activity.encodeBase64((Base64Activity) activity, v); break;
            case 4: BiliBiliActivity.fetchCover((BiliBiliActivity) activity, v); break;
            case 5: BrowserActivity.onNavigationClick((BrowserActivity) activity, v); break;
            case 6: CollectActivity.onBackClick((CollectActivity) activity, v); break;
            case 7: ColorPictureActivity.onBackClick((ColorPictureActivity) activity, v); break;
            case 8: ConversionActivity.goBack((ConversionActivity) activity, v); break;
            case 9: DateCalculatorActivity.goBack((DateCalculatorActivity) activity, v); break;
            case 10: DictionaryActivity.goBack((DictionaryActivity) activity, v); break;
            // EmoticonActivity and ExtractAudioActivity likewise differ between listeners: search
            // and openFilePicker here, goBack and startExtraction there.
            case 11: EmoticonActivity.search((EmoticonActivity) activity, v); break;
            case 12: ExtractAudioActivity.openFilePicker((ExtractAudioActivity) activity, v); break;
            case 13: GifActivity.pickImages((GifActivity) activity, v); break;
            case 14: GifmakerPictureActivity.pickGif((GifmakerPictureActivity) activity, v); break;
            case 15: HistoryActivity.goBack((HistoryActivity) activity, v); break;
            case 16: IdiomActivity.goBack((IdiomActivity) activity, v); break;
            // IpSiteActivity, KSongActivity and LanzouActivity route to copy handlers here, while
            // ActivityClickListener sends the same three classes to their back handlers.
            case 17: IpSiteActivity.invokeCopyClick((IpSiteActivity) activity, v); break;
            case 18: KSongActivity.copyToClipboard((KSongActivity) activity, v); break;
            case 19: LanzouActivity.copyToClipboard((LanzouActivity) activity, v); break;
            // Cases for LevelActivity through MetalDetectionActivity each call their own class's
            // goBack; the names match but each is a separate static method.
            case 20: LevelActivity.goBack((LevelActivity) activity, v); break;
            case 21: LoveTalkActivity.goBack((LoveTalkActivity) activity, v); break;
            case 22: LuckyWheelActivity.goBack((LuckyWheelActivity) activity, v); break;
            case 23: MetalDetectionActivity.goBack((MetalDetectionActivity) activity, v); break;
            case 24: MiniEnglishActivity.convertToRaisedLetters((MiniEnglishActivity) activity, v); break;
            case 25: MorseCodeActivity.copyResult((MorseCodeActivity) activity, v); break;
            // MusicActivity gets forwardBackClick here and forwardSearchClick in
            // ActivityClickListener.
            case 26: MusicActivity.forwardBackClick((MusicActivity) activity, v); break;
            case 27: NeteaseSongActivity.copyToClipboard((NeteaseSongActivity) activity, v); break;
            case 28: PhoneAttributionActivity.onCopyClick((PhoneAttributionActivity) activity, v); break;
            // Only index 29 arrives here, because every other value a constructor assigns has its
            // own case; it matches the PictureBlurActivity constructor.
            default: PictureBlurActivity.onBackClick((PictureBlurActivity) activity, v); break;
        }
    }
}
