/*
 * Turns messages posted by a web page into typed events on eventsFlow. postMessage parses each
 * message as JSON, reads its event key, matches that key against SearchWebViewEvent values, and
 * emits the match together with the raw message. Each call launches a separate coroutine, so the
 * calling thread does not wait for emission.
 */
package com.zalrelio.marketplace.search.ui

import android.webkit.JavascriptInterface

import androidx.compose.runtime.internal.StabilityInferred

import com.zalrelio.marketplace.web.WebViewEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import org.json.JSONObject

@StabilityInferred(parameters = 0)
open class SearchEventInterface {
    /**
     * With the default settings there is no replay or buffer, so an event emitted while nothing is
     * collecting is dropped.
     */
    private val _eventsFlow = MutableSharedFlow<WebViewEvent<SearchWebViewEvent>>()
    val eventsFlow: SharedFlow<WebViewEvent<SearchWebViewEvent>> = _eventsFlow

    companion object {
        const val TAG = "searchWebViewAppCommunicationHandler"
        const val EVENT = "event"
    }

    @JavascriptInterface
    fun postMessage(data: String) =
        CoroutineScope(Dispatchers.Default).launch {
            // Unknown events and malformed messages are silently ignored
            runCatching {
                val event = JSONObject(data).getString(EVENT)
                val postedEnum = getEnumFromValue(event)

                if (postedEnum != null) {
                    // The raw JSON string is kept so collectors can read fields other than event.
                    _eventsFlow.emit(WebViewEvent(postedEnum, data))
                }
            }
        }

    private fun getEnumFromValue(value: String): SearchWebViewEvent? {
        // This is a linear match on the value string. For example, "product-clicked" gives
        // PRODUCT_CLICKED, and any unlisted string gives null.
        return SearchWebViewEvent.values().find { it.value == value }
    }
}
