package media;

import android.media.MediaPlayer;

/** The player that the app's sound-playing screens share; nothing sets it yet. */
public final class SoundPlayer {
    public static MediaPlayer player;

    private SoundPlayer() {
    }
}
