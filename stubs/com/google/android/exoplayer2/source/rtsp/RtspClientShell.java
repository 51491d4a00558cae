package com.google.android.exoplayer2.source.rtsp;

/** The member of exoplayer-rtsp's package-private RtspClient that the unused code reaches (compile-only). */
public class RtspClientShell {
    public RtspMessageChannelShell messageChannel;
}
