/*
 * Turns a view click into a call to a static handler on one of thirty activity classes, so one
 * listener type serves every screen that has a constructor here. Each constructor stores the
 * activity as an Object together with a fixed index naming its type. onClick switches on that
 * index, casts the Object back to the matching class and hands it the clicked view. Both fields
 * are final and only the constructors assign them, so the index always agrees with the runtime
 * type of the stored activity, which is what keeps each cast in onClick valid.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.AbbreviatedActivity;
import com.ralverel.app.Avatar1Activity;
import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.BiliBiliActivity;
import com.ralverel.app.ClockActivity;
import com.ralverel.app.CollectActivity;
import com.ralverel.app.ColorPictureActivity;
import com.ralverel.app.DeWatermark1Activity;
import com.ralverel.app.DebugActivity;
import com.ralverel.app.EmoticonActivity;
import com.ralverel.app.ExtractAudioActivity;
import com.ralverel.app.GifActivity;
import com.ralverel.app.IconSearchActivity;
import com.ralverel.app.IpSiteActivity;
import com.ralverel.app.IptvActivity;
import com.ralverel.app.KSongActivity;
import com.ralverel.app.LanzouActivity;
import com.ralverel.app.LedActivity;
import com.ralverel.app.LiveChinaActivity;
import com.ralverel.app.LuckyWheelActivity;
import com.ralverel.app.MorseCodeActivity;
import com.ralverel.app.MusicActivity;
import com.ralverel.app.NeteaseSongActivity;
import com.ralverel.app.PhoneAttributionActivity;
import com.ralverel.app.PictureBlurActivity;
import com.ralverel.app.PictureClarityActivity;
import com.ralverel.app.PictureColoringActivity;
import com.ralverel.app.PictureCompressActivity;
import com.ralverel.app.PictureGreyActivity;
import com.ralverel.app.PictureTalmeVikActivity;

@SuppressWarnings("unused")
public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Typed as Object so one field can hold any of the thirty activity classes; the concrete type
     * is recovered only through the cast picked by activityIndex in onClick.
     */
    public final Object activity;
    // Selects which activity's handler onClick dispatches to.
    public final int activityIndex;

    /**
     * Indices run 0 to 29 in constructor order and must match the case numbers in onClick: for
     * example new ActivityClickListener(gifActivity) sets index 11, and a click then runs
     * GifActivity.makeGif(gifActivity, v).
     */
    public ActivityClickListener(AbbreviatedActivity activity) { activityIndex = 0; this.activity = activity; }
    public ActivityClickListener(Avatar1Activity activity) { activityIndex = 1; this.activity = activity; }
    public ActivityClickListener(AvatarMakeActivity activity) { activityIndex = 2; this.activity = activity; }
    public ActivityClickListener(BiliBiliActivity activity) { activityIndex = 3; this.activity = activity; }
    public ActivityClickListener(ClockActivity activity) { activityIndex = 4; this.activity = activity; }
    public ActivityClickListener(CollectActivity activity) { activityIndex = 5; this.activity = activity; }
    public ActivityClickListener(ColorPictureActivity activity) { activityIndex = 6; this.activity = activity; }
    public ActivityClickListener(DeWatermark1Activity activity) { activityIndex = 7; this.activity = activity; }
    public ActivityClickListener(DebugActivity activity) { activityIndex = 8; this.activity = activity; }
    public ActivityClickListener(EmoticonActivity activity) { activityIndex = 9; this.activity = activity; }
    public ActivityClickListener(ExtractAudioActivity activity) { activityIndex = 10; this.activity = activity; }
    public ActivityClickListener(GifActivity activity) { activityIndex = 11; this.activity = activity; }
    public ActivityClickListener(IconSearchActivity activity) { activityIndex = 12; this.activity = activity; }
    public ActivityClickListener(IpSiteActivity activity) { activityIndex = 13; this.activity = activity; }
    /**
     * A new activity needs its own constructor with an unused index plus a case with that number;
     * a constructor without a case would send its clicks to the default branch.
     */
    public ActivityClickListener(IptvActivity activity) { activityIndex = 14; this.activity = activity; }
    public ActivityClickListener(KSongActivity activity) { activityIndex = 15; this.activity = activity; }
    public ActivityClickListener(LanzouActivity activity) { activityIndex = 16; this.activity = activity; }
    public ActivityClickListener(LedActivity activity) { activityIndex = 17; this.activity = activity; }
    public ActivityClickListener(LiveChinaActivity activity) { activityIndex = 18; this.activity = activity; }
    public ActivityClickListener(LuckyWheelActivity activity) { activityIndex = 19; this.activity = activity; }
    public ActivityClickListener(MorseCodeActivity activity) { activityIndex = 20; this.activity = activity; }
    public ActivityClickListener(MusicActivity activity) { activityIndex = 21; this.activity = activity; }
    public ActivityClickListener(NeteaseSongActivity activity) { activityIndex = 22; this.activity = activity; }
    public ActivityClickListener(PhoneAttributionActivity activity) { activityIndex = 23; this.activity = activity; }
    public ActivityClickListener(PictureBlurActivity activity) { activityIndex = 24; this.activity = activity; }
    public ActivityClickListener(PictureClarityActivity activity) { activityIndex = 25; this.activity = activity; }
    public ActivityClickListener(PictureColoringActivity activity) { activityIndex = 26; this.activity = activity; }
    public ActivityClickListener(PictureCompressActivity activity) { activityIndex = 27; this.activity = activity; }
    public ActivityClickListener(PictureGreyActivity activity) { activityIndex = 28; this.activity = activity; }
    public ActivityClickListener(PictureTalmeVikActivity activity) { activityIndex = 29; this.activity = activity; }

    @Override
    public void onClick(View v) {
        // Exactly one handler runs per click, since each case ends in break; the listener keeps no
        // state between clicks and returns nothing, leaving all effects to the handler.
        switch (activityIndex) {
            // Handlers are static methods that take the activity as their first argument, so the
            // listener needs only the stored reference; the clicked view is passed through
            // unchanged.
            case 0: AbbreviatedActivity.onSearchClick((AbbreviatedActivity) activity, v); break;
            case 1: Avatar1Activity.dispatchNavigationClick((Avatar1Activity) activity, v); break;
            case 2: AvatarMakeActivity.goBack((AvatarMakeActivity) activity, v); break;
            case 3: BiliBiliActivity.startDownload((BiliBiliActivity) activity, v); break;
            case 4: ClockActivity.onRootClick((ClockActivity) activity, v); break;
            case 5: CollectActivity.onSaveClick((CollectActivity) activity, v); break;
            case 6: ColorPictureActivity.showColorPickerDialog((ColorPictureActivity) activity, v); break;
            case 7: DeWatermark1Activity.saveVideo((DeWatermark1Activity) activity, v); break;
            // Back-named handlers are spelled differently per class (onBackClick here, goBack or
            // invokeBackClick elsewhere), so each case must name the method the target class
            // declares.
            case 8: DebugActivity.onBackClick((DebugActivity) activity, v); break;
            case 9: EmoticonActivity.goBack((EmoticonActivity) activity, v); break;
            case 10: ExtractAudioActivity.startExtraction((ExtractAudioActivity) activity, v); break;
            case 11: GifActivity.makeGif((GifActivity) activity, v); break;
            case 12: IconSearchActivity.onNavigationClick((IconSearchActivity) activity, v); break;
            case 13: IpSiteActivity.invokeBackClick((IpSiteActivity) activity, v); break;
            // Cases 14 to 18 all call a goBack of their own class; they stay separate cases
            // because each is a distinct static method on a distinct type.
            case 14: IptvActivity.goBack((IptvActivity) activity, v); break;
            case 15: KSongActivity.goBack((KSongActivity) activity, v); break;
            case 16: LanzouActivity.goBack((LanzouActivity) activity, v); break;
            case 17: LedActivity.goBack((LedActivity) activity, v); break;
            case 18: LiveChinaActivity.goBack((LiveChinaActivity) activity, v); break;
            case 19: LuckyWheelActivity.spin((LuckyWheelActivity) activity, v); break;
            case 20: MorseCodeActivity.goBack((MorseCodeActivity) activity, v); break;
            // MusicActivity is routed to forwardSearchClick here, while ToolClickListener sends
            // the same class to forwardBackClick; the listener class chosen at setup decides which
            // handler a click reaches.
            case 21: MusicActivity.forwardSearchClick((MusicActivity) activity, v); break;
            case 22: NeteaseSongActivity.goBack((NeteaseSongActivity) activity, v); break;
            case 23: PhoneAttributionActivity.onBackClick((PhoneAttributionActivity) activity, v); break;
            // Cases 24 to 28 call methods all named onPickImageClick, but each belongs to a
            // different class; the cast and class prefix, not the name, select which one runs.
            case 24: PictureBlurActivity.onPickImageClick((PictureBlurActivity) activity, v); break;
            case 25: PictureClarityActivity.onPickImageClick((PictureClarityActivity) activity, v); break;
            case 26: PictureColoringActivity.onPickImageClick((PictureColoringActivity) activity, v); break;
            case 27: PictureCompressActivity.onPickImageClick((PictureCompressActivity) activity, v); break;
            case 28: PictureGreyActivity.onPickImageClick((PictureGreyActivity) activity, v); break;
            // Any index not listed above lands here, including 29, so the cast to
            // PictureTalmeVikActivity fails for any other value.
            default: PictureTalmeVikActivity.invokePickImage((PictureTalmeVikActivity) activity, v); break;
        }
    }
}
