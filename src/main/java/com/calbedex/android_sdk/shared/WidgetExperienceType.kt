/*
 * Widget experience parsed from exact strings, with STORY as the default.
 */
package com.calbedex.android_sdk.shared

enum class WidgetExperienceType(val value: String?) {
    STORY("STORY"),
    SHORTS("SHORTS");

    companion object {
        fun parse(value: String?): WidgetExperienceType {
            // Only the exact string "SHORTS" gives SHORTS; null, "shorts" or anything else gives
            // STORY.
            return when (value) {
                SHORTS.value -> SHORTS
                else -> STORY
            }
        }
    }
}
