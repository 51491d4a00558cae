package media.playback;

public interface Marker {
}
