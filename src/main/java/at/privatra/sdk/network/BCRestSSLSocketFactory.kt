/*
 * Builds TLS 1.2 socket factories and SSL contexts for REST calls, optionally presenting a client
 * certificate held in the Android key store. createKeyManagers reads the certificate and private
 * key named by a BCRestRequestCertificateSpec and wraps them in one key manager that always offers
 * that single identity. With a null spec it returns null, so no client key is used.
 * getSSLSocketFactory and getSSLContext pass these key managers on with null trust managers, which
 * makes the platform's default trust apply. getTrustManager separately exposes the first default
 * trust manager.
 */
package at.privatra.sdk.network

import android.content.ContentValues

import java.io.IOException
import java.net.Socket
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.Principal
import java.security.PrivateKey
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.cert.X509Certificate

import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509ExtendedKeyManager
import javax.net.ssl.X509TrustManager

/**
 * Factory for generating SSL socket factories with custom trust managers
 */
class BCRestSSLSocketFactory {

    companion object {
        private const val TAG = "BCRestSSLSocketFactory"
    }

    /**
     * Creates key managers that provide the client certificate from the android key store.
     */
    @Throws(IOException::class, KeyStoreException::class, NoSuchAlgorithmException::class,
            UnrecoverableKeyException::class, CertificateException::class)
    /**
     * If an alias names no entry, the cast of the null lookup result throws, so a wrong spec fails
     * here rather than during the handshake.
     */
    private fun createKeyManagers(certificateSpec: BCRestRequestCertificateSpec?): Array<KeyManager>? {
        // Client certificates are optional
        if (certificateSpec == null) {
            BCLog.d(TAG, "No client certificate set.")
            return null
        }

        // load client certificate and the private key from the android key store
        val androidKeyStore = KeyStore.getInstance("AndroidKeyStore")
        // A KeyStore must be loaded before any lookup, or getCertificate throws KeyStoreException;
        // the Android key store takes no input stream.
        androidKeyStore.load(null)
        val clientCertificate = androidKeyStore.getCertificate(certificateSpec.clientCertificateAlias) as X509Certificate
        // Keys in the Android key store are not password protected, hence the null password.
        val privateKey = androidKeyStore.getKey(certificateSpec.clientCertificatePrivateKeyAlias, null) as PrivateKey

        val keyManager = object : X509ExtendedKeyManager() {
            // The spec alias is returned whatever key types or issuers the server asks for, so the
            // server's list of accepted issuers is not consulted.
            override fun chooseClientAlias(keyType: Array<String>, issuers: Array<Principal>?, socket: Socket): String {
                return certificateSpec.clientCertificateAlias
            }

            // Null here and in getServerAliases means this key manager never acts for the server
            // side of a connection.
            override fun chooseServerAlias(keyType: String, issuers: Array<Principal>?, socket: Socket): String? {
                return null
            }

            // Only the single leaf certificate is sent, for any alias; no intermediate
            // certificates are added.
            override fun getCertificateChain(alias: String): Array<X509Certificate> {
                return arrayOf(clientCertificate)
            }

            override fun getClientAliases(keyType: String, issuers: Array<Principal>?): Array<String> {
                return arrayOf(certificateSpec.clientCertificateAlias)
            }

            override fun getPrivateKey(alias: String): PrivateKey? {
                // compareTo of zero is exact string equality; for any other alias null is
                // returned, and the handshake then has no private key to sign with.
                if (alias.compareTo(certificateSpec.clientCertificateAlias) == 0) {
                    return privateKey
                }
                BCLog.e(ContentValues.TAG, "Failed to load private key with alias " + alias)
                return null
            }

            override fun getServerAliases(keyType: String, issuers: Array<Principal>?): Array<String>? {
                return null
            }
        }

        BCLog.d(TAG, "Loaded client certificate.")

        return arrayOf(keyManager)
    }

    /**
     * Get SSL socket factory with TLSv1.2 support
     */
    @Throws(CertificateException::class, NoSuchAlgorithmException::class, KeyStoreException::class,
            IOException::class, KeyManagementException::class)
    fun getDefaultSSLSocketFactory(): SSLSocketFactory {
        // All three nulls mean no client certificate, default trust managers and the default
        // random source.
        return BCRestTLSSocketFactory(null, null, null)
    }

    @Throws(CertificateException::class, UnrecoverableKeyException::class, NoSuchAlgorithmException::class,
            KeyManagementException::class, KeyStoreException::class, IOException::class)
    /**
     * Sockets from this context's socket factory do not get the TLSv1.2-only enabledProtocols
     * setting that BCRestTLSSocketFactory applies to each socket.
     */
    fun getSSLContext(certificateSpec: BCRestRequestCertificateSpec?): SSLContext {
        val sslContext = SSLContext.getInstance("TLSv1.2")
        sslContext.init(createKeyManagers(certificateSpec), null, null)
        return sslContext
    }

    /**
     * Get SSL socket factory with TLSv1.2 support using the given client certificate
     */
    @Throws(CertificateException::class, UnrecoverableKeyException::class, NoSuchAlgorithmException::class,
            KeyManagementException::class, KeyStoreException::class, IOException::class)
    fun getSSLSocketFactory(certificateSpec: BCRestRequestCertificateSpec?): SSLSocketFactory {
        return BCRestTLSSocketFactory(createKeyManagers(certificateSpec), null, null)
    }

    /**
     * Get the TrustManager of the TrustManagerFactory with the highest precedence (if available)
     */
    @Throws(NoSuchAlgorithmException::class, CertificateException::class, KeyStoreException::class,
            IOException::class)
    fun getTrustManager(): X509TrustManager? {
        val tmFactory: TrustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())

        // A null key store makes the factory use the system's default trusted CA certificates.
        tmFactory.init(null as KeyStore?)
        val tm = tmFactory.trustManagers

        // We use the first trust manager
        return tm?.takeIf { it.isNotEmpty() }?.let { it[0] as X509TrustManager }
    }
}
