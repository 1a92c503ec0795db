/*
 * Turns JSON messages posted from the web page into typed home events: postMessage parses each
 * message on the IO dispatcher, looks up its event field among the HomeWebViewEvent values, and
 * emits the match, with the raw text, on eventFlow.
 */
package com.zalrelio.marketplace.home.ui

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

open class HomeWebViewEventInterface(
    private val coroutineScope: CoroutineScope,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) {

    /**
     * Scans every constant in turn and returns null when none has this value, so the message is
     * dropped.
     */
    private fun getEnumFromValue(value: String) =
        HomeWebViewEvent.values().find { it.value == value }

    /**
     * With no replay and no buffer, emit waits for active collectors, and a message that arrives
     * while nothing collects is lost.
     */
    private val _eventFlow = MutableSharedFlow<WebViewEvent<HomeWebViewEvent>>()
    val eventFlow: SharedFlow<WebViewEvent<HomeWebViewEvent>> = _eventFlow

    // Called from the web page; unknown events and malformed JSON are ignored.
    @JavascriptInterface
    fun postMessage(data: String) = coroutineScope.launch(ioDispatcher) {
        runCatching {
            val jsonObject = JSONObject(data)
            // getString throws when the key is absent, and runCatching catches that too.
            val enumFromValue = jsonObject.getString(EVENT)
                .let { getEnumFromValue(it) }
            enumFromValue?.let {
                _eventFlow.emit(WebViewEvent(it, data))
            }
        }
    }

    companion object {
        const val TAG = "webViewAppCommunicationHandler"
        const val EVENT = "event"
    }
}
