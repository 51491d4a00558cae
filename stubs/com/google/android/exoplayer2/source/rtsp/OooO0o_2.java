package com.google.android.exoplayer2.source.rtsp;

/** exoplayer-rtsp's RtspClient under its obfuscated name (compile-only): OooOOOO is its message channel. */
public class OooO0o_2 {
    public OooOO0O_2 OooOOOO;
}
