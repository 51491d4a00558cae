/*
 * Listens for checked-state changes in a MaterialButtonToggleGroup for one of two activities. The
 * constructor's parameter type sets the code: 0 for the QRCodeActivity logo toggle and 1 for
 * VideoWallpaperActivity. The group, the changed button's id and its new checked state go
 * unchanged to the static handler, so moving a selection between buttons can reach it once per
 * button that changed.
 */
package app.listeners;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.VideoWallpaperActivity;

public final class ToggleGroupListener2 implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    public final int type;
    public final Object activity;

    public ToggleGroupListener2(QRCodeActivity activity) {
        type = 0;
        this.activity = activity;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup materialbuttontogglegroup, int checkedid, boolean ischecked) {
        switch (type) {
            case 0:

                QRCodeActivity.onLogoToggleChanged((QRCodeActivity) activity, materialbuttontogglegroup, checkedid, ischecked);
                return;
            default:

                VideoWallpaperActivity.dispatchToggleChange((VideoWallpaperActivity) activity, materialbuttontogglegroup, checkedid, ischecked);
        }
    }

    public ToggleGroupListener2(VideoWallpaperActivity activity) {
        type = 1;
        this.activity = activity;
    }
}
