/*
 * Parses alignment strings case-insensitively into LEFT, RIGHT or CENTER.
 */
package com.calbedex.android_sdk.ui.theme

import java.util.Locale

enum class TitleAlign(val value: String) {
    LEFT("left"), RIGHT("right"), CENTER("center");

    companion object {
        fun parse(value: String?): TitleAlign {
            // Locale.ROOT keeps lowercasing independent of the device locale; null or unrecognized
            // input, e.g. "top", falls back to CENTER.
            return when (value?.lowercase(Locale.ROOT)) {
                LEFT.value -> LEFT
                RIGHT.value -> RIGHT
                else -> CENTER
            }
        }
    }
}
