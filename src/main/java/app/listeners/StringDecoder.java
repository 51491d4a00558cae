package app.listeners;

/**
 * Second name of the app's string hider (see {@link StringDecryptor}). The hidden strings are not
 * decoded: both methods return their argument unchanged.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String hidden) {
        return StringDecryptor.decrypt(hidden);
    }

    public static String decrypt(String hidden) {
        return StringDecryptor.decrypt(hidden);
    }
}
