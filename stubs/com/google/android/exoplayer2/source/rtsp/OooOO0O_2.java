package com.google.android.exoplayer2.source.rtsp;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * exoplayer-rtsp's RtspMessageChannel under its obfuscated name (compile-only): OooO maps channels to their
 * interleaved-data listeners, OooOO0o is whether it is closed, OooO0oO its message listener.
 */
public class OooOO0O_2 {
    public final Map<Integer, OooO0O0_2> OooO = new HashMap<>();
    public boolean OooOO0o;
    public Object OooO0oO;

    /** The interleaved binary data listener. */
    public interface OooO0O0_2 {
    }

    /** The sender: OooO0oO is the stream it writes to. */
    public static class OooOO0O_3 {
        public OutputStream OooO0oO;
        public OooOO0O_2 this$0;
    }
}
