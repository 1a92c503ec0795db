package com.zalrelio.marketplace.ui.cart.fragment

/**
 * Works as an interface for handling clicks on cart options
 *
 */
interface OnOptionClickListener {

    /**
     * Gets called when user clicks on an option
     *
     * @param option Clicked cart option
     */
    fun onOptionClick(option: CartOption)
}
