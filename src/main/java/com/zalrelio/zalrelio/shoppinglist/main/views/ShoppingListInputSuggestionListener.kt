/*
 * Callbacks for picking a suggested item name or dismissing the suggestion list.
 */
package com.zalrelio.zalrelio.shoppinglist.main.views

interface ShoppingListInputSuggestionListener {
    fun onSuggestedItemClicked(suggestion: String)
    fun onSuggestionCancelled()
}
