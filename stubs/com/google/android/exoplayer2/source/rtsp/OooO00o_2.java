package com.google.android.exoplayer2.source.rtsp;

/**
 * exoplayer-rtsp's RtpDataChannel under its obfuscated name (compile-only): OooOOO() is its interleaved-data
 * listener, OooO0Oo() its local port; this compile-only shell has neither.
 */
public class OooO00o_2 {
    public OooOO0O_2.OooO0O0_2 OooOOO() {
        return null;
    }

    public int OooO0Oo() {
        return 0;
    }
}
