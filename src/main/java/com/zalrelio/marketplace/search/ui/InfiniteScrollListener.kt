/*
 * Fires a load-more callback when the last item of a list using a LinearLayoutManager becomes
 * visible, and fires only once for each new bottom position until the tracking is reset.
 */
package com.zalrelio.marketplace.search.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Provides infinite scroll capability for the underlying RecyclerView using the provided layout manager.
 */
class InfiniteScrollListener(
    private val onScrolledToBottom: () -> Unit
) : RecyclerView.OnScrollListener() {

    private var lastInvocationPosition: Int = 0

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // This cast throws if the RecyclerView uses a different kind of layout manager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // This is the index of the final item: with 20 items, the check passes once position 19 is
        // visible.
        val totalItemCount = layoutManager.itemCount - 1
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // The position must be beyond the last trigger, so the callback does not repeat while the
        // list rests at the bottom.
        if (lastVisibleItemPosition >= totalItemCount && lastInvocationPosition < lastVisibleItemPosition) {
            onScrolledToBottom()
            lastInvocationPosition = lastVisibleItemPosition
        }
    }

    /**
     * Call this after the list is replaced, so reaching a lower bottom position can trigger the
     * callback again.
     */
    fun resetLastPosition() {
        lastInvocationPosition = 0
    }
}
