package media.playback;

import com.google.android.exoplayer2.Timeline;

public final class PlaybackStateException extends IllegalStateException {
    public PlaybackStateException(Timeline timeline, int windowIndex, long positionMs) {
    }
}
