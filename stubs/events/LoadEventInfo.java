package events;

/** ExoPlayer's LoadEventInfo as media.playback.ImageSearchTask's unused kinds 1 and 6 name it. */
public class LoadEventInfo {
}
