/*
 * Callback for AddToCartBottomSheet taps, and a lambda can implement it.
 */
package com.zalrelio.marketplace.ui.widget

fun interface OnOptionSelectListener {
    fun onOptionSelection(options: Options)
}
