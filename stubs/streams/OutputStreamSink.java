package streams;

import java.io.OutputStream;

/** okio's OutputStreamSink, which okio does not make public: writes to an OutputStream (okio.Okio.sink). */
public final class OutputStreamSink extends ForwardingSink {
    public OutputStreamSink(OutputStream out, okio.Timeout timeout) {
        super(okio.Okio.sink(out));
    }
}
