package com.google.android.exoplayer2.source.rtsp;

/** exoplayer-rtsp's RtpDataLoadable under its obfuscated name (compile-only): OooO0OO is its event listener. */
public class OooO0O0_2 {
    public Object OooO0OO;
}
