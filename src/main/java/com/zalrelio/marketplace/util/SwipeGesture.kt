/*
 * Draws swipe feedback for RecyclerView rows that can be swiped left or right but not dragged.
 * While a swipe is in progress, onChildDraw paints a coloured strip with an icon in the uncovered
 * area: green with an add-to-cart icon for right swipes, red with a delete icon for left swipes.
 * It then fades and shifts the row itself. Other action states use the default drawing.
 */
package com.zalrelio.marketplace.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.R
import com.zalrelio.ui.util.ImageUtil
import com.zalrelio.ui.util.dpToPx
import kotlin.math.abs

/**
 * A drag direction of 0 turns off dragging, and LEFT or RIGHT allows swipes in both directions.
 */
class SwipeGesture(val context: Context) : ItemTouchHelper.SimpleCallback(
    0,
    ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
) {
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Rejects every move, which matches the empty drag directions.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        TODO("Not yet implemented")
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Only swipes get the custom background; drags and idle rows go to super.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            val itemView = viewHolder.itemView
            val paint = Paint()

            // A dX of exactly 0 takes the left branch, whose rectangle then has zero width.
            if (dX > 0) { // swiped right
                val drawable = ResourcesCompat.getDrawable(
                    recyclerView.resources, R.drawable.mp_ic_add_cart, null
                )
                val icon = ImageUtil.drawableToBitmap(drawable)

                paint.color = ContextCompat.getColor(recyclerView.context, R.color.cart_green)
                c.drawRect(
                    itemView.left.toFloat(),
                    itemView.top.toFloat(),
                    dX,
                    itemView.bottom.toFloat(),
                    paint
                )
                c.drawBitmap(
                    icon,
                    itemView.left.toFloat() + ICON_MARGIN.dpToPx(),
                    itemView.top.toFloat() + (itemView.bottom.toFloat() - itemView.top.toFloat() - icon.height) / 2,
                    paint
                )
            } else { // swiped left
                val drawable = ResourcesCompat.getDrawable(
                    recyclerView.resources, R.drawable.mp_ic_cart_delete, null
                )
                val icon = ImageUtil.drawableToBitmap(drawable)

                paint.color = ContextCompat.getColor(recyclerView.context, R.color.cart_red)
                // dX is negative here, so with right 1080 and dX −300 the red strip covers 780 to
                // 1080.
                c.drawRect(
                    itemView.right + dX,
                    itemView.top.toFloat(),
                    itemView.right.toFloat(),
                    itemView.bottom.toFloat(),
                    paint
                )
                c.drawBitmap(
                    icon,
                    itemView.right.toFloat() - ICON_MARGIN.dpToPx() - icon.width,
                    itemView.top.toFloat() + (itemView.bottom.toFloat() - itemView.top.toFloat() - icon.height) / 2,
                    paint
                )
            }
            // Opacity falls linearly with distance: dX −270 on a 1080-wide row gives 0.75, and a
            // swipe across the full width reaches 0.
            val alpha = 1.0f - abs(dX) / viewHolder.itemView.width
            viewHolder.itemView.alpha = alpha
            // Moves the row itself, a job super.onChildDraw would otherwise do in this state.
            viewHolder.itemView.translationX = dX
        } else {
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
        }
    }

    companion object {
        /**
         * Gap in dp between the row edge and the icon, converted with dpToPx on every draw.
         */
        private const val ICON_MARGIN = 28
    }
}
