package source;

/** ExoPlayer internals (an event listener and its request) behind media.playback.DeferredTask's unused kind 3. */
public interface SearchHolder {
    void onSearchResult(Object request, int sequence, SearchResult result);

    class SearchEntry {
        public Object request;
        public int sequence;
    }
}
