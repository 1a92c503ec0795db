package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import com.elviren.selfscan.shared.core.database.model.product.ProductEntity
import kotlinx.coroutines.flow.first
import javax.inject.Inject

/**
 * The product stored with the first cart item of this item number, or null if the cart has none.
 */
class GetProductEntityFromLocalCartByItemNrUseCase @Inject constructor(
    private val localCartRepository: LocalCartRepository,
) {
    suspend operator fun invoke(itemNr: String): ProductEntity? =
        localCartRepository.getCart().first()?.items?.firstOrNull { it.itemNr == itemNr }?.product
}
