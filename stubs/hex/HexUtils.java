package hex;

import java.nio.charset.StandardCharsets;

/** okhttp's Util.parseHexDigit and okio's hex digits. */
public final class HexUtils {
    public static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);

    private HexUtils() {
    }

    /** The value of a hexadecimal digit, or -1. */
    public static int hexDigit(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return c - 'a' + 10;
        }
        if (c >= 'A' && c <= 'F') {
            return c - 'A' + 10;
        }
        return -1;
    }
}
