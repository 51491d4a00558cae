package streams;

/** The source of okio's AsyncTimeout.source(source): the reads are watched by the socket's timeout. */
public final class RealSource extends ForwardingSource {
    public RealSource(SocketTimeout timeout, InputStreamSource source) {
        super(timeout.source(source));
    }
}
