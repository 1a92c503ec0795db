/*
 * Wraps a position callback so holders can report row taps.
 */
package com.zalrelio.marketplace.ui.search.filter

class FilterClickListener(val clickListener: (pos: Int) -> Unit){
    fun onClick(pos : Int){
        clickListener(pos)
    }
}
