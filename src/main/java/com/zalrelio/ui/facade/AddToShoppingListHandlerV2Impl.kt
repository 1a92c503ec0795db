/*
 * Declares adding a product to the shopping list from a click with an animated view. It also
 * declares a suspend check for an existing item, both reporting through a listener.
 */
package com.zalrelio.ui.facade

import android.view.View

import com.zalrelio.ui.offerbase.AddToShoppingListListener
import com.zalrelio.ui.util.SL2ProductData

interface AddToShoppingListHandlerV2Impl {
    fun handleAddToSLClickV2(
        productData: SL2ProductData,
        viewToAnimate: View,
        categoryName: String?,
        addToShoppingListListener: AddToShoppingListListener
    )

    suspend fun hasSLItemByKlNr(kLnR: String, addToShoppingListListener: AddToShoppingListListener): Boolean
}
