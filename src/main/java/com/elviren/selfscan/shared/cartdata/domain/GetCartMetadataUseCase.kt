package com.elviren.selfscan.shared.cartdata.domain

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import com.elviren.selfscan.shared.core.database.model.cart.CartEntity
import javax.inject.Inject

/**
 * The stored cart row without its items: creation time, order id and total of the current trip.
 */
class GetCartMetadataUseCase @Inject constructor(
    private val localCartRepository: LocalCartRepository,
) {
    suspend operator fun invoke(): CartEntity =
        localCartRepository.getCartMetadata() ?: throw IllegalStateException("No cart found in local storage")
}
