/*
 * Binds filter chips in a recycler list. Each CouponsFilterItem sets its chip's icon, title, click
 * handler, selected state and typeface, and the chip's touchable area is widened through a
 * delegate on its parent.
 */
package com.zalrelio.crm.ui.coupon.mergedcoupons

import android.graphics.Rect
import android.graphics.Typeface
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import com.zalrelio.crm.databinding.CouponsFilterItemBinding
import com.zalrelio.ui.baserecyclerview.BaseItem
import com.zalrelio.ui.baserecyclerview.BaseRecyclerAdapter
import com.zalrelio.ui.baserecyclerview.BaseViewHolder

class CouponsFilterAdapter : BaseRecyclerAdapter<BaseItem>()   {

  /**
   * Grows the hit rect by extraPadding pixels on every side. For example, a rect of 0,0 to 100,40
   * with 10 becomes -10,-10 to 110,50. A parent holds only one delegate, so a later call for
   * another child of the same parent replaces it.
   */
  private fun View.increaseChipTouchArea(extraPadding: Int) {
    val rect = Rect()
    getHitRect(rect)
    rect.top -= extraPadding
    rect.left -= extraPadding
    rect.bottom += extraPadding
    rect.right += extraPadding

    // The delegate is set on the chip's parent, whose coordinates the hit rect uses, so touches
    // around the chip are rerouted to it.
    (parent as? View)?.touchDelegate = TouchDelegate(rect, this)
  }

  override fun onBindViewHolder(holder: BaseViewHolder<BaseItem>, position: Int) {
        val item = getItem(position)
        holder.bind {
            // Items of any other type bind nothing.
            if (item is CouponsFilterItem) {
                (holder.binding as CouponsFilterItemBinding).filter.apply {
                    // A null icon clears any drawable from a recycled holder.
                    setCompoundDrawablesWithIntrinsicBounds(item.icon ?: 0, 0, 0,
                            0)
                    text = item.title
                    setOnClickListener(item.clickListener)
                    // Selection and bold type both follow isCheckedByDefault, so the chip that
                    // starts selected is the one drawn in bold.
                    isSelected = item.isCheckedByDefault
                    increaseChipTouchArea(10)
                    typeface = if (item.isCheckedByDefault) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                }
            }
        }
  }

  /**
   * Every viewType gets the same holder, whatever its value.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CouponsFilterViewHolder(parent)
}
