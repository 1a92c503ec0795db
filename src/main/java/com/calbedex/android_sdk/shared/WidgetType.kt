/*
 * Converts widget layout strings and RecyclerView orientations to CAROUSEL or GRID and back.
 */
package com.calbedex.android_sdk.shared

import androidx.recyclerview.widget.RecyclerView

enum class WidgetType(val value: String?) {
    CAROUSEL("carousel"),
    GRID("grid");

    companion object {
        fun parse(value: String?): WidgetType? {
            // Null gives null and the exact string "carousel" gives CAROUSEL; any other string,
            // even "Carousel", gives GRID.
            return when (value) {
                null -> null
                CAROUSEL.value -> CAROUSEL
                else -> GRID
            }
        }

        fun fromOrientation(orientation: Int): WidgetType {
            // Any orientation other than HORIZONTAL, including VERTICAL, maps to GRID.
            if (orientation == RecyclerView.HORIZONTAL) {
                return CAROUSEL
            }
            return GRID
        }
    }

    fun toOrientation(): Int {
        // Compares by name, so CAROUSEL yields HORIZONTAL and GRID yields VERTICAL, reversing
        // fromOrientation.
        if (this.name == CAROUSEL.name) {
            return RecyclerView.HORIZONTAL
        }

        return RecyclerView.VERTICAL
    }
}
