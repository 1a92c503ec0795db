/*
 * Builds a new database cart item entity from a response item, choosing one of three mapper calls.
 * A weight item with no product data is built from the product entity already stored in the local
 * cart under the same itemNr. Scale items and all other items are built from the matching product
 * response instead. If the local entity or the product response cannot be found, ApiException with
 * PRODUCT_NOT_FOUND is thrown, so nothing is returned.
 */
package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.domain.mapper.CartMapper
import com.elviren.selfscan.shared.core.database.model.cart.CartItemEntity
import com.elviren.selfscan.shared.core.network.model.cart.CartItemResponse
import com.elviren.selfscan.shared.core.network.model.product.ProductResponse
import com.elviren.selfscan.shared.error.ApiError
import com.elviren.selfscan.shared.error.ApiErrorType
import com.elviren.selfscan.shared.error.ApiException
import timber.log.Timber
import javax.inject.Inject

class CreateCartItemUseCase @Inject constructor(
    private val cartMapper: CartMapper,
    private val getProductEntityFromLocalCartByItemNrUseCase: GetProductEntityFromLocalCartByItemNrUseCase
) {
    suspend operator fun invoke(
        productResponses: List<ProductResponse>,
        cartItemResponse: CartItemResponse,
        cartId: Long,
        index: Int
    ): CartItemEntity = when {
        // Branch order matters: a weight item with products falls through to the scale check and
        // then to the standard path, so the local-cart lookup happens only when the product list
        // is empty.
        cartItemResponse.isWeightItem && productResponses.isEmpty() -> createWeightItem(
            cartItemResponse,
            cartId,
            index
        )

        cartItemResponse.isScaleItem -> createScaleItem(
            productResponses,
            cartItemResponse,
            cartId,
            index
        )

        else -> createStandardItem(productResponses, cartItemResponse, cartId, index)
    }

    /**
     * Scale and standard items use the same product lookup and differ only in which mapper method
     * builds the entity; cartId and index are passed through unchanged.
     */
    private fun createScaleItem(
        productResponses: List<ProductResponse>,
        cartItemResponse: CartItemResponse,
        cartId: Long,
        index: Int
    ) = with(cartItemResponse) {
        val productResponse = findProduct(productResponses, itemNr, barcode)
        Timber.d("Adding new scale item with barcode: $barcode")
        cartMapper.mapScaleItemToNewEntity(
            cartId = cartId,
            cartItemResponse = cartItemResponse,
            productResponse = productResponse,
            index = index
        )
    }

    private fun createStandardItem(
        productResponses: List<ProductResponse>,
        cartItemResponse: CartItemResponse,
        cartId: Long,
        index: Int
    ) = with(cartItemResponse) {
        val productResponse = findProduct(productResponses, itemNr, barcode)
        Timber.d("Adding new standard item with itemNr: $itemNr")
        cartMapper.mapToNewItemEntity(
            cartId = cartId,
            cartItemResponse = cartItemResponse,
            productResponse = productResponse,
            index = index
        )
    }

    private suspend fun createWeightItem(
        cartItemResponse: CartItemResponse,
        cartId: Long,
        index: Int
    ) = with(cartItemResponse) {
        // Suspends to read the local cart; a null result means no stored entity has this itemNr,
        // so the error carries only itemNr.
        val itemInLocalCart = getProductEntityFromLocalCartByItemNrUseCase.invoke(itemNr)
            ?: throw ApiException(ApiError(type = ApiErrorType.PRODUCT_NOT_FOUND, itemNr = itemNr))
        Timber.d("Adding new weight item: $itemNr")
        cartMapper.mapNewItemFromEntity(
            cartId = cartId,
            cartItemResponse = cartItemResponse,
            productEntity = itemInLocalCart,
            index = index
        )
    }

    private fun findProduct(
        productResponses: List<ProductResponse>,
        itemNr: String? = null,
        barcode: String? = null
    ): ProductResponse =
        itemNr?.let { responses -> productResponses.find { it.itemNr == itemNr } } ?: barcode?.let {
            productResponses.find { product -> product.scanCodes.any { it.scanCode == barcode } }
        } ?: throw ApiException(
            ApiError(
                type = ApiErrorType.PRODUCT_NOT_FOUND,
                itemNr = itemNr,
                barcode = barcode
            )
        )
}
