package source;

/** ExoPlayer internals (a period's id) behind the unused media.playback.DeferredTask kind 0 and MediaPeriodInfo. */
public final class SampleTable {
    private SampleTable() {
    }

    public static class SampleEntry {
    }
}
