/*
 * Holds the shared java.util.logging logger named okio.Okio.
 */
package streams;

import java.util.logging.Logger;

/** okio's private logger (Okio__JvmOkioKt.logger). */
public final class Logs {
    public static final Logger logger = Logger.getLogger("okio.Okio");

    private Logs() {
    }
}
