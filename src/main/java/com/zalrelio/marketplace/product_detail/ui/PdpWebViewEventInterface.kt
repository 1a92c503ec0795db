package com.zalrelio.marketplace.product_detail.ui

import android.webkit.JavascriptInterface
import com.zalrelio.marketplace.web.WebViewEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Dispatch events sent from PDP web view
 * [eventFlow] can be used to observe the events from within the application
 */
open class PdpWebViewEventInterface  {
    //provide access to event data
    private val _eventFlow = MutableSharedFlow<WebViewEvent<PdpWebViewEvent>>()
    /**
     * There is no replay, so an event emitted while nothing is collecting is dropped.
     */
    val eventFlow: SharedFlow<WebViewEvent<PdpWebViewEvent>> = _eventFlow

    /**
     * this function is called from Web view
     */
    @JavascriptInterface
    fun postMessage(data: String) =
        CoroutineScope(Dispatchers.Default).launch {
            // Each call launches its own coroutine, so two messages may reach collectors in either
            // order.
            try {
                val event = JSONObject(data).getString(EVENT)
                // Only a JSON object whose "event" string matches a known value is forwarded,
                // together with the raw data.
                getEnumFromValue(event)?.let {
                    _eventFlow.emit(WebViewEvent(it, data))
                }
            } catch (e: Throwable) {
                // malformed or unknown messages are ignored
            }
        }

    fun getEnumFromValue(value: String): PdpWebViewEvent? {
        return PdpWebViewEvent.values().firstOrNull { it.value == value }
    }

    companion object {
        const val TAG = "webViewAppCommunicationHandler"
        const val EVENT = "event"
    }

}
