/*
 * Bridges a WebView's JavaScript to app analytics. logEvent passes the event name and the raw JSON
 * parameter string unchanged to Analytics, which is created lazily on the first call.
 */
package com.zalrelio.marketplace.ui.checkout.fragment

import android.content.Context
import android.webkit.JavascriptInterface

import com.zalrelio.marketplace.analytics.Analytics

class AnalyticsWebInterface(private val context: Context) {

    companion object {
        const val TAG = "AnalyticsWebInterface"

    }

    private val analytics: Analytics by lazy {
        Analytics.getInstance(context)
    }

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
        analytics.trackRawEvent(name, jsonParams)
    }
}
