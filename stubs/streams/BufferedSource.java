package streams;

/** okio's BufferedSource as app.net.NetUtils names it (a return type). */
public interface BufferedSource extends Source {
}
