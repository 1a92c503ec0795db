/*
 * Base view holder for filter rows: each subclass fills its view binding in bind and returns that
 * binding.
 */
package com.zalrelio.marketplace.search.ui.adapter.filter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class FilterViewHolderType<T : ViewBinding, U : FilterItem>(binding: T) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(data: U): T
}
