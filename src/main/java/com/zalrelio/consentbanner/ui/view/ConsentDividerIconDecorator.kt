/*
 * Draws a divider drawable over a RecyclerView between adjacent visible children, spanning the
 * width inside the horizontal padding.
 */
package com.zalrelio.consentbanner.ui.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class ConsentDividerIconDecorator (private val divider: Drawable?) : RecyclerView.ItemDecoration() {

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        // The range stops at childCount - 2, so no divider follows the last attached child; with 0
        // or 1 children it is empty, and with 3 children dividers follow children 0 and 1.
        for (i in 0..(childCount- 2)) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams

            val top: Int = child.bottom + params.bottomMargin
            // Height falls back to 0 when no divider is set.
            val bottom: Int = top + (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
    }
}
