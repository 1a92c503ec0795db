/*
 * Sends JSON events by HTTP POST through one shared OkHttp client, with Firebase Performance
 * monitoring wrapping each call. trackEvent builds the request and enqueues it asynchronously. It
 * returns before the request finishes and reports the outcome only to the log.
 */
package com.zalrelio.zalrelio.consentbanner

import android.util.Log
import androidx.annotation.VisibleForTesting
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.androidannotations.annotations.EBean
import java.io.IOException

@EBean(scope = EBean.Scope.Singleton)
open class EventTracker {

    @VisibleForTesting
    open var client = OkHttpClient()

    open fun trackEvent(url: String, jsonBody: String) {
        val body = jsonBody.toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder()
            .url(url)
            .post(body)
            .addHeader("Content-Type", "application/json")
            .build()

        FirebasePerfOkHttpClient.enqueue(client.newCall(request), object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.e(TAG, "Error on Optimizely track: ${e.message}")
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response on both branches, releasing its connection.
                response.use {
                    if (!response.isSuccessful) {
                        Log.e(TAG, "Error on Optimizely track: ${response.message}")
                    } else {
                        // Successful responses are logged at info level.
                        Log.i(TAG, "Optimizely event sent")
                    }
                }
            }
        })
    }

    companion object {
        const val TAG = "EventTracker"
    }
}
