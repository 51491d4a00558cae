/*
 * Routes View clicks for twenty-one screens and fragments, plus a Vibrator, through one
 * OnClickListener class. Each constructor stores its argument as the target and fixes a type code.
 * onClick switches on that code, casts the target back and calls the matching static handler on
 * the target's class, passing the target and the clicked view. Both fields are final and set
 * together, so a listener's behavior is fixed when it is built. Codes 0 to 21 each have a case;
 * code 22 lands in the default branch. Code 20 starts a repeating vibration instead of calling a
 * screen handler.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;

import com.ralverel.app.PictureSketchActivity;
import com.ralverel.app.PictureTextActivity;
import com.ralverel.app.PictureWaterActivity;
import com.ralverel.app.PlayerActivity;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.RC4Activity;
import com.ralverel.app.RandomActivity;
import com.ralverel.app.RelativeActivity;
import com.ralverel.app.ScreenActivity;
import com.ralverel.app.SearchImageActivity;
import com.ralverel.app.ShortUrlActivity;
import com.ralverel.app.SmallDigitActivity;
import com.ralverel.app.SpecialTextActivity;
import com.ralverel.app.SplitWordActivity;
import com.ralverel.app.Utf8Activity;
import com.ralverel.app.VideoSearchActivity;
import com.ralverel.app.VipVideoBrowserActivity;
import com.ralverel.app.WallpaperActivity;
import com.ralverel.app.WebPictureActivity;
import com.ralverel.app.WifiActivity;
import com.ralverel.app.fragment.Home1Fragment;
import com.ralverel.app.yellow.ZhiboActivity;

import media.SoundPlayer;

public final class ActivityClickListener2 implements View.OnClickListener {

    /**
     * Picks the branch in onClick. The constructors write distinct values from 0 to 22, so the
     * code also tells which class the target holds.
     */
    public final int type;
    /**
     * Held as Object so one field can carry any supported type. onClick casts it by type, so a
     * code paired with the wrong class would throw ClassCastException at click time rather than at
     * construction.
     */
    public final Object target;

    /**
     * Code 21 sends clicks to Home1Fragment.onViewClick.
     */
    public ActivityClickListener2(Home1Fragment fragment) {
        type = 21;
        target = fragment;
    }

    /**
     * Code 22 has no case of its own; the default branch handles it and casts the target to
     * ZhiboActivity.
     */
    public ActivityClickListener2(ZhiboActivity activity) {
        type = 22;
        target = activity;
    }

    /**
     * Code 20 turns the listener into a vibration trigger; that branch ignores the clicked view.
     */
    public ActivityClickListener2(Vibrator vibrator) {
        type = 20;
        target = vibrator;
    }

    @Override
    public void onClick(View view) {
        // Each branch returns right after its one call, so no case falls through into the next.
        switch (type) {
            case 0:

                PictureSketchActivity.onBackClick((PictureSketchActivity) target, view);
                return;
            case 1:

                PictureTextActivity.onBackClick((PictureTextActivity) target, view);
                return;
            case 2:

                PictureWaterActivity.onNavigationClick((PictureWaterActivity) target, view);
                return;
            case 3:

                PlayerActivity.closeActivity((PlayerActivity) target, view);
                return;
            case 4:

                QRCodeActivity.onGenerateClicked((QRCodeActivity) target, view);
                return;
            case 5:

                RC4Activity.onDecryptClick((RC4Activity) target, view);
                return;
            case 6:

                RandomActivity.onNavigationClick((RandomActivity) target, view);
                return;
            case 7:

                RelativeActivity.onNavigationClick((RelativeActivity) target, view);
                return;
            case 8:

                ScreenActivity.onNavigationClick((ScreenActivity) target, view);
                return;
            case 9:

                SearchImageActivity.pickImage((SearchImageActivity) target, view);
                return;
            case 10:

                ShortUrlActivity.onCopyClick((ShortUrlActivity) target, view);
                return;
            case 11:

                SmallDigitActivity.onConvertSecondClick((SmallDigitActivity) target, view);
                return;
            case 12:

                SpecialTextActivity.onRestoreClick((SpecialTextActivity) target, view);
                return;
            case 13:

                SplitWordActivity.onNavigateUpClicked((SplitWordActivity) target, view);
                return;
            case 14:

                Utf8Activity.onDecodeClick((Utf8Activity) target, view);
                return;
            case 15:

                // Unlike most screens here, VideoSearchActivity's back action goes through a
                // method named dispatchBackClick.
                VideoSearchActivity.dispatchBackClick((VideoSearchActivity) target, view);
                return;
            case 16:

                VipVideoBrowserActivity.onNavigationClick((VipVideoBrowserActivity) target, view);
                return;
            case 17:

                WallpaperActivity.onNavigationClick((WallpaperActivity) target, view);
                return;
            case 18:

                WebPictureActivity.forwardBackPress((WebPictureActivity) target, view);
                return;
            case 19:

                WifiActivity.onNavigationClick((WifiActivity) target, view);
                return;
            case 20: {
                // The cast succeeds only because the Vibrator constructor is the only one that
                // sets code 20.
                Vibrator vibrator = (Vibrator) target;
                // reading the shared player loads its holder class; the value itself is not used
                MediaPlayer player = SoundPlayer.player;
                // Entries alternate off and on, starting with a wait: pause 100 ms, vibrate 100
                // ms, pause 100 ms, vibrate 1000 ms. Repeat index 0 restarts from the first entry,
                // so the 1300 ms cycle keeps running until the Vibrator is cancelled.
                vibrator.vibrate(new long[]{100, 100, 100, 1000}, 0);
                return;
            }
            case 21:

                // The fragment handler receives the fragment and the clicked view, like the
                // activity handlers.
                Home1Fragment.onViewClick((Home1Fragment) target, view);
                return;
            // Reached for code 22, and for any other value not matched above, though no
            // constructor produces one.
            default:

                ZhiboActivity.onNavigationClick((ZhiboActivity) target, view);

                return;
        }
    }

    /**
     * Constructors for codes 0 to 19 each pair one activity class with its case. A new screen
     * needs a new constructor, an unused code and a matching case; otherwise its clicks fall into
     * the ZhiboActivity default and fail the cast there.
     */
    public ActivityClickListener2(PictureSketchActivity activity) {
        type = 0;
        target = activity;
    }

    public ActivityClickListener2(PictureTextActivity activity) {
        type = 1;
        target = activity;
    }

    public ActivityClickListener2(PictureWaterActivity activity) {
        type = 2;
        target = activity;
    }

    public ActivityClickListener2(PlayerActivity activity) {
        type = 3;
        target = activity;
    }

    /**
     * Code 4 routes QRCodeActivity clicks to its generate action; that screen's other clicks use
     * QrCodeClickListener and ToggleGroupListener2.
     */
    public ActivityClickListener2(QRCodeActivity activity) {
        type = 4;
        target = activity;
    }

    public ActivityClickListener2(RC4Activity activity) {
        type = 5;
        target = activity;
    }

    public ActivityClickListener2(RandomActivity activity) {
        type = 6;
        target = activity;
    }

    public ActivityClickListener2(RelativeActivity activity) {
        type = 7;
        target = activity;
    }

    public ActivityClickListener2(ScreenActivity activity) {
        type = 8;
        target = activity;
    }

    public ActivityClickListener2(SearchImageActivity activity) {
        type = 9;
        target = activity;
    }

    public ActivityClickListener2(ShortUrlActivity activity) {
        type = 10;
        target = activity;
    }

    public ActivityClickListener2(SmallDigitActivity activity) {
        type = 11;
        target = activity;
    }

    public ActivityClickListener2(SpecialTextActivity activity) {
        type = 12;
        target = activity;
    }

    public ActivityClickListener2(SplitWordActivity activity) {
        type = 13;
        target = activity;
    }

    public ActivityClickListener2(Utf8Activity activity) {
        type = 14;
        target = activity;
    }

    public ActivityClickListener2(VideoSearchActivity activity) {
        type = 15;
        target = activity;
    }

    public ActivityClickListener2(VipVideoBrowserActivity activity) {
        type = 16;
        target = activity;
    }

    public ActivityClickListener2(WallpaperActivity activity) {
        type = 17;
        target = activity;
    }

    public ActivityClickListener2(WebPictureActivity activity) {
        type = 18;
        target = activity;
    }

    public ActivityClickListener2(WifiActivity activity) {
        type = 19;
        target = activity;
    }
}
