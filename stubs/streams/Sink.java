package streams;

/** okio's Sink as app.net.NetUtils names it. */
public interface Sink extends okio.Sink {
}
