/*
 * Callbacks that the shopping-list input view raises for scan taps, typing, submissions and focus
 * changes.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views

interface ShoppingListInputListener {
    fun onScanItemClicked()
    fun onInputTextChanged(text: String)
    fun onManuallyInputSubmitted(text: String)
    fun onInputFocusChanged(hasFocus: Boolean)
}
