/*
 * Reads the stored order id from the local cart metadata. It returns null when there is no
 * metadata or when the metadata holds no order id.
 */
package com.elviren.selfscan.shared.eot.domain

import com.elviren.selfscan.shared.cartdata.data.LocalCartRepository
import timber.log.Timber
import javax.inject.Inject

class GetOrderIdUseCase @Inject constructor(
    private val localCartRepository: LocalCartRepository
) {
    suspend operator fun invoke(): String? {
        Timber.d("getCurrentOrderId()")
        return localCartRepository.getCartMetadata()?.orderId
    }
}
