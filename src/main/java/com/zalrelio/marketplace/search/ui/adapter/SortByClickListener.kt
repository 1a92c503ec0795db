/*
 * Wraps a lambda so that taps on sort rows forward their position to it.
 */
package com.zalrelio.marketplace.search.ui.adapter

class SortByClickListener(val clickListener: (position: Int) -> Unit) {
    fun onClick(position: Int) = clickListener.invoke(position)
}
