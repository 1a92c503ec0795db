package com.calbedex.android_sdk.network.http

/**
 * HTTP request method; name is the method's text on the wire.
 */
enum class HttpMethod(val value: String) {
    GET("GET"),
}
