/*
 * Stand-in for the app's and the SDKs' back ends, which can't be had here: one small HTTP server on
 * loopback (the JDK's own server). Each part registers a handler for the path prefix of its API
 * (one handler file a part, in stubserver/handlers); a handler answers from data it keeps and the
 * requests it gets. Base URLs of the code are pointed at baseUrl() through the app's settings.
 */
package stubserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/** One request as the handler sees it. */
class StubRequest(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
) {
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value
}

class StubResponse(val code: Int, val body: String = "", val contentType: String = "application/json", val headers: Map<String, String> = emptyMap())

fun interface StubHandler {
    /** Answers the request, or null when this handler has no such endpoint (404). */
    fun handle(request: StubRequest): StubResponse?
}

object StubServer {
    private val handlers = ConcurrentHashMap<String, StubHandler>()
    private var server: HttpServer? = null

    /** Requests received, newest last, for checks of what the code sent. */
    val received: MutableList<StubRequest> = java.util.concurrent.CopyOnWriteArrayList()

    @Synchronized
    fun start(): String {
        if (server == null) {
            server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
                createContext("/") { exchange -> serve(exchange) }
                start()
            }
        }
        return baseUrl()
    }

    fun baseUrl(): String = "http://127.0.0.1:${server!!.address.port}/"

    fun register(pathPrefix: String, handler: StubHandler) {
        handlers[pathPrefix] = handler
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
        val response = handlers.entries.filter { request.path.startsWith(it.key) }
            .sortedByDescending { it.key.length }
            .firstNotNullOfOrNull { it.value.handle(request) }
            ?: StubResponse(404, """{"error":"no such endpoint"}""")
        val bytes = response.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", response.contentType)
        response.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
        exchange.sendResponseHeaders(response.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }
}
