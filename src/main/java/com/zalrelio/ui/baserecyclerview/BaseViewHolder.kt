/*
 * Holder base that keeps the view binding whose root becomes the item view; subclasses implement
 * bind.
 */
package com.zalrelio.ui.baserecyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<out T : BaseItem>(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(block: (ViewBinding) -> Unit)

    fun onViewRecycled() {}
}
