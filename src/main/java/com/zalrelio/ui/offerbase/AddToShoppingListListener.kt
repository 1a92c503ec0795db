package com.zalrelio.ui.offerbase

/**
 * A view that shows whether its offer is on the shopping list.
 */
interface AddToShoppingListListener {

    /**
     * Called on the main thread after the list was changed: true when the item was added, false
     * when it was removed.
     */
    fun updateListData(shouldAdd: Boolean)
}
