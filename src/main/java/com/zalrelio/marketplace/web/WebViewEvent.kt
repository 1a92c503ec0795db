/*
 * Pairs an event from a caller-chosen enum with a string payload.
 */
package com.zalrelio.marketplace.web

data class WebViewEvent<T : Enum<T>>(
    val event: T,
    val payload: String
)
