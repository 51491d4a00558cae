package loader;

import connection.HttpConnection;
import connection.ViewFinder;

/** Where downloads get their HTTP clients from (PRDownloader's ComponentHolder): a fresh one for each connection. */
public class ImageSaver {
    public interface ConnectionFactory {
        ViewFinder create();
    }

    public static ConnectionFactory connectionFactory = HttpConnection::new;
}
