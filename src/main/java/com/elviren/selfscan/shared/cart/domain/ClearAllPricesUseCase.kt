package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import timber.log.Timber

class ClearAllPricesUseCase(
    private val localCartRepository: LocalCartRepository
) {
    /**
     * Delegates straight to the local cart repository, with no checks here.
     */
    suspend operator fun invoke() {
        Timber.d("invoke()")
        localCartRepository.clearAllPrices()
    }
}
