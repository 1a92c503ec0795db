/*
 * Turns merchant-transaction callbacks from the SDK into PrivaTraTransactionStatus values and
 * pushes them into the producer scope it was given. That scope is the callbackFlow channel, so
 * each callback becomes one flow emission.
 */
package com.zalrelio.privatra.emobility.usecase

import at.privatra.sdk.token.BCMerchantTransactionStatus
import com.zalrelio.common.facade.privatra.emobility.PrivaTraTransactionStatus
import com.zalrelio.util.offerSafe
import kotlinx.coroutines.channels.ProducerScope

class PrivaTraMerchantTransactionHandler(private val producerScope: ProducerScope<PrivaTraTransactionStatus>) {

    fun onError() {
        producerScope.offerSafe(PrivaTraTransactionStatus.ERROR)
    }

    fun onRegistered() {
        producerScope.offerSafe(PrivaTraTransactionStatus.REGISTERED)
    }

    /**
     * PENDING, FAILED and APPROVED each map to the status of the same name. Only APPROVED carries
     * authorisationId, which may be null and is passed on unchanged.
     */
    fun onUpdate(status: BCMerchantTransactionStatus, authorisationId: String?) {
        when (status) {
            BCMerchantTransactionStatus.PENDING -> producerScope.offerSafe(
                PrivaTraTransactionStatus.PENDING
            )
            BCMerchantTransactionStatus.FAILED -> producerScope.offerSafe(
                PrivaTraTransactionStatus.FAILED
            )
            BCMerchantTransactionStatus.APPROVED -> producerScope.offerSafe(
                PrivaTraTransactionStatus.APPROVED(authorisationId)
            )
        }
    }
}
