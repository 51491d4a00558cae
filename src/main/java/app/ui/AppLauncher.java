package app.ui;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.LinkedHashMap;
import java.util.Map;

import app.listeners.IntentLauncher;

/**
 * Opens the home screen's entries: an entry is the title of the screen that it opens, compared
 * with each screen's own title string. An entry that no screen carries does nothing.
 */
public final class AppLauncher {

    public static MediaPlayer player;
    public static MediaPlayer mediaPlayer;

    /** Title string resource of each destination, and the screen it opens. */
    private static final Map<Integer, Class<?>> DESTINATIONS = new LinkedHashMap<>();

    private AppLauncher() {
    }

    public static void openFirstGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openSecondGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openThirdGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openFourthGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openFifthGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openSixthGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openSeventhGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    public static void openEighthGroupEntry(Context context, String entry) {
        open(context, entry);
    }

    private static void open(Context context, String entry) {
        for (Map.Entry<Integer, Class<?>> destination : DESTINATIONS.entrySet()) {
            if (context.getString(destination.getKey()).equals(entry)) {
                IntentLauncher.launch(context, destination.getValue());
                return;
            }
        }
    }
}
