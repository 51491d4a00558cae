package media.playback;

public interface TimelineProvider {
    Timeline getTimeline();

    Object getUid();
}
