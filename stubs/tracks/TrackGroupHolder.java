package tracks;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

/** ExoPlayer internals (a list of track groups) behind media.playback.DeferredTask's unused kind 0. */
public class TrackGroupHolder {
    public final List<Object> tracks;

    private TrackGroupHolder(List<Object> tracks) {
        this.tracks = tracks;
    }

    public static TrackGroupHolder copyOf(AbstractCollection<?> tracks) {
        return new TrackGroupHolder(new ArrayList<>(tracks));
    }

    public interface TrackGroupEntry {
        AbstractCollection<?> getTracks();
    }
}
