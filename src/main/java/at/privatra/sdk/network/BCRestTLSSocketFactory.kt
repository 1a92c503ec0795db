/*
 * Wraps the socket factory of a TLSv1.2 SSLContext and restricts each socket it creates from a
 * host name or an existing socket to the TLSv1.2 protocol only. The key managers, trust managers
 * and random source given to the internal constructor go straight into SSLContext.init, where null
 * selects the platform default. Both overloads taking an InetAddress host throw IOException
 * instead of connecting. The cipher suite queries pass through to the wrapped factory unchanged.
 */
package at.privatra.sdk.network

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

import javax.net.ssl.KeyManager
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager

/**
 * Class to manage SSL sockets with TLSv1.2 support
 */
class BCRestTLSSocketFactory @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
                             internal constructor(keyManagers: Array<KeyManager>?,
                                                  trustManagers: Array<TrustManager>?,
                                                  secureRandom: SecureRandom?) : SSLSocketFactory() {

    /**
     * Assigned once in init; every socket and cipher suite query goes through it.
     */
    private val delegate: SSLSocketFactory

    init {
        val sslContext = SSLContext.getInstance("TLSv1.2")
        // For example, BCRestSSLSocketFactory passes key managers with null trust managers and
        // null random, so only the client identity differs from the defaults.
        sslContext.init(keyManagers, trustManagers, secureRandom)
        delegate = sslContext.socketFactory
    }


    @Throws(IOException::class)
    override fun createSocket(s: Socket, host: String, port: Int, autoClose: Boolean): Socket? {
        val sslSocket = delegate.createSocket(s, host, port, autoClose)
        if (sslSocket != null && sslSocket is SSLSocket) {
            // The handshake has not run yet, so this assignment limits what the ClientHello
            // offers; a protocol the provider lacks would make this setter throw
            // IllegalArgumentException.
            sslSocket.enabledProtocols = arrayOf("TLSv1.2")
        }
        return sslSocket
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket? {
        val sslSocket = delegate.createSocket(host, port)
        if (sslSocket != null && sslSocket is SSLSocket) {
            sslSocket.enabledProtocols = arrayOf("TLSv1.2")
        }
        return sslSocket
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localHost: InetAddress, localPort: Int): Socket? {
        val sslSocket = delegate.createSocket(host, port, localHost, localPort)
        if (sslSocket != null && sslSocket is SSLSocket) {
            sslSocket.enabledProtocols = arrayOf("TLSv1.2")
        }
        return sslSocket
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket? {
        // Callers that resolve the address themselves get an IOException from this overload and
        // from the next one.
        throw IOException("NOT SUPPORTED")
    }

    @Throws(IOException::class)
    override fun createSocket(address: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket? {
        throw IOException("NOT SUPPORTED")
    }

    override fun getDefaultCipherSuites(): Array<String> {
        return delegate.defaultCipherSuites
    }

    override fun getSupportedCipherSuites(): Array<String> {
        return delegate.supportedCipherSuites
    }
}
