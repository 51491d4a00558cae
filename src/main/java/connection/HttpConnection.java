package connection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import request.Request;

/**
 * A download's HTTP client over URLConnection (PRDownloader's DefaultHttpClient): connect opens the request's
 * location without following redirects, which app.net.NetUtils.followRedirects does itself.
 */
public class HttpConnection implements HttpClient {
    public static final int CONNECT_TIMEOUT_MS = 20_000;
    public static final int READ_TIMEOUT_MS = 20_000;

    public URLConnection urlConnection;

    public void connect(Request request) throws IOException {
        urlConnection = new URL(request.location).openConnection();
        urlConnection.setConnectTimeout(CONNECT_TIMEOUT_MS);
        urlConnection.setReadTimeout(READ_TIMEOUT_MS);
        if (urlConnection instanceof HttpURLConnection) {
            ((HttpURLConnection) urlConnection).setInstanceFollowRedirects(false);
        }
        urlConnection.connect();
    }

    public int getResponseCode() throws IOException {
        return urlConnection instanceof HttpURLConnection ? ((HttpURLConnection) urlConnection).getResponseCode() : 200;
    }

    public InputStream getInputStream() throws IOException {
        return urlConnection.getInputStream();
    }

    /** The body's length in bytes, or -1 when the server does not say. */
    public long getContentLength() {
        return urlConnection.getContentLengthLong();
    }

    public void close() {
        if (urlConnection instanceof HttpURLConnection) {
            ((HttpURLConnection) urlConnection).disconnect();
        }
    }
}
