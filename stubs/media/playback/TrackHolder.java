package media.playback;

import periods.PeriodHolder;

/** ExoPlayer internals left behind media.playback.DeferredTask's unused kind 0: the holder of a period. */
public class TrackHolder {
    public PeriodHolder periodHolder;
}
