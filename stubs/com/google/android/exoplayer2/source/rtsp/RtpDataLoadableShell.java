package com.google.android.exoplayer2.source.rtsp;

/** The member of exoplayer-rtsp's package-private RtpDataLoadable that the unused code reaches (compile-only). */
public class RtpDataLoadableShell {
    public Object eventListener;
}
