package source;

/** ExoPlayer internals (an event's payload) behind media.playback.DeferredTask's unused kind 3. */
public class SearchResult {
}
