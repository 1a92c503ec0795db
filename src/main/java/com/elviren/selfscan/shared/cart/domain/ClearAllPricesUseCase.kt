/*
 * Asks the local cart repository to clear all prices, logging the call at debug level before it
 * does so.
 */
package com.elviren.selfscan.shared.cart.domain

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import timber.log.Timber
import javax.inject.Inject

class ClearAllPricesUseCase @Inject constructor(
    private val localCartRepository: LocalCartRepository
) {
    suspend operator fun invoke() {
        Timber.d("invoke()")
        localCartRepository.clearAllPrices()
    }
}
