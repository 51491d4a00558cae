/*
 * Passes every write, flush, timeout and close straight to the wrapped sink.
 */
package streams;

import java.io.IOException;

/** An okio sink that hands every call on to another okio sink. */
abstract class ForwardingSink implements okio.Sink {
    private final okio.Sink delegate;

    ForwardingSink(okio.Sink delegate) {
        this.delegate = delegate;
    }

    @Override
    public void write(okio.Buffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    @Override
    public void flush() throws IOException {
        delegate.flush();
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
