/*
 * Adds horizontal gaps between paired grid cells. For grid and fashion items, an even adapter
 * position gets a left inset of space_xs and an odd one a right inset, so position 4 gets left =
 * space_xs and right = 0. Other view types keep zero offsets.
 */
package com.zalrelio.marketplace.search.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.R

class SearchResultsDecoration(private val adapter: SearchResultAdapter) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val spaceWidthVertical = view.rootView.resources.getDimension(R.dimen.space_xs).toInt()

        val position = parent.getChildAdapterPosition(view)
        when (adapter.getItemViewType(position)) {
            SearchResultsListItem.Types.RESULT_GRID.ordinal, SearchResultsListItem.Types.RESULT_FASHION.ordinal -> {
                outRect.left = if (position % 2 == 0) spaceWidthVertical else 0
                outRect.right = if (position % 2 == 0) 0 else spaceWidthVertical
            }
        }
    }
}
