package app.video;

import android.view.Display;

/**
 * The frame timing of the default display (ExoPlayer's VideoFrameReleaseHelper, reached only through the unused
 * bag kind 4): the refresh interval and the offset at which to release frames, in nanoseconds.
 */
public class VideoFrameReleaseHelper {
    public static final String TAG = "VideoFrameReleaseHelper";

    public long refreshIntervalNs;
    public long refreshOffsetNs;

    public static class DisplayMonitor {
        /** Told when the default display changes. */
        public interface Listener {
            void updateFrameInterval(Display display);
        }
    }
}
