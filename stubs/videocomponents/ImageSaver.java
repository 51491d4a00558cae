package videocomponents;

import android.content.Context;

import xyz.doikki.videocontroller.component.LiveControlView;

/** dkplayer-ui 3.3.7's {@link LiveControlView} (the control bar of a live stream) under the name the code uses. */
public class ImageSaver extends LiveControlView {
    public ImageSaver(Context context) {
        super(context);
    }
}
