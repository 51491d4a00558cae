package streams;

/** okio's RealBufferedSource: a buffered source over another (okio.Okio.buffer). */
public final class RealBufferedSource extends ForwardingSource implements BufferedSource {
    public RealBufferedSource(Source source) {
        super(okio.Okio.buffer(source));
    }
}
