/*
 * Implements X509TrustManager by forwarding every certificate check and issuer query to the
 * platform's default X509 trust manager. That manager is looked up once per instance, when the
 * field is initialized, so the checks accept or reject exactly what the platform's default trust
 * store does.
 */
package app.listeners;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllCertsManager implements X509TrustManager {
    // Platform trust manager that performs the actual certificate validation
    private final X509TrustManager defaultTrustManager = findDefaultTrustManager();

    /**
     * Initializing the factory with a null KeyStore makes it load the platform's default trust
     * store. The method returns the first X509TrustManager the factory offers and throws
     * IllegalStateException if the factory cannot be created or none is found, so constructing
     * this class fails instead of leaving a null delegate.
     */
    private static X509TrustManager findDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wraps checked algorithm and keystore failures so they can escape the field
            // initializer, which cannot throw checked exceptions.
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No default X509TrustManager available");
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Returns normally when the delegate accepts the chain and propagates its
        // CertificateException when it rejects it.
        defaultTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Server chains are handled the same way: the platform's verdict is passed through
        // unchanged.
        defaultTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Reports the same issuers the default trust store accepts.
        return defaultTrustManager.getAcceptedIssuers();
    }
}
