package streams;

import java.io.IOException;

/** A streams.Source that hands every call on to an okio source. */
abstract class ForwardingSource implements Source {
    private final okio.Source delegate;

    ForwardingSource(okio.Source delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(okio.Buffer sink, long byteCount) throws IOException {
        return delegate.read(sink, byteCount);
    }

    @Override
    public okio.Timeout timeout() {
        return delegate.timeout();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
