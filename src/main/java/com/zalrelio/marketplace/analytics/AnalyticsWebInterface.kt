/*
 * Exposes a logEvent method that page JavaScript can call, passing each event name and raw JSON
 * parameter string straight to analytics.
 */
package com.zalrelio.marketplace.analytics

import android.webkit.JavascriptInterface

class AnalyticsWebInterface(private val analytics: Analytics) {

    @JavascriptInterface
    fun logEvent(name: String, jsonParams: String) {
        analytics.trackRawEvent(name, jsonParams)
    }

    companion object {
        const val TAG = "AnalyticsWebInterface"
    }

}
