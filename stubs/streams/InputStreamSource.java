package streams;

import java.io.InputStream;

/** okio's InputStreamSource, which okio does not make public: reads from an InputStream (okio.Okio.source). */
public final class InputStreamSource extends ForwardingSource {
    public InputStreamSource(InputStream in, okio.Timeout timeout) {
        super(okio.Okio.source(in));
    }
}
