/*
 * Holds the content-type string sent with each tracked product event.
 */
package com.zalrelio.marketplace.analytics.facebook

enum class ContentType(val value: String) {
    PDP("product")
}
