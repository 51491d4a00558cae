package media.playback;

import com.google.android.exoplayer2.Timeline;

public interface TimelineProvider {
    Timeline getTimeline();

    Object getUid();
}
