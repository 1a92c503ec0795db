package com.zalrelio.zalrelio.storefinder.detail.views

interface CustomRecyclerViewListener {
    /**
     * Receives the measured height in pixels after each measure pass.
     */
    fun recyclerViewHeightMeasured(height: Int)
}
