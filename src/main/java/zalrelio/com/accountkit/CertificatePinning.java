package zalrelio.com.accountkit;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import zalrelio.com.accountkit.util.NetUtils;

/**
 * Configures a {@link SSLSocketFactory} that pins a set of certificates.
 * Only the specified certificates are trusted, instead of the public
 * certificate authorities accepted by default.
 */
 abstract class CertificatePinning {
    /**
     * Every stream is parsed as one X.509 certificate and stored in the shared key store under
     * "ca0", "ca1", and so on, in argument order. Each stream is closed even when parsing fails.
     */
    static SSLSocketFactory createSocketFactory(InputStream... caInput) {
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            int index = 0;
            for (InputStream is : caInput) {
                BufferedInputStream bis = new BufferedInputStream(is);
                try {
                    // Generate the CA Certificate from the certficate input stream
                    Certificate ca = cf.generateCertificate(bis);
                    // Load the key store using the CA
                    loadKeyStore().setCertificateEntry("ca" + index, ca);
                } finally {
                    NetUtils.closeQuietly(is);
                }
                index++;
            }

            // Create a TrustManager that trusts the CAs in the KeyStore
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null,
                    new TrustManager[] {createTrustManager()},
                    null);
            return sslContext.getSocketFactory();
        } catch (Exception e) {
            // Any failure, including a malformed certificate, becomes an AssertionError, which
            // catch (Exception) blocks in callers do not catch.
            throw new AssertionError(e);
        }
    }

    private static KeyStore keyStore;

    /**
     * Creates the key store once as an empty, in-memory store; loading with null input means there
     * is no backing file and no password.
     */
    private static KeyStore loadKeyStore() throws IOException, KeyStoreException,
            NoSuchAlgorithmException, CertificateException {
        if (keyStore == null) {
            //Create a KeyStore containing our trusted CAs
            String keyStoreType = KeyStore.getDefaultType();
            keyStore = KeyStore.getInstance(keyStoreType);
            // initialize key store
            keyStore.load(null, null);
        }

        return keyStore;
    }

    /**
     * Builds the trust manager from the same shared key store, so it trusts exactly what
     * createSocketFactory has loaded so far.
     */
    static X509TrustManager createTrustManager()
            throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        // Create a TrustManager that trusts the CAs in the KeyStore
        String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(tmfAlgorithm);
        tmf.init(loadKeyStore());
        TrustManager[] trustManagers = tmf.getTrustManagers();
        // The returned trust manager is cast to X509TrustManager, so any other shape of result is
        // rejected instead of being cast.
        if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
            throw new IllegalStateException("Unexpected default trust managers:"
                    + Arrays.toString(trustManagers));
        }
        return (X509TrustManager) trustManagers[0];
    }
}
