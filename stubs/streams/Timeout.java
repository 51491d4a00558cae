package streams;

/** okio's Timeout: no deadline and no timeout until set. */
public class Timeout extends okio.Timeout {
}
