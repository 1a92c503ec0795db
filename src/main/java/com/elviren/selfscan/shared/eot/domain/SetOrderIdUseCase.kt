/*
 * Stores a backend order id in the local cart through LocalCartRepository, refusing blank ids
 * before anything is written.
 */
package com.elviren.selfscan.shared.eot.domain

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import timber.log.Timber
import javax.inject.Inject

/**
 * Stores a remote orderId in the local cart.
 */
class SetOrderIdUseCase @Inject constructor(
    private val localCartRepository: LocalCartRepository
) {
    suspend operator fun invoke(orderId: String) {
        Timber.d("setCurrentOrderId($orderId)")

        // Empty or whitespace-only ids make require throw IllegalArgumentException, so the cart
        // keeps its previous id.
        require(orderId.isNotBlank())
        localCartRepository.setCartOrderId(orderId)
    }
}
