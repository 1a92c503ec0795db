/*
 * Callback through which ConcessionairesRecyclerView reports its measured height in pixels.
 */
package com.zalrelio.zalrelio.concessionaire.views

interface CustomRecyclerViewListener {
    fun recyclerViewHeightMeasured(height: Int)
}
