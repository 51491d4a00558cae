package connection;

/**
 * The HTTP client of a download (PRDownloader's HttpClient); connection.HttpConnection is the one kind, made by
 * loader.ComponentHolder.connectionFactory.
 */
public interface HttpClient {
}
