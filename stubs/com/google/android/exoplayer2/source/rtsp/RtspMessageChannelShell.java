package com.google.android.exoplayer2.source.rtsp;

import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * The members of exoplayer-rtsp's package-private RtspMessageChannel that the unused code reaches
 * (compile-only): the interleaved-data listeners by channel, whether it is closed, and its message listener.
 */
public class RtspMessageChannelShell {
    public final Map<Integer, InterleavedBinaryDataListener> interleavedBinaryDataListeners = new HashMap<>();
    public boolean closed;
    public Object messageListener;

    /** The interleaved binary data listener. */
    public interface InterleavedBinaryDataListener {
    }

    /** The sender: the stream it writes to, and its channel. */
    public static class Sender {
        public OutputStream outputStream;
        public RtspMessageChannelShell channel;
    }
}
