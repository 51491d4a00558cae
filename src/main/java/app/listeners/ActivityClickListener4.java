/*
 * Sends clicks from many screens through one View.OnClickListener class to the right static
 * handler. Each constructor overload stores its activity or fragment in target and a fixed tag in
 * index, from 0 for PictureClarityActivity to 23 for Home1Fragment. onClick switches on that tag,
 * casts target back to the matching type and passes it, with the clicked view, to that class's
 * static handler. A constructor's tag and its switch branch must name the same class, or the cast
 * throws ClassCastException only when the view is clicked.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.PictureClarityActivity;
import com.ralverel.app.PictureColoringActivity;
import com.ralverel.app.PictureCompressActivity;
import com.ralverel.app.PictureGreyActivity;
import com.ralverel.app.PictureHideActivity;
import com.ralverel.app.PicturePixelActivity;
import com.ralverel.app.PictureSketchActivity;
import com.ralverel.app.PictureTextActivity;
import com.ralverel.app.PictureUrlActivity;
import com.ralverel.app.PlayerActivity;
import com.ralverel.app.PowerActivity;
import com.ralverel.app.RandomActivity;
import com.ralverel.app.RubbishActivity;
import com.ralverel.app.SearchActivity;
import com.ralverel.app.ShortUrlActivity;
import com.ralverel.app.SpecialTextActivity;
import com.ralverel.app.SplitWordActivity;
import com.ralverel.app.TransactionActivity;
import com.ralverel.app.VideoSearchActivity;
import com.ralverel.app.VideoWallpaperActivity;
import com.ralverel.app.Wallpaper1Activity;
import com.ralverel.app.WebCodeActivity;
import com.ralverel.app.WebPictureActivity;
import com.ralverel.app.fragment.Home1Fragment;

public final class ActivityClickListener4
implements View.OnClickListener {
    /**
     * Typed as Object so one field can hold any of the twenty-four owners; only the switch in
     * onClick knows its real type, through index.
     */
    public final Object target;
    /**
     * Set once by the constructor chosen at the call site and never changed, so a listener always
     * calls the same handler.
     */
    public final int index;

    /**
     * Overload resolution on the argument's static type picks the tag, so passing a
     * PictureClarityActivity here always gives index 0.
     */
    public ActivityClickListener4(PictureClarityActivity activity) {
        this.index = 0;
        this.target = activity;
    }

    public ActivityClickListener4(PictureColoringActivity activity) {
        this.index = 1;
        this.target = activity;
    }

    public ActivityClickListener4(PictureCompressActivity activity) {
        this.index = 2;
        this.target = activity;
    }

    public ActivityClickListener4(PictureGreyActivity activity) {
        this.index = 3;
        this.target = activity;
    }

    public ActivityClickListener4(PictureHideActivity activity) {
        this.index = 4;
        this.target = activity;
    }

    public ActivityClickListener4(PicturePixelActivity activity) {
        this.index = 5;
        this.target = activity;
    }

    public ActivityClickListener4(PictureSketchActivity activity) {
        this.index = 6;
        this.target = activity;
    }

    public ActivityClickListener4(PictureTextActivity activity) {
        this.index = 7;
        this.target = activity;
    }

    public ActivityClickListener4(PictureUrlActivity activity) {
        this.index = 8;
        this.target = activity;
    }

    public ActivityClickListener4(PlayerActivity activity) {
        this.index = 9;
        this.target = activity;
    }

    public ActivityClickListener4(PowerActivity activity) {
        this.index = 10;
        this.target = activity;
    }

    public ActivityClickListener4(RandomActivity activity) {
        this.index = 11;
        this.target = activity;
    }

    public ActivityClickListener4(RubbishActivity activity) {
        this.index = 12;
        this.target = activity;
    }

    public ActivityClickListener4(SearchActivity activity) {
        this.index = 13;
        this.target = activity;
    }

    public ActivityClickListener4(ShortUrlActivity activity) {
        this.index = 14;
        this.target = activity;
    }

    public ActivityClickListener4(SpecialTextActivity activity) {
        this.index = 15;
        this.target = activity;
    }

    public ActivityClickListener4(SplitWordActivity activity) {
        this.index = 16;
        this.target = activity;
    }

    public ActivityClickListener4(TransactionActivity activity) {
        this.index = 17;
        this.target = activity;
    }

    public ActivityClickListener4(VideoSearchActivity activity) {
        this.index = 18;
        this.target = activity;
    }

    public ActivityClickListener4(VideoWallpaperActivity activity) {
        this.index = 19;
        this.target = activity;
    }

    public ActivityClickListener4(Wallpaper1Activity activity) {
        this.index = 20;
        this.target = activity;
    }

    public ActivityClickListener4(WebCodeActivity activity) {
        this.index = 21;
        this.target = activity;
    }

    public ActivityClickListener4(WebPictureActivity activity) {
        this.index = 22;
        this.target = activity;
    }

    /**
     * The fragment gets tag 23, which has no case label of its own and is therefore handled by the
     * default branch.
     */
    public ActivityClickListener4(Home1Fragment fragment) {
        this.index = 23;
        this.target = fragment;
    }

    /**
     * Every branch returns right after its handler except the one for tag 0, which leaves the
     * switch and runs the final call below it.
     */
    @Override
    public final void onClick(View view) {
        // The case order in this switch has no effect on which branch runs; only the tag value
        // matters.
        switch (this.index) {
            // Handles tag 23 and any tag without a case label. Every constructor sets a tag from 0
            // to 23, so in practice only the Home1Fragment listener gets here.
            default: {
                Home1Fragment.onButtonClick((Home1Fragment)this.target, view);
                return;
            }
            case 22: {
                WebPictureActivity.forwardFabClick((WebPictureActivity)this.target, view);
                return;
            }
            case 21: {
                WebCodeActivity.onNavigationClick((WebCodeActivity)this.target, view);
                return;
            }
            case 20: {
                Wallpaper1Activity.dispatchBackClick((Wallpaper1Activity)this.target, view);
                return;
            }
            case 19: {
                VideoWallpaperActivity.dispatchPickClick((VideoWallpaperActivity)this.target, view);
                return;
            }
            case 18: {
                VideoSearchActivity.dispatchSearchClick((VideoSearchActivity)this.target, view);
                return;
            }
            case 17: {
                TransactionActivity.onTranslateClick((TransactionActivity)this.target, view);
                return;
            }
            case 16: {
                SplitWordActivity.onSplitClicked((SplitWordActivity)this.target, view);
                return;
            }
            case 15: {
                SpecialTextActivity.onGenerateClick((SpecialTextActivity)this.target, view);
                return;
            }
            case 14: {
                ShortUrlActivity.onBackClick((ShortUrlActivity)this.target, view);
                return;
            }
            case 13: {
                SearchActivity.onNavigationClick((SearchActivity)this.target, view);
                return;
            }
            case 12: {
                RubbishActivity.onButtonClick((RubbishActivity)this.target, view);
                return;
            }
            case 11: {
                RandomActivity.onButtonClick((RandomActivity)this.target, view);
                return;
            }
            case 10: {
                PowerActivity.onNavigationClick((PowerActivity)this.target, view);
                return;
            }
            case 9: {
                // The player's tag opens a popup rather than running a plain click handler, but
                // the branch follows the same cast-and-forward pattern as the others.
                PlayerActivity.openSpeedPopup((PlayerActivity)this.target, view);
                return;
            }
            case 8: {
                PictureUrlActivity.onButtonClick((PictureUrlActivity)this.target, view);
                return;
            }
            case 7: {
                PictureTextActivity.onPickImageClick((PictureTextActivity)this.target, view);
                return;
            }
            case 6: {
                PictureSketchActivity.onPickClick((PictureSketchActivity)this.target, view);
                return;
            }
            case 5: {
                PicturePixelActivity.onPickClick((PicturePixelActivity)this.target, view);
                return;
            }
            case 4: {
                PictureHideActivity.onPickSecondImageClick((PictureHideActivity)this.target, view);
                return;
            }
            case 3: {
                PictureGreyActivity.onBackClick((PictureGreyActivity)this.target, view);
                return;
            }
            case 2: {
                PictureCompressActivity.onBackClick((PictureCompressActivity)this.target, view);
                return;
            }
            case 1: {
                PictureColoringActivity.onBackClick((PictureColoringActivity)this.target, view);
                return;
            }
            // This label has no body or return, so for tag 0 control drops out of the switch to
            // the PictureClarityActivity call that follows.
            case 0: 
        }
        // Reached only for index 0, because every other branch returns inside the switch.
        PictureClarityActivity.onBackClick((PictureClarityActivity)this.target, view);
    }
}
