package media.playback;

/** ExoPlayer internals (a media source) left behind media.playback.DeferredTask's unused kind 0. */
public interface SourceLoader {
    long getDuration();
}
