/*
 * Sends SDK crash reports as fire-and-forget GET requests whose query string carries a JSON
 * payload. The second logException overload gathers the story id, the story url and the CalbedexMe
 * environment and account, builds a CrashReport and hands it to the first. The first encodes
 * everything into the URL and performs the request on an IO coroutine. The base URL and
 * environment name are instance state: an environment argument overwrites them, and later calls
 * without one reuse them.
 */
package com.calbedex.android_sdk.helpers

import android.net.Uri
import android.util.Log
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeEnv
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.network.model.CrashReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL

class CrashReportManager {
    internal val logTag = "CrashlyticsManager"
    private var baseUrl: String = "https://events.sdk.example/"
    private var envName: String = ""

    /**
     * Send crash report to the desired endpoint
     * @param environment if null a default value used
     */
    fun logException(
        crashReport: CrashReport,
        environment: CalbedexMeEnv?,
        storyId: String = "0"
    ) {
        // A null environment leaves the values from an earlier call, or the defaults, in place
        // rather than resetting them.
        environment?.let {
            baseUrl = environment.crashReportBaseUrl
            envName = environment.crashReportEnvName
        }

        // Only non-negative numeric story ids are sent, anything else becomes "0"
        val safeStoryId = if (storyId.isNotEmpty()) {
            try {
                // For example "42" gives "42" and "-3" gives "0"; "abc", or a value beyond Int
                // range such as "3000000000", throws and gives "0".
                storyId.toInt().takeIf { it >= 0 }?.toString() ?: "0"
            } catch (e: NumberFormatException) {
                "0"
            }
        } else {
            "0"
        }

        val metadata = JSONObject().apply {
            put("appVersion", crashReport.sdkVersion)
        }

        val data = JSONObject().apply {
            put("type", crashReport.type)
            put("timestamp", crashReport.timestamp)
            put("message", crashReport.message)
            put("stack", crashReport.stack)
            put("userAgent", crashReport.userAgent)
            put("platform", crashReport.platform)
            put("language", crashReport.language)
            put("url", crashReport.url)
            put("isMobile", "true")
            put("metadata", metadata)
            put("account_id", crashReport.accountId)
        }

        // The whole report travels as the serialized data parameter, and appendQueryParameter
        // percent-encodes each value.
        val paramsMap = mapOf(
            "account_id" to "_storifyme_logger",
            "story_id" to safeStoryId,
            "env" to envName,
            "action" to "exception_log",
            "name" to "exception",
            "data" to data.toString()
        )

        val urlBuilder = Uri.parse(baseUrl).buildUpon()
        for ((key, value) in paramsMap) {
            urlBuilder.appendQueryParameter(key, value)
        }

        val url = urlBuilder.build().toString()

        // The request runs on a new scope that nothing holds, so the caller returns at once and
        // never learns the result.
        CoroutineScope(Dispatchers.IO).launch {
            var connection: HttpURLConnection? = null
            try {
                val urlObj = URL(url)

                val instrumentedConnection = FirebasePerfUrlConnection.instrument(urlObj.openConnection())
                connection = instrumentedConnection as HttpURLConnection

                connection.requestMethod = "GET"
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.connect()

                // Reading the response code makes the request complete; the value itself is
                // ignored.
                connection.responseCode
            } catch (e: SocketTimeoutException) {
                Log.d(logTag, "Connection timed out: ${e.message}")
            } catch (e: IOException) {
                Log.d(logTag, "Network error: ${e.message}")
            } catch (e: Exception) {
                Log.d(logTag, "Unexpected error: ${e.message}")
            } finally {
                // Runs on both success and failure, and does nothing when the failure came before
                // connection was assigned.
                connection?.disconnect()
            }
        }
    }

    /**
     * Builds a crash report for the given message, exception and story and sends it
     */
    fun logException(logMessage: String, exception: Exception?, story: StoryWithSeen?) {
        // Without a story the id is 0 and the url is empty.
        val storyId = story?.story?.id ?: 0L
        val url = story?.story?.url ?: ""
        val (env, customerId) =
            if (CalbedexMe.isInitialized()) {
                CalbedexMe.instance.env to CalbedexMe.instance.accountId
            } else {
                null to ""
            }

        logException(
            crashReport = CrashReport().apply {
                this.message = logMessage
                stack = exception?.stackTraceToString() ?: ""
                accountId = customerId
                this.url = url
            },
            environment = env,
            storyId = storyId.toString(),
        )
    }
}
