/*
 * Turns messages posted by the checkout page's JavaScript into typed events for the app.
 * postMessage moves the work onto ioDispatcher inside the given scope and reads the event field
 * from the JSON text. It then matches that field against the CheckoutWebViewEvent values and emits
 * any match, with the raw JSON as payload, on eventFlow.
 */
package com.zalrelio.marketplace.checkout.ui

import android.webkit.JavascriptInterface
import com.zalrelio.marketplace.web.WebViewEvent
import com.zalrelio.util.flow.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

open class CheckoutWebViewEventInterface(
    private val coroutineScope: CoroutineScope,
    @IoDispatcher
    private val ioDispatcher: CoroutineDispatcher
) {
    companion object {
        const val TAG = "webViewAppCommunicationHandler"
        const val EVENT = "event"
    }

    /**
     * With no replay and no buffer, emit suspends until every current collector has taken the
     * event, and events posted while nobody collects are dropped.
     */
    private val _eventFlow: MutableSharedFlow<WebViewEvent<CheckoutWebViewEvent>> =
        MutableSharedFlow()
    val eventFlow: SharedFlow<WebViewEvent<CheckoutWebViewEvent>> = _eventFlow

    private fun getEnumFromValue(value: String): CheckoutWebViewEvent? =
        CheckoutWebViewEvent.values().firstOrNull { it.value == value }

    @JavascriptInterface
    fun postMessage(data: String): Job = coroutineScope.launch(ioDispatcher) {
        // Malformed JSON or a missing event key throws inside runCatching, and the message is
        // ignored. An unknown event string is also ignored, because getEnumFromValue returns null.
        // For example, {"event":"cart:unit-removed"} emits CART_PRODUCT_REMOVED.
        runCatching {
            getEnumFromValue(JSONObject(data).getString(EVENT))?.let {
                _eventFlow.emit(
                    WebViewEvent(
                        event = it,
                        payload = data
                    )
                )
            }
        }
    }
}
