/*
 * Merges a cart returned by the server into the one locally stored cart and saves the result. The
 * stored cart entity is first updated from the response by the mapper. Each response line is then
 * matched to a stored item with isTheSameItem. Matched lines update that item, and unmatched lines
 * are built by CreateCartItemUseCase from the product list. Response order sets each item's index,
 * and only response lines go into the saved item list.
 */
package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cart.domain.mapper.CartMapper
import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import com.elviren.selfscan.shared.core.database.model.cart.CartWithItems
import com.elviren.selfscan.shared.core.network.model.cart.CartResponse
import com.elviren.selfscan.shared.core.network.model.product.ProductResponse
import kotlinx.coroutines.flow.firstOrNull
import timber.log.Timber
import javax.inject.Inject

class UpdateLocalCartUseCase @Inject constructor(
  private val localCartRepository: LocalCartRepository,
  private val createCartItemUseCase: CreateCartItemUseCase,
  private val cartMapper: CartMapper,
) {
  suspend operator fun invoke(
    cartResponse: CartResponse,
    productResponses: List<ProductResponse>,
  ) {
    Timber.i("invoke(cartResponse=$cartResponse, productResponses=$productResponses)")
    // Throws IllegalStateException when the flow ends without a value or emits null, because there
    // is no cart to merge into.
    val localCartWithItems =
      localCartRepository.getCart().firstOrNull()
        ?: throw IllegalStateException("No cart found in local storage")

    val updatedCartEntity =
      cartMapper.mapToUpdatedCartEntity(
        currentCartEntity = localCartWithItems.cart,
        cartResponse = cartResponse
      )

    // Update items already stored locally, create the others
    val localItems = localCartWithItems.items
    // Holds the ids of local items already claimed, so repeated response lines each take a
    // different stored item.
    val usedIds = mutableListOf<Long>()
    val updatedItems =
      cartResponse.items.mapIndexed { index, networkItem ->
        val foundLocalItem = localItems.find { networkItem.isTheSameItem(it) }
        if (foundLocalItem != null) {
          val correspondingLocalItem =
            localItems.filter { it.id !in usedIds }.find { networkItem.isTheSameItem(it) }

          // If every matching local item is already claimed, the line gets id 0 and uses the first
          // match as its base. For example, with two response lines for itemNr 5 and one stored
          // item, the second line gets id 0.
          val itemId = correspondingLocalItem?.id ?: 0L
          if (itemId != 0L) {
            usedIds.add(itemId)
          }

          cartMapper.mapToUpdatedItemEntity(
            existingItemEntity = correspondingLocalItem ?: foundLocalItem,
            cartItemResponse = networkItem,
            index = index,
            id = itemId
          )
        } else {
          createCartItemUseCase(
            productResponses = productResponses,
            cartItemResponse = networkItem,
            cartId = updatedCartEntity.id,
            index = index
          )
        }
      }

    val cartWithItems =
      CartWithItems(
        cart = updatedCartEntity,
        items = updatedItems,
      )

    localCartRepository.updateCart(cartWithItems)
  }
}
