/*
 * Item decoration that adds bottom space only below the adapter's last item, using the
 * coupons_disclaimer_padding_bottom dimension. The other items keep the offsets from the base
 * class.
 */
package com.zalrelio.crm.ui.partnerbenefit.partnercoupon

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.zalrelio.crm.R

class PartnerRecyclerViewItemDecorator(
    val adapter: RecyclerView.Adapter<*>?,
    val context: Context?
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        // A null adapter or a null context leaves every offset unchanged.
        val itemCount = adapter?.itemCount

        if (itemCount != null) {
            // Matches only the last item: with 5 items, only adapter position 4 gets the bottom
            // padding.
            if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                context?.let {
                    it.resources?.apply {
                        outRect.bottom = getDimensionPixelOffset(R.dimen.coupons_disclaimer_padding_bottom)
                    }
                }
            }
        }
    }
}
