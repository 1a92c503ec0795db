/*
 * Stand-in for the TLS side of the payment SDK's token back end (part bluecode), which can't be had
 * here: the SDK's token client speaks HTTPS only (its API host setting always makes an https URL and
 * its request code opens HttpsURLConnections), so the bluecode handler is also served over TLS on
 * loopback. The server certificate is made at run time, signed by a root made at run time; callers
 * trust that root (rootKeyStore) the way the client allows, through the platform's trust store.
 */
package stubserver.handlers

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import org.spongycastle.asn1.x500.X500Name
import org.spongycastle.asn1.x509.BasicConstraints
import org.spongycastle.asn1.x509.Extension
import org.spongycastle.asn1.x509.GeneralName
import org.spongycastle.asn1.x509.GeneralNames
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.cert.X509Certificate
import java.util.Date
import java.util.concurrent.atomic.AtomicLong
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

class BluecodeHttpsServer(private val handler: StubHandler) {

    private val password = CharArray(0)
    private val serials = AtomicLong(System.currentTimeMillis())
    private val rootKeys = newKeyPair()
    private val root: X509Certificate = certificate("CN=stub token root", rootKeys, "CN=stub token root", rootKeys.private, ca = true)
    private val serverKeys = newKeyPair()
    private val serverCertificate: X509Certificate =
        certificate("CN=127.0.0.1", serverKeys, "CN=stub token root", rootKeys.private, ca = false)
    private var server: HttpsServer? = null

    /** Requests received over TLS, newest last. */
    val received: MutableList<StubRequest> = java.util.Collections.synchronizedList(mutableListOf())

    /** A trust store holding only the generated root. */
    fun rootKeyStore(): KeyStore = KeyStore.getInstance("PKCS12").apply {
        load(null, null)
        setCertificateEntry("stub-token-root", root)
    }

    /** Starts on a free loopback port; answers "host:port" for the SDK's host setting. */
    @Synchronized
    fun start(): String {
        if (server == null) {
            val keyStore = KeyStore.getInstance("PKCS12").apply {
                load(null, null)
                setKeyEntry("server", serverKeys.private, password, arrayOf(serverCertificate, root))
            }
            val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                .apply { init(keyStore, password) }.keyManagers
            val sslContext = SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) }
            server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                httpsConfigurator = HttpsConfigurator(sslContext)
                createContext("/") { exchange -> serve(exchange) }
                start()
            }
        }
        return "127.0.0.1:${server!!.address.port}"
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun serve(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val query = uri.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            java.net.URLDecoder.decode(k, "UTF-8") to java.net.URLDecoder.decode(v, "UTF-8")
        }
        val request = StubRequest(
            exchange.requestMethod,
            uri.path,
            query,
            exchange.requestHeaders.mapValues { it.value.joinToString(",") },
            exchange.requestBody.readBytes().toString(Charsets.UTF_8),
        )
        received += request
        val response = handler.handle(request) ?: StubResponse(404, """{"errors":["no such endpoint"]}""")
        val bytes = response.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", response.contentType)
        exchange.sendResponseHeaders(response.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun newKeyPair(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()

    private fun certificate(subject: String, keys: KeyPair, issuer: String, signer: PrivateKey, ca: Boolean): X509Certificate {
        val now = System.currentTimeMillis()
        val builder = JcaX509v3CertificateBuilder(
            X500Name(issuer),
            BigInteger.valueOf(serials.incrementAndGet()),
            Date(now - 60_000L),
            Date(now + 24 * 3600_000L),
            X500Name(subject),
            keys.public,
        ).addExtension(Extension.basicConstraints, true, BasicConstraints(ca))
        if (!ca) {
            builder.addExtension(
                Extension.subjectAlternativeName, false,
                GeneralNames(arrayOf(GeneralName(GeneralName.iPAddress, "127.0.0.1"), GeneralName(GeneralName.dNSName, "localhost"))),
            )
        }
        val contentSigner = JcaContentSignerBuilder("SHA256withRSA").build(signer)
        return JcaX509CertificateConverter().getCertificate(builder.build(contentSigner))
    }
}
