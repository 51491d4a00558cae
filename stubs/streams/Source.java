package streams;

/** okio's Source as app.net.NetUtils names it. */
public interface Source extends okio.Source {
}
