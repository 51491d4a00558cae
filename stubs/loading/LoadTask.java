package loading;

import com.google.android.exoplayer2.source.LoadEventInfo;
import media.playback.InputClickListener;

/** ExoPlayer internals (a load-event listener) behind media.playback.DeferredTask's unused kind 1. */
public interface LoadTask {
    void moveTasks(InputClickListener mediaLoadData);

    void onLoadCompleted(InputClickListener mediaLoadData, LoadEventInfo loadEventInfo);

    class LoadEntry {
        public LoadTask task;
    }
}
