package com.zalrelio.ui.filterchips

/**
 * Told when the chips' list changes its scroll state (RecyclerView.SCROLL_STATE_*).
 */
interface FilterChipsViewCallback {
    fun recyclerViewStateUpdated(scrollState: Int)
}
