package app.listeners;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier that rejects null input and otherwise defers to the platform default verifier.
 */
public class DefaultHostnameVerifier implements HostnameVerifier {

    // captured once so that installing this verifier as the default cannot make it call itself
    private final HostnameVerifier systemVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

    /**
     * Verify that the host name is an acceptable match with the server's
     * authentication scheme.
     *
     * @param hostname the host name
     * @param session SSLSession used on the connection to host
     * @return true if the host name is acceptable
     */
    @Override
    public boolean verify(String hostname, SSLSession session) {
        // Any null argument, or no default verifier captured at construction, is treated as a
        // failed match rather than an exception.
        if (hostname == null || session == null || systemVerifier == null) {
            return false;
        }

        return systemVerifier.verify(hostname, session);
    }
}
