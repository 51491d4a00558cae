package loader;

import connection.HttpConnection;
import connection.HttpClient;

/** Where downloads get their HTTP clients from (PRDownloader's ComponentHolder): a fresh one for each connection. */
public class ComponentHolder {
    public interface ConnectionFactory {
        HttpClient create();
    }

    public static ConnectionFactory connectionFactory = HttpConnection::new;
}
