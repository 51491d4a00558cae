/*
 * Routes a view click to one of nineteen static handler methods, or cancels a vibration, based on
 * a code fixed when the listener is built. Each constructor takes one concrete target type, stores
 * it untyped, and records the matching kind code. onClick later switches on that code and casts
 * the target back to the same type before passing it, with the clicked view, to that class's
 * handler. kind and target are final and only ever set together, so each cast in onClick matches
 * the object that was stored.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;

import app.ui.AppLauncher;

import com.ralverel.app.PictureNineActivity;
import com.ralverel.app.PicturePixelActivity;
import com.ralverel.app.PictureSketchActivity;
import com.ralverel.app.PictureUrlActivity;
import com.ralverel.app.PlayerActivity;
import com.ralverel.app.RC4Activity;
import com.ralverel.app.RandomActivity;
import com.ralverel.app.RandomArticleActivity;
import com.ralverel.app.RubbishActivity;
import com.ralverel.app.SearchImageActivity;
import com.ralverel.app.SgameActivity;
import com.ralverel.app.ShortUrlActivity;
import com.ralverel.app.SmallDigitActivity;
import com.ralverel.app.SplitWordActivity;
import com.ralverel.app.Utf8Activity;
import com.ralverel.app.VideoDetailsActivity;
import com.ralverel.app.WebCodeActivity;
import com.ralverel.app.dome.DomeActivity;
import com.ralverel.app.yellow.VideoActivity;

/**
 * 按 kind 把点击分发给对应 Activity 的处理方法；kind 17 取消震动。
 */
public final class ActivityClickListener3 implements View.OnClickListener {
    /**
     * Dispatch code 0–19, assigned only by the constructors; 17 means the target is a Vibrator,
     * and every other value names the activity class whose handler onClick calls.
     */
    public final int kind;
    /**
     * Held as Object so one field serves all twenty constructors; onClick relies on kind to know
     * which type to cast it back to.
     */
    public final Object target;   // 外部 Activity 或 Vibrator 引用

    /**
     * The only constructor that takes no activity; its kind 17 makes onClick cancel this vibrator
     * rather than call a handler.
     */
    public ActivityClickListener3(Vibrator target) {
        this.kind = 17; this.target = target;
    }

    public ActivityClickListener3(PictureNineActivity target) {
        this.kind = 0; this.target = target;
    }

    public ActivityClickListener3(PicturePixelActivity target) {
        this.kind = 1; this.target = target;
    }

    public ActivityClickListener3(PictureSketchActivity target) {
        this.kind = 2; this.target = target;
    }

    public ActivityClickListener3(PictureUrlActivity target) {
        this.kind = 3; this.target = target;
    }

    public ActivityClickListener3(PlayerActivity target) {
        this.kind = 4; this.target = target;
    }

    public ActivityClickListener3(RC4Activity target) {
        this.kind = 5; this.target = target;
    }

    public ActivityClickListener3(RandomActivity target) {
        this.kind = 6; this.target = target;
    }

    public ActivityClickListener3(RandomArticleActivity target) {
        this.kind = 7; this.target = target;
    }

    public ActivityClickListener3(RubbishActivity target) {
        this.kind = 8; this.target = target;
    }

    public ActivityClickListener3(SearchImageActivity target) {
        this.kind = 9; this.target = target;
    }

    public ActivityClickListener3(SgameActivity target) {
        this.kind = 10; this.target = target;
    }

    public ActivityClickListener3(ShortUrlActivity target) {
        this.kind = 11; this.target = target;
    }

    public ActivityClickListener3(SmallDigitActivity target) {
        this.kind = 12; this.target = target;
    }

    public ActivityClickListener3(SplitWordActivity target) {
        this.kind = 13; this.target = target;
    }

    public ActivityClickListener3(Utf8Activity target) {
        this.kind = 14; this.target = target;
    }

    public ActivityClickListener3(VideoDetailsActivity target) {
        this.kind = 15; this.target = target;
    }

    public ActivityClickListener3(WebCodeActivity target) {
        this.kind = 16; this.target = target;
    }

    /**
     * Kind 17 belongs to the Vibrator constructor, so the numbering skips from 16 to 18 here.
     */
    public ActivityClickListener3(DomeActivity target) {
        this.kind = 18; this.target = target;
    }

    /**
     * Kind 19 has no case label in onClick; it is reached through the default branch.
     */
    public ActivityClickListener3(VideoActivity target) {
        this.kind = 19; this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Each case casts target to the type whose constructor set that kind, passes it and the
        // clicked view to that class's static handler, and returns.
        switch (kind) {
            case 0: PictureNineActivity.onCutClick((PictureNineActivity) target, v); return;
            case 1: PicturePixelActivity.onConvertClick((PicturePixelActivity) target, v); return;
            case 2: PictureSketchActivity.onSketchClick((PictureSketchActivity) target, v); return;
            case 3: PictureUrlActivity.onButtonClick((PictureUrlActivity) target, v); return;
            case 4: PlayerActivity.openProportionPopup((PlayerActivity) target, v); return;
            case 5: RC4Activity.onEncryptClick((RC4Activity) target, v); return;
            case 6: RandomActivity.onButtonClick((RandomActivity) target, v); return;
            case 7: RandomArticleActivity.onLoadArticleClick((RandomArticleActivity) target, v); return;
            case 8: RubbishActivity.onButtonClick((RubbishActivity) target, v); return;
            case 9: SearchImageActivity.closeActivity((SearchImageActivity) target, v); return;
            case 10: SgameActivity.onBackClick((SgameActivity) target, v); return;
            case 11: ShortUrlActivity.onShortenClick((ShortUrlActivity) target, v); return;
            case 12: SmallDigitActivity.onConvertFirstClick((SmallDigitActivity) target, v); return;
            case 13: SplitWordActivity.copyResultToClipboard((SplitWordActivity) target, v); return;
            case 14: Utf8Activity.onEncodeClick((Utf8Activity) target, v); return;
            case 15: VideoDetailsActivity.handleNavigationClick((VideoDetailsActivity) target, v); return;
            case 16: WebCodeActivity.onFabClick((WebCodeActivity) target, v); return;
            // Turns off the stored Vibrator; the clicked view is not used on this path.
            case 17: {
                Vibrator vibrator = (Vibrator) target;
                MediaPlayer player = AppLauncher.mediaPlayer;
                vibrator.cancel();
                return;
            }
            case 18: DomeActivity.onButtonClick((DomeActivity) target, v); return;
            // Only kind 19 lands here, because every other value the constructors assign has its
            // own case, so the target is always a VideoActivity for this cast.
            default: VideoActivity.onButtonClick((VideoActivity) target, v);
        }
    }
}
