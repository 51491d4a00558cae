package streams;

/** The sink of okio's AsyncTimeout.sink(sink): the writes are watched by the socket's timeout. */
public final class RealSink extends ForwardingSink {
    public RealSink(SocketTimeout timeout, OutputStreamSink sink) {
        super(timeout.sink(sink));
    }
}
