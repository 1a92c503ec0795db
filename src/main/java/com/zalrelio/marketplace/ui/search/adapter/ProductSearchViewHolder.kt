/*
 * Base holder whose bind takes one ProductSearch subtype and returns the binding it filled.
 */
package com.zalrelio.marketplace.ui.search.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.zalrelio.marketplace.model.ProductSearch

abstract class ProductSearchViewHolder<T : ViewBinding, U : ProductSearch>(binding: T) :
    RecyclerView.ViewHolder(binding.root) {

    abstract fun bind(data: U): T
}
