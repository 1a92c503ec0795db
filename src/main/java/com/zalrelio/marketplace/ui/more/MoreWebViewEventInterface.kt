/*
 * Receives messages from a web page through a JavaScript bridge, parses each as JSON and
 * republishes the recognised ones as WebViewEvent values on a shared flow for collectors.
 */
package com.zalrelio.marketplace.ui.more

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

open class MoreWebViewEventInterface(
    private val coroutineScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * With no replay or buffer, emit suspends until each current collector takes the value, and
     * the event is lost if none is collecting.
     */
    private val _eventFlow = MutableSharedFlow<WebViewEvent<MoreWebViewEvent>>()
    val eventFlow: SharedFlow<WebViewEvent<MoreWebViewEvent>> = _eventFlow

    @JavascriptInterface
    fun postMessage(data: String): Job = coroutineScope.launch(ioDispatcher) {
        // Malformed JSON or a missing event key throws here and is swallowed, so nothing is
        // emitted.
        runCatching {
            val event = JSONObject(data).getString(EVENT)
            val controversyWebViewEvent = getEnumFromValue(event)

            // An event string that matches no enum value gives null and is dropped.
            controversyWebViewEvent?.let {
                val searchEvent = WebViewEvent(it, data)
                _eventFlow.emit(searchEvent)
            }
        }
    }

    private fun getEnumFromValue(value: String): MoreWebViewEvent? {
        return MoreWebViewEvent.values().find { it.value == value }
    }

    companion object {
        const val TAG = "webViewAppCommunicationHandler"
        const val EVENT = "event"
    }
}
