package videocomponents;

import android.content.Context;

import xyz.doikki.videocontroller.component.ErrorView;

/** dkplayer-ui 3.3.7's {@link ErrorView} (the playback-error overlay with a retry button) under the name the code uses. */
public class PlaybackControl extends ErrorView {
    public PlaybackControl(Context context) {
        super(context);
    }
}
