/*
 * Opens a GET connection to the given URL with five-second timeouts, wrapped by Firebase
 * Performance instrumentation, and ignores any response. Every failure is logged at debug level
 * under the manager's log tag and never reaches the caller.
 */
package com.calbedex.sdk.internal

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.calbedex.android_sdk.helpers.CrashReportManager
import com.calbedex.android_sdk.network.http.HttpMethod
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

internal class CrashReportExecuteRequest(private val url: String, private val manager: CrashReportManager) {

    fun execute() {
        try {
            val conn = (FirebasePerfUrlConnection.instrument(URL(url).openConnection()) as HttpURLConnection).apply {
                requestMethod = HttpMethod.GET.name
                // Both timeouts are in milliseconds.
                readTimeout = 5000
                connectTimeout = 5000
            }
            try {
                conn.connect()
            } finally {
                // Runs even when connect throws, so the connection is released before the outer
                // handlers log.
                conn.disconnect()
            }
        } catch (ex: SocketTimeoutException) {
            // This handler must precede the IOException one, because SocketTimeoutException is a
            // subclass of IOException.
            Log.d(manager.logTag, "Connection timed out: ${ex.message}")
        } catch (ex: IOException) {
            Log.d(manager.logTag, "Network error: ${ex.message}")
        } catch (ex: Exception) {
            Log.d(manager.logTag, "Unexpected error: ${ex.message}")
        }
    }

}
