package connection;

/**
 * The HTTP client of a download (PRDownloader's HttpClient); connection.HttpConnection is the one kind, made by
 * loader.ImageSaver.connectionFactory.
 */
public interface ViewFinder {
}
