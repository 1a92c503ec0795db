/*
 * Models the user actions a shopping list can report as one closed set, so a `when` over
 * ShoppingListClickEvent can cover every case without an else branch.
 */
package com.zalrelio.zalrelio.shoppinglist.main.model

sealed class ShoppingListClickEvent {
    data class Item(val cblId: String?, val klNr: String?) : ShoppingListClickEvent()
    data class CheckItem(val cblId: String?, val isChecked: Boolean?) : ShoppingListClickEvent()
    data class QuantitySelection(val baseShoppingItem: BaseShoppingItem) : ShoppingListClickEvent()
    data class DeleteItem(val cblId: String?) : ShoppingListClickEvent()
    data class ExpandCheckedItems(val isExpanded: Boolean) : ShoppingListClickEvent()
    /**
     * Carries the whole list in its new order, not just the moved entries.
     */
    data class ReorderItems(val reOrderedShoppingList: List<BaseShoppingItem>) : ShoppingListClickEvent()
}
