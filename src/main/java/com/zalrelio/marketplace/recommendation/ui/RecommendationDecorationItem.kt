/*
 * Adds horizontal spacing between recommendation cards so that only the first card sits flush.
 */
package com.zalrelio.marketplace.recommendation.ui

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.R

class RecommendationDecorationItem(context: Context): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The dimension is read again on every call, and toInt drops any fraction, so 7.8px
        // becomes 7.
        val space = parent.resources.getDimension(R.dimen.space_xs).toInt()
        // The position is -1 while a view is being removed, which is not 0, so such views still
        // get the gap.
        val itemPosition = parent.getChildAdapterPosition(view)
        outRect.left = if (itemPosition == 0) {
            0
        } else {
            space
        }
    }

}
