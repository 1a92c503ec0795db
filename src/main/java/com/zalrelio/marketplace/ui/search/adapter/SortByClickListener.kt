/*
 * Wraps a callback that receives the position of the tapped sort row.
 */
package com.zalrelio.marketplace.ui.search.adapter

class SortByClickListener(
    val clickListener: (Int) -> Unit
) {
    fun onClick(position: Int) = clickListener(position)
}
