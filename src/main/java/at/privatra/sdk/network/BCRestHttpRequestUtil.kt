/*
 * Sends REST requests over HttpURLConnection on a shared cached thread pool and waits for each one
 * for at most four minutes. runRequest submits performRequest, which calls sendRequest on the same
 * instance, and records the Future under the request URL so that cancelRequest can interrupt it.
 * When the wait ends, the entry is removed if it still maps to that Future. sendRequest builds the
 * URL, sets headers, the method and an optional client certificate, writes a JSON body for POST or
 * PUT when asked, and then reads the status, the headers and at most 2 MiB of body into a
 * BCRestResponse. Failures reach the caller as BCRestHttpRequestException.
 */
package at.privatra.sdk.network

import com.google.firebase.perf.network.FirebasePerfUrlConnection

import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Arrays
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

import javax.net.ssl.HttpsURLConnection

import org.json.JSONObject

internal class BCRestHttpRequestUtil
{
    companion object
    {
        // One pool serves all instances; cached threads are created on demand and reused, so
        // concurrent requests do not queue behind one another.
        private val executor: ExecutorService = Executors.newCachedThreadPool(Executors.defaultThreadFactory())
        // Keyed by request URL rather than by request, so two in-flight requests to the same URL
        // share one slot and the later one replaces the earlier; every access locks the map.
        private val pendingRequests = HashMap<String?, Future<BCRestResponse>>()

        // Static entry point that the submitted Callable uses to reach the instance's private
        // sendRequest.
        @Throws(BCRestHttpRequestException::class)
        private fun performRequest(
                util: BCRestHttpRequestUtil,
                request: BCRestRequest,
                rootUrl: String,
                isSecure: Boolean,
                useBodyParams: Boolean
        ) = util.sendRequest(request, rootUrl, isSecure, useBodyParams)

        // Joins the parameters in insertion order as URL-encoded key=value pairs separated by "&";
        // a null value keeps its key with an empty value. For example {a: 1, b: null, c: "x y"}
        // gives "a=1&b=&c=x+y", and a null or empty map gives an empty string.
        @Throws(UnsupportedEncodingException::class)
        private fun buildQueryString(params: LinkedHashMap<String, Any?>?): String
        {
            val result = StringBuilder()
            var isFirst = true
            if (params != null)
            {
                for ((key, value) in params)
                {
                    if (isFirst)
                    {
                        isFirst = false
                    }
                    else
                    {
                        result.append("&")
                    }
                    result.append(URLEncoder.encode(key, "UTF-8"))
                    result.append("=")

                    if (value == null)
                    {
                        result.append("")
                    }
                    else
                    {
                        result.append(URLEncoder.encode(value.toString(), "UTF-8"))
                    }
                }
            }
            return result.toString()
        }

        @Throws(IOException::class)
        private fun readStream(inputStream: InputStream): ByteArray
        {
            // Reads at most 2 MiB in chunks of 8 KiB; any bytes past that limit are left unread,
            // so a longer body is cut at 2 MiB.
            val maxReadSize = 2 * 1024 * 1024
            val readSize = 8 * 1024
            var bytesLeftToRead = maxReadSize
            var buffers: ArrayList<ByteArray>? = null
            var buffer: ByteArray? = null
            var totalRead = 0

            while (true)
            {
                // The last chunk shrinks to the remaining allowance, so the total can never pass
                // maxReadSize.
                val chunk = ByteArray(Math.min(bytesLeftToRead, readSize))
                var bufferRead = 0
                var currentRead: Int
                currentRead = inputStream.read(chunk, bufferRead, Math.min(chunk.size - bufferRead, bytesLeftToRead))
                // Keeps reading until the chunk is full (a zero-length read returns 0) or the
                // stream ends (read returns -1).
                while (currentRead > 0)
                {
                    bufferRead += currentRead
                    bytesLeftToRead -= currentRead
                    currentRead = inputStream.read(chunk, bufferRead, Math.min(chunk.size - bufferRead, bytesLeftToRead))
                }

                if (bufferRead > 0)
                {
                    // Keeps totalRead plus this chunk below Integer.MAX_VALUE - 8 before they are
                    // added.
                    if (Integer.MAX_VALUE - 8 - totalRead < bufferRead)
                    {
                        throw OutOfMemoryError("Required array size too large")
                    }
                    // A partly filled chunk is trimmed, so that every stored buffer holds only
                    // bytes that were actually read.
                    val bytes = if (bufferRead < chunk.size) Arrays.copyOfRange(chunk, 0, bufferRead) else chunk
                    totalRead += bufferRead
                    // The first chunk is kept on its own, and the list is created only when a
                    // second chunk arrives, so a single-chunk body is returned without being
                    // copied into a combined array.
                    if (buffer == null)
                    {
                        buffer = bytes
                    }
                    else
                    {
                        if (buffers == null)
                        {
                            buffers = ArrayList()
                            buffers.add(buffer)
                        }
                        buffers.add(bytes)
                    }
                }

                // Stops at the end of the stream or when the allowance is used up. For example, a
                // 20 000-byte body gives chunks of 8192, 8192 and 3616 bytes, which are then
                // copied into one array of 20 000 bytes.
                if (currentRead < 0 || bytesLeftToRead <= 0)
                {
                    if (buffers == null)
                    {
                        // A stream that yields no bytes returns an empty array.
                        if (buffer == null)
                        {
                            return ByteArray(0)
                        }

                        if (buffer.size == totalRead)
                        {
                            return buffer
                        }

                        return Arrays.copyOf(buffer, totalRead)
                    }
                    val result = ByteArray(totalRead)
                    var offset = 0
                    for (b in buffers)
                    {
                        // Each buffer is copied whole, and totalRead counts down as the space left
                        // in the result.
                        val copyLength = Math.min(b.size, totalRead).toDouble().toInt()
                        System.arraycopy(b, 0, result, offset, copyLength)
                        offset += copyLength
                        totalRead -= copyLength
                    }
                    return result
                }
            }
        }
    }

    // Owned by this instance and asked for a socket factory on every secure request, using that
    // request's certificate spec.
    private val sslSocketFactory = BCRestSSLSocketFactory()

    // Runs on a pool thread. It builds the URL, opens and configures the connection for the
    // method, and then reads the response; the finally block disconnects the connection on success
    // and on failure alike.
    @Throws(BCRestHttpRequestException::class)
    private fun sendRequest(request: BCRestRequest, rootUrl: String, isSecure: Boolean, useBodyParams: Boolean): BCRestResponse
    {
        var conn: HttpURLConnection? = null

        try
        {
            val urlFull = request.url?.let {
                val part = listOf(rootUrl, it)
                        .filter { _part -> _part.isNotBlank() }
                        .joinToString("/")
                URL(part)
            } ?: URL(rootUrl)

            var url = urlFull
            val params: LinkedHashMap<String, Any?>? = request.params
            // Used only in the log lines: the map's toString, or "{}" when there are no params.
            val data = params?.toString() ?: "{}"

            when (request.method)
            {
                BCRestRequestMethod.GET ->
                {
                    // GET always sends its params in the query string.
                    if (params != null)
                    {
                        val urlParameters = buildQueryString(params)
                        url = URL("$urlFull?$urlParameters")
                    }
                    // The URL must use https, because the cast throws for other schemes; conn is
                    // then still null, so the catch reports only the exception message.
                    conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection
                    request.headers?.forEach {
                        conn.addRequestProperty(it.key, it.value)
                    }
                    // Only secure requests install the custom socket factory; otherwise the
                    // connection keeps the platform default.
                    if (isSecure)
                        conn.sslSocketFactory = sslSocketFactory.getSSLSocketFactory(request.certificateSpec)
                    conn.setRequestProperty("Accept-Charset", "UTF-8")
                    conn.requestMethod = request.method.value
                    BCLog.d("BCRestHttpRequestUtil", "API Request to " + request.method + " " + url + " with data " + data)
                    if (request.headers != null)
                        BCLog.d("BCRestHttpRequestUtil", "and header: " + request.headers)
                }
                BCRestRequestMethod.POST, BCRestRequestMethod.PUT ->
                {
                    // POST and PUT send params either in the query string or, with useBodyParams,
                    // as a JSON body, never both.
                    if (!useBodyParams && params != null)
                    {
                        val urlParameters = buildQueryString(params)
                        url = URL("$urlFull?$urlParameters")
                    }

                    conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection
                    request.headers?.forEach {
                        conn.addRequestProperty(it.key, it.value)
                    }
                    if (isSecure)
                        conn.sslSocketFactory = sslSocketFactory.getSSLSocketFactory(request.certificateSpec)
                    conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8")
                    conn.requestMethod = request.method.value
                    // doOutput must be set before outputStream is requested, or the body write
                    // below fails.
                    conn.doInput = true
                    conn.doOutput = true

                if (useBodyParams && params != null)
                {
                        // The body is written before connect(), because opening the output stream
                        // already connects.
                        val jsonParam: JSONObject = JSONObject(params)
                        val dStream: OutputStream = conn.outputStream
                        val dWriter: BufferedWriter = BufferedWriter(OutputStreamWriter(dStream, "UTF-8"))
                        dWriter.write(jsonParam.toString())
                        dWriter.flush()
                        dWriter.close()
                        dStream.close()
                    }

                    BCLog.d("BCRestHttpRequestUtil", "API Request to " + request.method + " " + url + " with data " + data)
                    if (request.headers != null)
                        BCLog.d("BCRestHttpRequestUtil", "and header: " + request.headers)
                }
                // DELETE sends no params at all; they appear only in the log line.
                BCRestRequestMethod.DELETE ->
                {
                    conn = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpsURLConnection
                    request.headers?.forEach {
                        conn.addRequestProperty(it.key, it.value)
                    }
                    if (isSecure)
                        conn.sslSocketFactory = sslSocketFactory.getSSLSocketFactory(request.certificateSpec)
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
                    conn.requestMethod = request.method.value
                    BCLog.d("BCRestHttpRequestUtil", "API Request to " + request.method + " " + url + " with data " + data)
                    if (request.headers != null)
                        BCLog.d("BCRestHttpRequestUtil", "and header: " + request.headers)
                }
            }

            // Has no effect if writing the body has already connected.
            conn.connect()
            val ret = BCRestResponse(conn.responseCode, conn.responseMessage)
            BCLog.d("BCRestHttpRequestUtil", "API Response with code: " + conn.responseCode)
            if (conn.headerFields != null)
                BCLog.d("BCRestHttpRequestUtil", "and header: " + conn.headerFields)

            ret.responseHeader = conn.headerFields

            // Only 200 and 201 read the normal stream. Every other status, including 204, reads
            // errorStream, which can be null, and then responseBody stays unset.
            val inputStream = if (conn.responseCode == HttpURLConnection.HTTP_OK || conn.responseCode == HttpURLConnection.HTTP_CREATED)
                conn.inputStream
            else
                conn.errorStream

            if (inputStream != null)
            {
                // Decoded as UTF-8, which is Kotlin's default for String(ByteArray).
                val responseString = String(BCRestHttpRequestUtil.readStream(inputStream))
                BCLog.d("BCRestHttpRequestUtil", "API Response with data ($url): $responseString")
                ret.responseBody = responseString
            }

            return ret
        }
        catch (e: Exception)
        {
            BCLog.e("BCRestHttpRequestUtil", "makeHttpURLENCODEDRequest failed")
            // no connection was opened, so there is no response code to report
            val failedConn = conn ?: throw BCRestHttpRequestException(e.message)
            // With an open connection, the status code and message are reported; if reading them
            // throws IOException, only the original message is kept.
            try
            {
                throw BCRestHttpRequestException(failedConn.responseCode,
                        failedConn.responseCode.toString() + " " + failedConn.responseMessage)
            }
            catch (ioe: IOException)
            {
                throw BCRestHttpRequestException(e.message)
            }
        }
        finally
        {
            conn?.disconnect()
        }
    }

    // Cancels by URL, so it reaches whichever request last registered that URL. The pool thread is
    // interrupted, and the waiting runRequest ends in its catch block. A second call for the same
    // URL finds nothing and does nothing.
    fun cancelRequest(request: BCRestRequest)
    {
        val key = request.url

        val future = synchronized(pendingRequests) { pendingRequests.remove(key) }
        if (future != null)
        {
            future.cancel(true)
            BCLog.d("BCRestHttpRequestUtil", "request canceled: $key")
        }
    }

    // Blocks the calling thread until the response arrives, the request is cancelled or the
    // timeout expires.
    @Throws(BCRestHttpRequestException::class)
    fun runRequest(request: BCRestRequest, rootUrl: String, isSecure: Boolean, useBodyParams: Boolean): BCRestResponse
    {
        val future = BCRestHttpRequestUtil.executor.submit(Callable { BCRestHttpRequestUtil.performRequest(this, request, rootUrl, isSecure, useBodyParams) })
        synchronized(pendingRequests) { pendingRequests.put(request.url, future) }

        val result: BCRestResponse
        try {
            // 4 * 60 * 1000 ms = 240 000 ms, which is four minutes.
            result = future.get(4 * 60 * 1000.toLong(), TimeUnit.MILLISECONDS)
        }
        catch (e: Exception) {
            // Interrupts the task if it is still running, for example after a timeout; this does
            // nothing if the task has already finished.
            future.cancel(true)
            // ExecutionException wraps whatever sendRequest threw, so its
            // BCRestHttpRequestException is rethrown unchanged. Timeouts, cancellations and other
            // failures get a new exception carrying their message.
            throw (e.cause as? BCRestHttpRequestException) ?: BCRestHttpRequestException(e.message)
        }
        finally {
            synchronized(pendingRequests) {
                // Removes the entry only while it is still this Future, so a newer request to the
                // same URL keeps its slot.
                if (pendingRequests[request.url] === future) pendingRequests.remove(request.url)
            }
        }

        return result
    }
}
