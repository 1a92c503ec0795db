package com.zalrelio.marketplace.performance.domain

/** Records a web view's performance traces at each step of its page load. */
interface PerformanceRepository {
    fun trace(webViewTraceKeys: WebViewTraceKeys, webviewTraceType: WebviewTraceType)
}
