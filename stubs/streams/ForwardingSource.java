package streams;

import java.io.IOException;

/** An okio source that hands every call on to another okio source. */
abstract class ForwardingSource implements okio.Source {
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
