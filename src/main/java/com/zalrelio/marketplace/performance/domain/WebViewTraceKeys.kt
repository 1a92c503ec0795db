/*
 * Trace names for one screen's five timed intervals between web view load stages.
 */
package com.zalrelio.marketplace.performance.domain

data class WebViewTraceKeys(
    val kickOffToUrlCall: String,
    val kickOffToLoadStarted: String,
    val kickOffToLoadFinished: String,
    val urlCallToLoadStarted: String,
    val loadStartedToLoadFinished: String
)
