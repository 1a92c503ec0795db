/*
 * Keeps a view binding whose root becomes the holder's view; subclasses define bind, which takes a
 * callback over that binding.
 */
package com.zalrelio.uicore.baserecyclerview

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder<T : BaseItem>(
    val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun onViewRecycled() {}

    abstract fun bind(block: (ViewBinding) -> Unit)
}
