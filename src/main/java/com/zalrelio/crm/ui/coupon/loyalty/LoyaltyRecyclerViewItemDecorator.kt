/*
 * Adds vertical spacing to a loyalty coupon list: an optional top margin on the first row, and a
 * bottom padding on the last row when the adapter shows no disclaimer.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.crm.R

class LoyaltyRecyclerViewItemDecorator(
    private val adapter: LoyaltyCouponListAdapter,
    private val context: Context,
    private val shouldShowTopMargin: Boolean,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call starts the offsets at zero, so rows other than the first and last get no
        // spacing.
        super.getItemOffsets(outRect, view, parent, state)
        if(parent.getChildAdapterPosition(view) == 0 && shouldShowTopMargin) {
            outRect.top = context.resources.getDimensionPixelOffset( R.dimen.first_coupon_margin_top)
        }
        // With five items only position 4 gets the padding, and a list with one item can get both
        // the top and the bottom offsets.
        if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1 && !adapter.hasDisclaimer()) {
            context.resources?.getDimensionPixelOffset(R.dimen.coupons_disclaimer_padding_bottom)?.let { pixel ->
                outRect.bottom = pixel
            }
        }
    }
}
