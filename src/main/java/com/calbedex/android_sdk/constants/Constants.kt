/*
 * Holds fixed SDK values: page size and paging thresholds, whether GIF and video posters are
 * enabled, and one additional-property key.
 */
package com.calbedex.android_sdk.constants

internal object Constants {
    object Pagination {
        const val PAGE_SIZE = 50
        const val PAGING_THRESHOLD = 5
        const val PAGING_THRESHOLD_STORY_OPENED = 2
    }

    object Settings {
        const val GIF_POSTER_ENABLED = true
        const val VIDEO_POSTER_ENABLED = false
    }

    object AdditionalProps {
        const val ACCESSIBILITY_TEXT_SCALE = "accessibility_scale_all"
    }
}
