package media.playback;

/** ExoPlayer's Timeline as the unused media.playback.PlaybackStateException and TimelineProvider name it. */
public abstract class Timeline {
}
