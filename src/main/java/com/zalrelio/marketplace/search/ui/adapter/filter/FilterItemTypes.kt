/*
 * Row kinds whose ordinals serve as RecyclerView view types.
 */
package com.zalrelio.marketplace.search.ui.adapter.filter

import androidx.annotation.Keep

@Keep
enum class FilterItemTypes {
    CHECKBOX, SWITCH_BUTTON, ARROW, RADIO_BUTTON
}
