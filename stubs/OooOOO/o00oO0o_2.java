package OooOOO;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's kotlin.jvm.internal.Intrinsics under its obfuscated name: OooO0o is checkNotNull(value, message). */
public final class o00oO0o_2 {
    private o00oO0o_2() {
    }

    public static void OooO0o(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
