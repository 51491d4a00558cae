package videocontroller;

import android.content.Context;

import xyz.doikki.videocontroller.StandardVideoController;

/**
 * dkplayer-ui's {@link StandardVideoController} (xyz.doikki.android.dkplayer:dkplayer-ui 3.3.7) under the name the
 * code uses; addControlComponent and setCanChangePosition are the library's own.
 */
public class VideoController extends StandardVideoController {
    public VideoController(Context context) {
        super(context);
    }
}
