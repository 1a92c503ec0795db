/*
 * Maps the creative type strings "display" and "video" to constants; parse returns null for null
 * or any other string.
 */
package com.calbedex.android_sdk.shared

enum class AdCreativeType(val value: String) {
    DISPLAY("display"),
    VIDEO("video");

    companion object {
        fun parse(value: String?): AdCreativeType? {
            return when (value) {
                DISPLAY.value -> DISPLAY
                VIDEO.value -> VIDEO
                else -> null
            }
        }
    }
}
