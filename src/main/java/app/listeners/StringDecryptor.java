package app.listeners;

/**
 * Stand-in for the app's string hider. The app's own strings are hidden behind this class and are
 * not decoded here: every method returns its argument unchanged (no decoder, no key, no table).
 */
public final class StringDecryptor {

    private StringDecryptor() {
    }

    public static String decrypt(String hidden) {
        return hidden;
    }

    public static String RC4decode(String hidden) {
        return hidden;
    }
}
