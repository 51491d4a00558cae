package tracks;

/** ExoPlayer internals (an indexed track list) behind media.playback.DeferredTask's unused kind 0. */
public interface TrackList {
    Object get(int index);
}
