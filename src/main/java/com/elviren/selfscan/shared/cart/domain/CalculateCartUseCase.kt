/*
 * Computes a cart response on the device from a requested cart, the previous cart and product
 * data. It first rejects duplicated scale barcodes, then lets CartMapper build the response items
 * from the request, the old items and the products. Finally it nulls the scan and update
 * timestamps, and the deposit's scan timestamp, on each item that is new or whose quantity
 * changed.
 */
package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.domain.mapper.CartMapper
import com.elviren.selfscan.shared.cart.model.Cart
import com.elviren.selfscan.shared.cart.model.Item
import com.elviren.selfscan.shared.core.network.model.cart.CartItemRequest
import com.elviren.selfscan.shared.core.network.model.cart.CartItemResponse
import com.elviren.selfscan.shared.core.network.model.cart.CartRequest
import com.elviren.selfscan.shared.core.network.model.cart.CartResponse
import com.elviren.selfscan.shared.core.network.model.product.ProductResponse
import com.elviren.selfscan.shared.error.ApiError
import com.elviren.selfscan.shared.error.ApiErrorType
import com.elviren.selfscan.shared.error.ApiException
import timber.log.Timber

internal class CalculateCartUseCase(
    private val cartMapper: CartMapper
) {

    operator fun invoke(
        oldCart: Cart,
        cartRequest: CartRequest,
        productResponses: List<ProductResponse>
    ): CartResponse {

        Timber.i(
            "invoke(oldCart=$oldCart, cartRequest=$cartRequest, " +
            "productResponses=$productResponses"
        )

        // Runs before mapping, so a duplicated scale barcode throws ApiException and the mapper is
        // never called.
        requireUniqueItems(cartRequest.items)

        val cartItemResponses = cartMapper.mapCartItems(
            cartRequest,
            oldCart.items,
            productResponses
        ).modifyTimestampsForChangedItems(oldCart.items)

        return CartResponse(cartItemResponses, null)
    }

    /**
     * Changed items get a copy with cleared timestamps; unchanged items are passed through as the
     * same object.
     */
    private fun List<CartItemResponse>.modifyTimestampsForChangedItems(originalItems: List<Item>) =
        map { newItem ->
            if (newItem.itemChanged(originalItems)) {
                Timber.v("item changed: $newItem")
                newItem.copy(
                    scanTimestamp = null,
                    updateTimestamp = null,
                    deposit = newItem.deposit?.copy(scanTimestamp = null)
                )
            } else {
                newItem
            }
        }

    private fun CartItemResponse.itemChanged(items: List<Item>): Boolean {
        // An old item matches on either itemNr or barcode, and the first match wins; for example,
        // old quantity 2 and new quantity 3 counts as changed, and no match at all also counts as
        // changed.
        val originalItem = items.find { it.itemNr == itemNr || it.barcode == barcode }
        return originalItem == null || originalItem.quantity != quantity
    }

    private fun requireUniqueItems(items: List<CartItemRequest>) {
        // Only scale items are checked, and quantities are summed per barcode, so two entries of
        // quantity 1 (sum 2) or one entry of quantity 2 both count as duplicates, while a single
        // entry of quantity 1 passes.
        val duplicates = items.filter { it.isScaleItem }
            .groupBy { it.barcode }
            .mapNotNull { (_, entities) ->
                val quantity = entities.sumOf { it.quantity }
                if (quantity > 1) entities else null
            }

        if (duplicates.isNotEmpty()) {
            // Only the first duplicated barcode group is reported in the error.
            val duplicatedBarcode = duplicates.first().first().barcode
            throw ApiException(
                ApiError(
                    type = ApiErrorType.DUPLICATED_UNIQUE_BARCODE,
                    barcode = duplicatedBarcode
                )
            )
        }
    }
}
