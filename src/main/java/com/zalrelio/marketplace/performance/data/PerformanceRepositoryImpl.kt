/*
 * Sends start and stop calls to FirebasePerformanceManager from the four web view stages, given
 * the trace names for one screen. Each stage starts the intervals that begin there and stops the
 * ones that end there, so the expected order is ON_CREATE, ON_URL_CALL, ON_PAGE_LOAD_STARTED, then
 * ON_PAGE_LOAD_FINISHED. Stopped names are remembered for the life of the instance and used to
 * skip repeats.
 */
package com.zalrelio.marketplace.performance.data

import com.zalrelio.common.performance.FirebasePerformanceManager
import com.zalrelio.marketplace.performance.domain.PerformanceRepository
import com.zalrelio.marketplace.performance.domain.WebViewTraceKeys
import com.zalrelio.marketplace.performance.domain.WebviewTraceType

class PerformanceRepositoryImpl(
    private val firebasePerformanceManager: FirebasePerformanceManager
) : PerformanceRepository {

    /**
     * Holds the names already passed to stopTraces. Only finishPerformanceTracing adds to it, and
     * nothing clears it.
     */
    private val trackedTraces = mutableListOf<String>()

    /**
     * Skips only when every name is already recorded; if just some are, the whole list is stopped
     * and added again. A repeated ON_PAGE_LOAD_FINISHED for PDP finds both of its names recorded
     * and does nothing.
     */
    private fun finishPerformanceTracing(traces: List<String>) {
        if (trackedTraces.containsAll(traces)) {
            return
        }
        firebasePerformanceManager.stopTraces(traces)
        trackedTraces.addAll(traces)
    }

    private fun onCreate(webViewTraceKeys: WebViewTraceKeys) {
        startPerformanceTracing(
            traces = listOf(
                webViewTraceKeys.kickOffToUrlCall,
                webViewTraceKeys.kickOffToLoadStarted,
                webViewTraceKeys.kickOffToLoadFinished
            )
        )
    }

    private fun onPageLoadFinished(webViewTraceKeys: WebViewTraceKeys) {
        finishPerformanceTracing(
            traces = listOf(
                webViewTraceKeys.kickOffToLoadFinished,
                webViewTraceKeys.loadStartedToLoadFinished
            )
        )
    }

    private fun onPageLoadStarted(webViewTraceKeys: WebViewTraceKeys) {
        startPerformanceTracing(traces = listOf(webViewTraceKeys.loadStartedToLoadFinished))
        finishPerformanceTracing(
            traces = listOf(
                webViewTraceKeys.kickOffToLoadStarted,
                webViewTraceKeys.urlCallToLoadStarted
            )
        )
    }

    private fun onUrlCall(webViewTraceKeys: WebViewTraceKeys) {
        startPerformanceTracing(traces = listOf(webViewTraceKeys.urlCallToLoadStarted))
        finishPerformanceTracing(traces = listOf(webViewTraceKeys.kickOffToUrlCall))
    }

    /**
     * Nothing is recorded here, so a start is skipped only for names that were already stopped,
     * such as ON_CREATE after a full cycle for the same screen.
     */
    private fun startPerformanceTracing(traces: List<String>) {
        if (trackedTraces.containsAll(traces)) {
            return
        }
        firebasePerformanceManager.startTraces(traces)
    }

    override fun trace(
        webViewTraceKeys: WebViewTraceKeys,
        webviewTraceType: WebviewTraceType
    ) {
        when (webviewTraceType) {
            WebviewTraceType.ON_CREATE -> {
                onCreate(webViewTraceKeys = webViewTraceKeys)
            }
            WebviewTraceType.ON_URL_CALL -> {
                onUrlCall(webViewTraceKeys = webViewTraceKeys)
            }
            WebviewTraceType.ON_PAGE_LOAD_STARTED -> {
                onPageLoadStarted(webViewTraceKeys = webViewTraceKeys)
            }
            WebviewTraceType.ON_PAGE_LOAD_FINISHED -> {
                onPageLoadFinished(webViewTraceKeys = webViewTraceKeys)
            }
        }
    }
}
