package com.calbedex.android_sdk.network.http

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.repository.exceptions.NoInternetConnectionException
import unnamed.CalbedexMeLogger
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.MalformedURLException
import java.net.URL
import java.net.UnknownHostException
import java.net.HttpURLConnection

/**
 * `ApiClient` is a utility class that handles HTTP requests to a remote server.
 * It builds the request URL from the base URL, the path and the widget configuration,
 * manages the connection, and returns the response body or throws on errors.
 *
 */
class ApiClient private constructor() {

    /**
     * Creates a new `ApiClient` instance.
     *
     * @return A new instance of `ApiClient`.
     */
    companion object {

        /**
         * Each access builds a new ApiClient, so baseUrl and timeouts set on one instance never
         * carry over to another.
         */
        val instance get() = ApiClient()

        /**
         * A null or empty query returns path unchanged. Otherwise "&" is used if path already has
         * "?", e.g. "items?x=1" plus "a=1" gives "items?x=1&a=1".
         */
        fun appendQuery(path: String, query: String?): String {
            return if (query.isNullOrEmpty()) path else {
                path + (if (path.contains("?")) "&" else "?") + query
            }
        }

        /**
         * Each entry is written as key=value using toString, and entries are joined by "&". A null
         * or empty map leaves path untouched.
         */
        fun appendQueryParams(path: String, map: Map<*, *>?): String {
            return map?.takeIf { it.isNotEmpty() }?.let { params ->
                val queryParams = params.entries.joinToString("&") { "${it.key}=${it.value}" }
                val url = path + (if (path.contains("?")) "&" else "?") + queryParams
                url
            } ?: path
        }
    }

    var baseUrl = ""
    var readTimeout = 10_000
    var connectionTimeout = 10_000

    /**
     * Executes an HTTP request with the given method.
     *
     * @param httpMethod The HTTP method to be used (e.g., GET, POST).
     * @param path The endpoint path (relative to baseUrl).
     * @param config Optional configuration for the request (query parameters).
     * @param contentType The content type header for the request
     * @return The response body as a string.
     * @throws NoInternetConnectionException If the device has no internet connection.
     * @throws IOException If the server response is invalid (i.e., 400 or 500 range).
     */
    @Throws(IOException::class, MalformedURLException::class, NoInternetConnectionException::class)
    fun execute(
        httpMethod: HttpMethod, path: String,
        config: CalbedexMeWidgetConfig? = null,
        contentType: String? = "application/json",
    ): String {
        val result = StringBuffer()
        var conn: HttpURLConnection? = null

        try {
            // The order is fixed: segments, then excluded segments, then story items. Only the
            // first addition to a path without "?" introduces it, and the rest join with "&".
            val url = appendQuery(baseUrl + path, config?.segmentsAsQueryParams)
                .let { appendQuery(it, config?.exceptSegmentsAsQueryParams) }
                .let { appendQueryParams(it, config?.storiesQueryItems) }.let {
                    // the segments' quotes percent-encoded, as Android's HTTP stack sends them (a plain JVM sends
                    // them raw, and a server refuses such a request line)
                    val url = URL(it.replace("\"", "%22"))
                    CalbedexMeLogger.instance.logDebug("URL:" + url)
                    url
                }

            conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            conn.readTimeout = readTimeout
            conn.connectTimeout = connectionTimeout
            conn.requestMethod = httpMethod.value

            // Set headers
            conn.setRequestProperty("Accept", "*/*")
            conn.setRequestProperty("Content-Type", contentType)

            // Reading responseCode sends the request, so every header must be set before this
            // line.
            val responseCode = conn.responseCode
            val responseMessage = conn.responseMessage
            CalbedexMeLogger.instance.logDebug("HTTP RESPONSE - URL: $url - Response code: $responseCode message: $responseMessage")

            // Codes below 400 fall through and the body is read.
            if (responseCode in 400..499) {
                throw IOException("Invalid request")
            } else if (responseCode >= 500) {
                throw IOException("Server error")
            }

            // Read response
            val rd = BufferedReader(InputStreamReader(conn.inputStream))
            // readLine drops line terminators, so the returned body has no line breaks.
            while (true) {
                val line = rd.readLine() ?: break
                result.append(line)
            }
            rd.close()
        } catch (e: UnknownHostException) {
            //Unknown host, meaning no internet connection
            throw NoInternetConnectionException(e)
        } finally {
            // This runs on success and on any throw, so the connection is released either way.
            conn?.disconnect()
        }

        return result.toString()
    }
}
