package media.playback;

/** ExoPlayer RTSP internals (the transport listener and its owner) behind DeferredTask's unused kind 4. */
public class TransportCallback {
    public Object owner;
}
