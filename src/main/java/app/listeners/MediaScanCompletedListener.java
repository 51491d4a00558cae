/*
 * Receives the MediaScannerConnection callback after a saved image has been scanned and passes it
 * on to the screen that saved it. Each constructor overload records its activity (or, in one case,
 * the icon search adapter), the saved file path and a kind tag from 0 to 11. onScanCompleted
 * switches on kind, casts target back to that type and calls its static handler with the stored
 * path plus the scanned path and content Uri that the scanner supplies.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.BiliBiliActivity;
import com.ralverel.app.ColorPictureActivity;
import com.ralverel.app.DrawActivity;
import com.ralverel.app.IconSearchActivity;
import com.ralverel.app.PictureBlurActivity;
import com.ralverel.app.PictureClarityActivity;
import com.ralverel.app.PictureColoringActivity;
import com.ralverel.app.PictureGreyActivity;
import com.ralverel.app.PictureTalmeVikActivity;
import com.ralverel.app.PictureSketchActivity;
import com.ralverel.app.PictureWaterActivity;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Holds whichever owner the constructor received; its real type is known only through kind.
     */
    public final Object target;
    /**
     * The path recorded when the listener was made, passed on beside the scanner's own path
     * argument so the handler gets both.
     */
    public final String path;
    /**
     * Fixed by the constructor overload: 0 for AvatarMakeActivity up to 11 for
     * PictureWaterActivity. It must match the cast in onScanCompleted or the callback fails with
     * ClassCastException.
     */
    public final int kind;

    public MediaScanCompletedListener(AvatarMakeActivity activity, String path) {
        this.kind = 0;
        this.target = activity;
        this.path = path;
    }

    public MediaScanCompletedListener(BiliBiliActivity activity, String path) {
        this.kind = 1;
        this.target = activity;
        this.path = path;
    }

    public MediaScanCompletedListener(ColorPictureActivity activity, String path) {
        this.kind = 2;
        this.target = activity;
        this.path = path;
    }

    public MediaScanCompletedListener(DrawActivity activity, String path) {
        this.kind = 3;
        this.target = activity;
        this.path = path;
    }

    /**
     * The only overload whose target is an adapter rather than an activity; its tag, 4, casts to
     * IconSearchActivity.Recyclerview1Adapter.
     */
    public MediaScanCompletedListener(IconSearchActivity.Recyclerview1Adapter adapter, String path) {
        this.kind = 4;
        this.target = adapter;
        this.path = path;
    }

    public MediaScanCompletedListener(PictureBlurActivity activity, String path) {
        this.kind = 5;
        this.target = activity;
        this.path = path;
    }

    public MediaScanCompletedListener(PictureClarityActivity activity, String path) {
        this.kind = 6;
        this.target = activity;
        this.path = path;
    }

    public MediaScanCompletedListener(PictureColoringActivity activity, String path) {
        this.kind = 7;
        this.target = activity;
        this.path = path;
    }

    public MediaScanCompletedListener(PictureGreyActivity activity, String path) {
        this.kind = 8;
        this.target = activity;
        this.path = path;
    }

    public MediaScanCompletedListener(PictureTalmeVikActivity activity, String path) {
        this.kind = 9;
        this.target = activity;
        this.path = path;
    }

    public MediaScanCompletedListener(PictureSketchActivity activity, String path) {
        this.kind = 10;
        this.target = activity;
        this.path = path;
    }

    public MediaScanCompletedListener(PictureWaterActivity activity, String path) {
        this.kind = 11;
        this.target = activity;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(final String s, final Uri uri) {
        switch (this.kind) {
            // Handles kind 11, the only tag without its own label; every constructor sets kind
            // from 0 to 11, so no other value reaches it.
            default: {
                PictureWaterActivity.onScanFinished((PictureWaterActivity)this.target, this.path, s, uri);
                return;
            }
            // Every branch returns after its handler, so exactly one screen hears about each scan.
            case 10: {
                PictureSketchActivity.onSaveComplete((PictureSketchActivity)this.target, this.path, s, uri);
                return;
            }
            case 9: {
                PictureTalmeVikActivity.invokeSaveComplete((PictureTalmeVikActivity)this.target, this.path, s, uri);
                return;
            }
            case 8: {
                PictureGreyActivity.onImageSaved((PictureGreyActivity)this.target, this.path, s, uri);
                return;
            }
            case 7: {
                PictureColoringActivity.onImageSaved((PictureColoringActivity)this.target, this.path, s, uri);
                return;
            }
            case 6: {
                PictureClarityActivity.onImageSaved((PictureClarityActivity)this.target, this.path, s, uri);
                return;
            }
            case 5: {
                PictureBlurActivity.onImageSaved((PictureBlurActivity)this.target, this.path, s, uri);
                return;
            }
            case 4: {
                IconSearchActivity.Recyclerview1Adapter.onImageScanned((IconSearchActivity.Recyclerview1Adapter)this.target, this.path, s, uri);
                return;
            }
            case 3: {
                DrawActivity.notifyImageSaved((DrawActivity)this.target, this.path, s, uri);
                return;
            }
            case 2: {
                ColorPictureActivity.showSavedMessage((ColorPictureActivity)this.target, this.path, s, uri);
                return;
            }
            case 1: {
                BiliBiliActivity.onImageSaved((BiliBiliActivity)this.target, this.path, s, uri);
                return;
            }
            case 0: {
                AvatarMakeActivity.notifyImageSaved((AvatarMakeActivity)this.target, this.path, s, uri);
                return;
            }
        }
    }
}
