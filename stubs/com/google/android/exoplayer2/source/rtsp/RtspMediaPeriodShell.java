package com.google.android.exoplayer2.source.rtsp;

/**
 * The members of exoplayer-rtsp's RtspMediaPeriod that the unused kind 4 of media.playback.DeferredTask and
 * androidx.core.view.inputmethod.SharedCallbacks reach (compile-only: the served 2.14.2 keeps them private): the RTSP
 * client, whether RTP goes over TCP, and maybeSetupTracks().
 */
public class RtspMediaPeriodShell {
    public RtspClientShell rtspClient;
    public boolean isUsingRtpTcp;

    public void maybeSetupTracks() {
    }

    /** The period's listener. */
    public interface Listener {
    }

    /** An RTP load's info: its transport, and its period. */
    public static class RtpLoadInfo {
        public String transport;
        public RtspMediaPeriodShell period;
    }
}
