/*
 * Snapshot of web view history: current and previous URLs, history size and current position.
 */
package com.zalrelio.marketplace.checkout.viewmodel

data class WebViewNavigationState(
    val currentUrl: String?,
    val historySize: Int,
    val currentHistoryIndex: Int,
    val previousPageUrl: String?,
)
