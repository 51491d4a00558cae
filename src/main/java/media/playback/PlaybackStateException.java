package media.playback;

public final class PlaybackStateException extends IllegalStateException {
    public PlaybackStateException(Timeline caller, int i, long j) {
    }
}
