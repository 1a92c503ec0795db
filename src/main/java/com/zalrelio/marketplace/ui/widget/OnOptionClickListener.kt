/*
 * Callback for MarketplaceOptionsBottomSheet taps, and a lambda can implement it.
 */
package com.zalrelio.marketplace.ui.widget

fun interface OnOptionClickListener {
    fun onOptionClick(option: Option)
}
