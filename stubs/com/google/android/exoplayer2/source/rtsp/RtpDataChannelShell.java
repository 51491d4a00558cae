package com.google.android.exoplayer2.source.rtsp;

/**
 * The members of exoplayer-rtsp's package-private RtpDataChannel that the unused kind 4 of
 * media.playback.DeferredTask reaches (compile-only): its interleaved-data listener and its local port;
 * this shell has neither.
 */
public class RtpDataChannelShell {
    public RtspMessageChannelShell.InterleavedBinaryDataListener getInterleavedBinaryDataListener() {
        return null;
    }

    public int getLocalPort() {
        return 0;
    }
}
