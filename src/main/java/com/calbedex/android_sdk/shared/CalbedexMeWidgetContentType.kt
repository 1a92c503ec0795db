/*
 * Widget content filters, each with a lowercase raw string and no parser.
 */
package com.calbedex.android_sdk.shared

enum class CalbedexMeWidgetContentType(val rawValue: String) {
    LIKED("liked"),
    BOOKMARKED("bookmarked"),
    ALL("all");
}
