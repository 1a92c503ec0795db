/*
 * Adds left spacing between horizontal list items: the first adapter position gets none and each
 * later one gets the space_xs dimension.
 */
package com.zalrelio.marketplace.recommendation.ui

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.R

class RecommendationItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {
    private val padding = resources.getDimension(R.dimen.space_xs).toInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // For a view whose adapter position is unknown (NO_POSITION), this is false, so it gets
        // the padding.
        val isFirst = parent.getChildAdapterPosition(view) == 0
        outRect.left = if (isFirst) 0 else padding
    }
}
