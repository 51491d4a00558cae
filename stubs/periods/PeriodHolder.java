/*
 * Plain holders of a period entry and its source, where getPeriod just returns the id.
 */
package periods;

import media.playback.SourceLoader;
import source.SampleTable;
import tracks.TrackGroupHolder;

/** ExoPlayer internals (a period and its loading state) behind media.playback.DeferredTask's unused kind 0. */
public class PeriodHolder {
    public PeriodEntry entry;
    public SourceLoader source;

    public static class PeriodEntry {
        public TrackGroupHolder tracks;
        public SampleTable.SampleEntry firstSample;
        public SampleTable.SampleEntry lastSample;
        public Object period;
        public Object id;
        public long loadedDuration;

        public static Object getPeriod(SourceLoader source, TrackGroupHolder tracks, SampleTable.SampleEntry firstSample, Object id) {
            return id;
        }

        public void setLoaded(long duration) {
            loadedDuration = duration;
        }
    }
}
