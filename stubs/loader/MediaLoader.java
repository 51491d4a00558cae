package loader;

/** ExoPlayer internals (a load-error listener and its request) behind media.playback.DeferredTask's unused kind 2. */
public interface MediaLoader {
    void onLoadError(Object request, int sequence, Exception exception);

    class LoadRequestEntry {
        public Object request;
        public int sequence;
    }
}
