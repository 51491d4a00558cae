package queue;

import com.google.android.exoplayer2.source.LoadEventInfo;
import media.playback.InputClickListener;

/** ExoPlayer internals (a load-event listener) behind media.playback.DeferredTask's unused kind 6. */
public interface SampleQueueHolder {
    void moveTasks(InputClickListener mediaLoadData);

    void onLoadCompleted(InputClickListener mediaLoadData, LoadEventInfo loadEventInfo);

    class SampleQueueEntry {
        public SampleQueueHolder queue;
    }
}
