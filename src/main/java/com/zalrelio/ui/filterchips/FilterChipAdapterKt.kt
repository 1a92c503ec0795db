/*
 * Fills a chip binding from a FilterChipItem with its icon, title, optional click callback,
 * filter-type tag, selection state and typeface. It then widens the chip's tap target through a
 * TouchDelegate on its parent.
 */
@file:JvmName("FilterChipAdapterKt")

package com.zalrelio.ui.filterchips

import android.graphics.Rect
import android.graphics.Typeface
import android.view.TouchDelegate
import android.view.View
import com.zalrelio.ui.databinding.FilterChipItemBinding

fun FilterChipItemBinding.bindView(item: FilterChipItem, handleOnClick: Boolean = true) {
    item.icon?.let {
        filter.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
    }

    // titleRes wins over title, and a null titleRes falls back to the plain string.
    filter.text = item.titleRes?.let { filter.context.getString(it) } ?: item.title

    if (handleOnClick) {
        filter.setOnClickListener {
            // Sends the chip's isSelected as it is at click time, since nothing here toggles it.
            item.clickListener(SelectedChipItem(it.isSelected, item.customId, item.filterType, item.index))
        }
    }

    filter.tag = item.filterType
    filter.isSelected = item.isCheckedByDefault
    filter.increaseChipTouchArea(10)
    filter.typeface = if (item.isCheckedByDefault) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
}

private fun View.increaseChipTouchArea(increaseBy: Int) {
    val parentView = parent as? View ?: return
    // Deferred with post so the hit rect is read once the chip is laid out. The parent holds one
    // TouchDelegate, so the last chip bound under it replaces earlier ones.
    parentView.post {
        val rect = Rect()
        getHitRect(rect)
        // Each side grows by increaseBy pixels, so 10 turns a 100×40 rect into 120×60.
        rect.top -= increaseBy
        rect.left -= increaseBy
        rect.bottom += increaseBy
        rect.right += increaseBy
        parentView.touchDelegate = TouchDelegate(rect, this@increaseChipTouchArea)
    }
}
