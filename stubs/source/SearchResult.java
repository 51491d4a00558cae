package source;

/** ExoPlayer internals (an event's payload) behind media.playback.ImageSearchTask's unused kind 3. */
public class SearchResult {
}
