/*
 * Sets up a RecyclerView in one call with a non-reversed linear layout manager in the given
 * orientation, the adapter, an optional decoration and the fixed-size flag.
 */
package com.zalrelio.ui.baserecyclerview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.initialize(
    adapter: RecyclerView.Adapter<*>,
    orientation: Int = RecyclerView.VERTICAL,
    hasFixedSize: Boolean = false,
    dividerItemDecorator: RecyclerView.ItemDecoration? = null
) {
    layoutManager = LinearLayoutManager(context, orientation, false)
    this.adapter = adapter

    dividerItemDecorator?.let {
        addItemDecoration(it)
    }

    setHasFixedSize(hasFixedSize)
}
