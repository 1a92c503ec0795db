/*
 * Chip kinds whose ordinals double as view type ids for the chip adapter.
 */
package com.zalrelio.marketplace.search.ui.adapter.chip

import androidx.annotation.Keep

@Keep
enum class ChipsTypes {
    SELECTED,
    NORMAL,
    LAST
}
