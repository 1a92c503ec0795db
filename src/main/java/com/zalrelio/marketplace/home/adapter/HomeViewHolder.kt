/*
 * Base holder that builds its row from a view binding and displays one home section.
 */
package com.zalrelio.marketplace.home.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.home.ui.HomeSection

abstract class HomeViewHolder<T: ViewBinding, U: HomeSection>(binding: T) : RecyclerView.ViewHolder(binding.root) {
    abstract fun bind(item: U)
}
