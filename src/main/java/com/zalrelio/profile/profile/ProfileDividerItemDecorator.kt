/*
 * Decides, for each pair of adjacent attached children, whether to draw a divider over the list.
 * It compares their adapter view types with the layout resource IDs ProfileAdapter uses to create
 * holders. With no divider passed in, nothing is drawn.
 */
package com.zalrelio.profile.profile

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.profile.R

class ProfileDividerItemDecorator(private val divider: Drawable? = null) :
    RecyclerView.ItemDecoration() {

    // Draws a divider below main items unless a section header follows.
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val decorSize = parent.context.resources.getDimensionPixelSize(
                R.dimen.home_item_decor
            )
            // The divider is inset by home_item_decor on both sides, and its left edge also clears
            // the list's left padding.
            val dividerLeft = parent.paddingLeft + decorSize
            val dividerRight = parent.width - decorSize

            val topChild = parent.getChildAt(i)
            val adapterPosition = parent.getChildAdapterPosition(topChild)
            val viewType = parent.adapter?.getItemViewType(adapterPosition)

            // The last attached child has no neighbour, so return ends the loop and no divider is
            // drawn under it.
            val bottomChild = parent.getChildAt(i + 1) ?: return
            val bottomAdapterPosition = bottomChild.let {
                parent.getChildAdapterPosition(bottomChild)
            }
            val bottomViewType =
                bottomAdapterPosition.let { parent.adapter?.getItemViewType(bottomAdapterPosition) }

            if (viewType == R.layout.profile_main_item_view
                && bottomViewType != R.layout.profile_section_header_item
            ) {
                val params = topChild.layoutParams as RecyclerView.LayoutParams
                // The divider starts just below the child's bottom margin. For example, bottom
                // 200, margin 8 and intrinsic height 2 give a divider from 208 to 210.
                val dividerTop = topChild.bottom + params.bottomMargin
                val dividerBottom = dividerTop + (divider?.intrinsicHeight ?: 0)
                divider?.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                divider?.draw(canvas)
            }
        }
    }
}
