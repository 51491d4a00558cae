package streams;

import java.io.InputStream;

/** okio's InputStreamSource: reads from an InputStream (okio.Okio.source). */
public final class InputStreamSource extends ForwardingSource {
    public InputStreamSource(InputStream in, okio.Timeout timeout) {
        super(okio.Okio.source(in));
    }
}
