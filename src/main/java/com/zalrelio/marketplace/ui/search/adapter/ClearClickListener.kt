/*
 * Wraps a no-argument callback that the suggestions adapter calls when the clear row is tapped.
 */
package com.zalrelio.marketplace.ui.search.adapter

class ClearClickListener(
    val clickListener: () -> Unit
){
    fun onClick() = clickListener()
}
