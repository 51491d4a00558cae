package streams;

/** okio's BufferedSink as app.net.NetUtils names it (a return type). */
public interface BufferedSink extends Sink {
}
