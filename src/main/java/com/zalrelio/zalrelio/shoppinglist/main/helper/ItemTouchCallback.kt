/*
 * Handles drag-and-drop and swipe gestures on shopping list rows for an ItemTouchHelper and passes
 * each finished gesture to a ShoppingItemTouchProvider. Only offer and non-offer item rows can
 * move: unchecked ones can be dragged up and down, and both checked and unchecked ones can be
 * swiped sideways. While a drag is in progress, onMove reports each position swap through
 * onItemMoved. When the gesture ends, onSelectedChanged calls moveItems unless the last gesture
 * was a swipe. During a swipe, a colored background and an icon are painted behind the sliding
 * row, and the swipe ends in onItemChecked or onItemDeleted depending on its direction.
 */
package com.zalrelio.zalrelio.shoppinglist.main.helper

import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.shoppinglist.main.adapters.ShoppingListAdapter
import com.zalrelio.ui.util.ImageUtil
import com.zalrelio.uicore.util.dpToPx

class ItemTouchCallback(private var touchProvider: ShoppingItemTouchProvider?) : ItemTouchHelper.Callback() {
  /**
   * Set when a swipe starts and cleared when a drag starts; it is read on idle so that a finished
   * swipe does not also trigger moveItems.
   */
  var isSwiped: Boolean = false

  override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
    val swipeFlags: Int
    val dragFlags: Int
    if (viewHolder is ShoppingListAdapter.OfferItemViewHolder || viewHolder is ShoppingListAdapter.NoneOfferItemViewHolder) {
      // A checked row gets no drag directions, so it stays in place; a row with no checkBox view
      // gives null and can be dragged like an unchecked one.
      dragFlags = when (viewHolder.itemView.findViewById<CheckBox>(R.id.checkBox)?.isChecked) {
        true -> 0
        else -> ItemTouchHelper.UP or ItemTouchHelper.DOWN
      }
      swipeFlags = ItemTouchHelper.END or ItemTouchHelper.START
    } else {
      // Headers and all other row types can be neither dragged nor swiped.
      dragFlags = 0
      swipeFlags = 0
    }
    return makeMovementFlags(dragFlags, swipeFlags)
  }

  override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
    super.onSelectedChanged(viewHolder, actionState)

    when (actionState) {
      ItemTouchHelper.ACTION_STATE_SWIPE -> {
        isSwiped = true
      }
      ItemTouchHelper.ACTION_STATE_IDLE -> {
        // After a drag, this commits the order built up by the onItemMoved calls; after a swipe,
        // isSwiped is still true, so nothing is committed.
        if (!isSwiped) {
          touchProvider?.moveItems()
        }
      }
      ItemTouchHelper.ACTION_STATE_DRAG -> {
        isSwiped = false
      }
    }
  }

  override fun onChildDraw(
    c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder,
    dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
  ) {
    // Swipes are drawn by hand, while drags fall through to the default drawing in the else
    // branch.
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      val itemView: View = viewHolder.itemView
      val paint = Paint()
      val checkbox = viewHolder.itemView.findViewById<CheckBox>(R.id.checkBox)
      val isChecked = checkbox?.isChecked ?: false

      // A rightward offset shows a green check, or a grey undo icon if the row is already checked;
      // a dX of zero falls into the delete branch and draws an empty rectangle.
      if (dX > 0) {
        val icon = ImageUtil.drawableToBitmap(
          ResourcesCompat.getDrawable(
            recyclerView.resources,
            if (!isChecked) R.drawable.ic_check_shopping_item else R.drawable.ic_undo_checked_shopping_item, null
          )
        )
        paint.color = if (!isChecked) {
          ContextCompat.getColor(recyclerView.context, R.color.success_green)
        } else {
          ContextCompat.getColor(recyclerView.context, R.color.kis_lighter_grey)
        }

        c.drawRect(
          itemView.left.toFloat(),
          itemView.top.toFloat(),
          dX,
          itemView.bottom.toFloat(),
          paint
        )

        // The icon sits 28 dp in from the left edge and is centered vertically: a 100 px row with
        // a 40 px icon puts the icon's top 30 px below the row's top.
        c.drawBitmap(
          icon,
          itemView.left.toFloat() + 28.dpToPx(),
          itemView.top.toFloat() + ((itemView.bottom - itemView.top).toFloat() - icon.height) / 2,
          paint
        )
      } else {
        val icon = ImageUtil.drawableToBitmap(
          ResourcesCompat.getDrawable(recyclerView.resources, R.drawable.mss_delete_from_basket, null)
        )
        paint.color = ContextCompat.getColor(recyclerView.context, R.color.kis_red)
        // A leftward offset is negative, so right + dX is where the red area starts, and it runs
        // to the row's right edge.
        c.drawRect(
          itemView.right + dX,
          itemView.top.toFloat(),
          itemView.right.toFloat(),
          itemView.bottom.toFloat(),
          paint
        )

        c.drawBitmap(
          icon,
          itemView.right.toFloat() - 28.dpToPx() - icon.width,
          itemView.top.toFloat() + ((itemView.bottom - itemView.top).toFloat() - icon.height) / 2,
          paint
        )
      }

      // The row fades as it slides: a dX of -150 on a 300 px wide row gives an alpha of 0.5, and a
      // full-width swipe reaches 0.
      val alpha: Float = 1.0f - Math.abs(dX) / viewHolder.itemView.width
      viewHolder.itemView.alpha = alpha
      // The row has to be shifted here because super.onChildDraw is not called for swipes.
      viewHolder.itemView.translationX = dX

    } else {
      super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }
  }

  override fun isLongPressDragEnabled(): Boolean = true

  override fun isItemViewSwipeEnabled(): Boolean = true

  override fun onMove(
    recyclerView: RecyclerView,
    viewHolder: RecyclerView.ViewHolder,
    target: RecyclerView.ViewHolder
  ): Boolean {
    // Don't let the user move an item over the "DoneHeader" or over a checked item
    return if (target is ShoppingListAdapter.DoneItemHeaderViewHolder || target.itemView.findViewById<CheckBox>(R.id.checkBox)?.isChecked == true) {
      false
    } else {
      // Each accepted step reports absolute positions and whether the target is a category row;
      // returning true lets ItemTouchHelper move the row on screen.
      touchProvider?.onItemMoved(viewHolder.absoluteAdapterPosition, target.absoluteAdapterPosition, target is ShoppingListAdapter.CategoryItemViewHolder)
      true
    }
  }

  /**
   * END goes to onItemChecked and START goes to onItemDeleted, each with the row's absolute
   * adapter position; no other direction does anything.
   */
  override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    when (direction) {
      ItemTouchHelper.END -> {
        touchProvider?.onItemChecked(viewHolder.absoluteAdapterPosition)
      }
      ItemTouchHelper.START -> {
        touchProvider?.onItemDeleted(viewHolder.absoluteAdapterPosition)
      }
    }
  }
}
