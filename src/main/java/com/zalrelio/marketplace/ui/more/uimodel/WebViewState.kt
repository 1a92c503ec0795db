/*
 * Screen state for a web view: loading flag, nullable url, request headers and mode flags.
 */
package com.zalrelio.marketplace.ui.more.uimodel

data class WebViewState(
    val isLoading: Boolean,
    val url: String?,
    val headers: Map<String, String>,
    val debuggingEnabled: Boolean,
    val isMpHomeWebView: Boolean
)
