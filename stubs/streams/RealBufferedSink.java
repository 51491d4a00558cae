package streams;

/** okio's RealBufferedSink: a buffered sink over another (okio.Okio.buffer). */
public final class RealBufferedSink extends ForwardingSink implements BufferedSink {
    public RealBufferedSink(Sink sink) {
        super(okio.Okio.buffer(sink));
    }
}
