package com.google.android.exoplayer2.source.rtsp;

/**
 * exoplayer-rtsp's RtspMediaPeriod under its obfuscated name, as the unused kind 4 of media.playback.ImageSearchTask
 * and the bag androidx.core.view.inputmethod.OooO00o_2 reach it (compile-only: the served 2.14.2 keeps these
 * members private). OooOO0 is the RTSP client, OooOoO whether RTP goes over TCP, OooO0oo() sets the tracks up.
 */
public class OooOO0_2 {
    public com.google.android.exoplayer2.source.rtsp.OooO0o_2 OooOO0;
    public boolean OooOoO;
    public void OooO0oo() {
    }

    /** The period's listener. */
    public interface OooO0OO_2 {
    }

    /** An RTP load's info: OooO0OO is its transport. */
    public static class OooO0o_2 {
        public String OooO0OO;
        public OooOO0_2 this$0;
    }
}
