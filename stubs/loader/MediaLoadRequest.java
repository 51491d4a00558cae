package loader;

/** ExoPlayer internals (a load request) as the unused media.playback.PendingSlot names it. */
public class MediaLoadRequest {
}
