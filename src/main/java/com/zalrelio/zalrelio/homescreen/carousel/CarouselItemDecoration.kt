/*
 * Adds horizontal spacing around carousel cards from the adapter position and current item count
 * of each child. A lone card gets the teasers margin on both sides. Otherwise only the first
 * card's left side uses that margin, and all other sides use the horizontalMargin resource.
 */
package com.zalrelio.zalrelio.homescreen.carousel

import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.zalrelio.R

class CarouselItemDecoration(
    @DimenRes private val horizontalMargin: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val itemCount = parent.adapter?.itemCount
        val pos = parent.getChildAdapterPosition(view)
        val start = parent.context.resources.getDimensionPixelSize(R.dimen.teasers_horizontal_margin)
        // A single item gets the same margin on both sides
        if (itemCount != null && itemCount == 1) {
            outRect.left = start
            outRect.right = start
        } else {
            // With 3 items, card 0 gets the teasers margin on its left, cards 1 and 2 get
            // horizontalMargin there, and all three get horizontalMargin on the right.
            outRect.left = if (pos == 0) {
                start
            } else {
                parent.context.resources.getDimensionPixelSize(horizontalMargin)
            }

            outRect.right = parent.context.resources.getDimensionPixelSize(horizontalMargin)
        }
    }
}
