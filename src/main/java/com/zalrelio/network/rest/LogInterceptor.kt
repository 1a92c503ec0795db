/*
 * Records each HTTP request and response passing through an OkHttp chain as a timestamped text
 * block in an in-memory list, newest first. intercept logs the request, proceeds, reads the whole
 * response body, logs the status, content type and at most 400 characters of body, then returns a
 * rebuilt response carrying the same bytes. The AndroidAnnotations singleton scope gives one
 * instance and one list per app, and CopyOnWriteArrayList lets readers iterate while entries are
 * added.
 */
package com.zalrelio.network.rest

import com.zalrelio.util.DateUtil
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.androidannotations.annotations.EBean
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

@EBean(scope = EBean.Scope.Singleton)
open class LogInterceptor : Interceptor {

    open val logEntries = CopyOnWriteArrayList<String>()

    private fun createEntry (type:String, entry:String) {
        val dateTimeString = DateUtil.timestampAsISO8601StandardString
        val typeBegin = " ### $type ###"
        val typeEnd = " ### $type end ###"
        val fullEntry = "\n" +
            "$dateTimeString\n" +
            "${typeBegin}\n" +
            "${entry}\n" +
            "${typeEnd}\n"

        // Inserting at index 0 keeps the newest entry first; nothing here removes entries, so the
        // list grows with each call.
        logEntries.add(0, fullEntry)
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        createEntry("request", request.toString())

        val response = chain.proceed(request)

        val contentType = response.body?.contentType()
        // The full body is buffered into memory here regardless of its size.
        val bytes = response.body?.bytes()

        val responseString = StringBuilder().apply {
            append(response.toString())
            append("\n")
            append(" contentType: ${contentType}s ".trimIndent())
            append("content:\n")
            // String(bytes) decodes with the platform default charset, not the response's declared
            // charset.
            var content: String? = bytes?.let { String(it) }
            content?.let {
                // A 1000-character body is cut to its first 400 characters; shorter bodies are
                // logged whole.
                if(it.length > 400) {
                    content = it.substring(0, 400)
                }
                append(content)
            }

        }.toString()
        createEntry("response", responseString)

        // the original body has been consumed, so it is rebuilt from the read bytes
        return response.newBuilder()
            .removeHeader("Content-Encoding")
            .body(bytes?.toResponseBody(contentType)).build()
    }
}
