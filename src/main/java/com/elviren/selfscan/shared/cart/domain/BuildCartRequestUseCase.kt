/*
 * Builds a complete cart request for each cart edit. It reads the current local cart, applies one
 * change to a list of barcode/quantity entries and then expands those entries into single units.
 * Each public operation reads the cart through getExistingItems, and add reads it twice. A private
 * helper then changes the list, and buildCartRequest adds the store, customer and country values
 * from the shopping trip config. New entries are inserted at the front and the final list is
 * reversed, so the newest scan is sent last. remove deletes the item from the repository before
 * reading, so the request no longer holds it.
 */
package com.elviren.selfscan.shared.cart.domain

import androidx.annotation.VisibleForTesting
import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider
import com.elviren.selfscan.shared.core.network.model.cart.CartItemRequest
import com.elviren.selfscan.shared.core.network.model.cart.CartRequest
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class BuildCartRequestUseCase @Inject constructor(
    private val shoppingTripConfigProvider: ShoppingTripConfigProvider,
    private val localCartRepository: LocalCartRepository,
) {
    suspend fun add(
        barcode: String,
        quantity: Int = 1,
    ): CartRequest {
        val cart = localCartRepository.getCart().first()

        // Weighed, scale and fixed-quantity items are never merged into an existing entry
        val specialItems =
            cart
                ?.items
                ?.filter { it.weight != null || it.isScaleItem || it.preventQuantityChange }
                ?: emptyList()

        // A barcode that matches a special item takes the addItem path, which adds a separate
        // one-unit entry instead of summing. The requested quantity is not used on this path.
        val itemAlreadyInList = specialItems.any { it.barcode == barcode }

        val existingItems = getExistingItems()
        val updatedItems =
            if (itemAlreadyInList) {
                addItem(existingItems, barcode)
            } else {
                // Example: for the cart [A×2, B×1], adding B with quantity 3 gives [B×4, A×2].
                updateOrAddItem(existingItems, barcode, quantity)
            }

        return buildCartRequest(updatedItems)
    }

    suspend fun updateQuantity(
        barcode: String,
        quantity: Int,
    ): CartRequest {
        val existingItems = getExistingItems()
        val updatedItems = updateItemQuantity(existingItems, barcode, quantity)
        return buildCartRequest(updatedItems)
    }

    suspend fun increase(barcode: String): CartRequest {
        val existingItems = getExistingItems()
        val updatedItems = updateItem(existingItems, barcode)
        return buildCartRequest(updatedItems)
    }

    suspend fun decrease(barcode: String): CartRequest {
        val existingItems = getExistingItems()
        val updatedItems = decreaseItem(existingItems, barcode)
        return buildCartRequest(updatedItems)
    }

    suspend fun remove(id: Long): CartRequest {
        localCartRepository.deleteItemById(id)
        val existingItems = getExistingItems()
        return buildCartRequest(existingItems)
    }

    /**
     * Keeps only barcode and quantity, in stored order. A null cart or null items give an empty
     * list.
     */
    private suspend fun getExistingItems(): List<CartItemRequest> {
        val cart = localCartRepository.getCart().first()
        return cart?.items?.map { CartItemRequest(it.barcode, it.quantity) } ?: emptyList()
    }

    private fun updateOrAddItem(
        items: List<CartItemRequest>,
        barcode: String,
        quantity: Int = 1,
    ): MutableList<CartItemRequest> {
        val mutableItems = items.toMutableList()
        val existingItem = items.find { it.barcode == barcode }
        // This is zero for a new barcode, so the entry starts at the requested quantity.
        val currentQuantity = existingItem?.quantity ?: 0
        if (existingItem != null) {
            // The old entry is dropped so that the merged entry can move to the front.
            mutableItems.remove(existingItem)
        }
        mutableItems.add(
            0,
            CartItemRequest(barcode, currentQuantity + quantity),
        )
        return mutableItems
    }

    private fun addItem(
        items: List<CartItemRequest>,
        barcode: String,
    ): MutableList<CartItemRequest> {
        val mutableItems = items.toMutableList()
        mutableItems.add(
            0,
            CartItemRequest(barcode, 1),
        )
        return mutableItems
    }

    private fun updateItem(
        items: List<CartItemRequest>,
        barcode: String,
    ): List<CartItemRequest> {
        val index = items.indexOfFirst { it.barcode == barcode }
        // An unknown barcode leaves the list unchanged, so the request mirrors the current cart.
        if (index == -1) return items
        val item = items[index]
        val mutableItems = items.toMutableList()
        mutableItems[index] = CartItemRequest(barcode, item.quantity + 1)
        return mutableItems
    }

    private fun updateItemQuantity(
        items: List<CartItemRequest>,
        barcode: String,
        newQuantity: Int,
    ): List<CartItemRequest> {
        val index = items.indexOfFirst { it.barcode == barcode }
        if (index == -1) return items

        // Zero removes the entry. Any other value replaces the quantity in place and keeps the
        // position.
        return if (newQuantity == 0) {
            removeItem(items, barcode)
        } else {
            val mutableItems = items.toMutableList()
            mutableItems[index] =
                CartItemRequest(barcode, newQuantity)
            mutableItems
        }
    }

    private fun decreaseItem(
        items: List<CartItemRequest>,
        barcode: String,
    ): List<CartItemRequest> {
        val index = items.indexOfFirst { it.barcode == barcode }
        if (index == -1) return items
        val item = items[index]

        // Example: a quantity of 3 becomes 2. A quantity of 1 or less drops the entry.
        return if (item.quantity > 1) {
            val mutableItems = items.toMutableList()
            mutableItems[index] =
                CartItemRequest(barcode, item.quantity - 1)
            mutableItems
        } else {
            removeItem(items, barcode)
        }
    }

    private fun removeItem(
        items: List<CartItemRequest>,
        barcode: String,
    ): MutableList<CartItemRequest> {
        val mutableItems = items.toMutableList()
        // Only the first entry with this barcode is removed. Later duplicates, such as separate
        // special-item entries, stay.
        mutableItems.find { it.barcode == barcode }?.let {
            mutableItems.remove(it)
        }
        return mutableItems
    }

    /**
     * Example: [B×2, A×1] is expanded to [B, B, A] and sent as [A, B, B]. resort is always set to
     * true.
     */
    private suspend fun buildCartRequest(items: List<CartItemRequest>): CartRequest {
        val config = shoppingTripConfigProvider.getShoppingTripConfig()
        val ungroupedItems = ungroupItemsByQuantity(items)
        return CartRequest(
            storeId = config.storeId,
            items = ungroupedItems.reversed(),
            loyaltyId = config.customerId,
            resort = true,
            countryId = config.countryId,
        )
    }

    /**
     * Each entry becomes quantity copies of itself with quantity 1, in list order, so [A×3] gives
     * [A, A, A]. A quantity of zero gives no copies.
     */
    @VisibleForTesting
    fun ungroupItemsByQuantity(items: List<CartItemRequest>): List<CartItemRequest> =
        items.flatMap { item ->
            List(item.quantity) {
                CartItemRequest(item.barcode, 1)
            }
        }
}
