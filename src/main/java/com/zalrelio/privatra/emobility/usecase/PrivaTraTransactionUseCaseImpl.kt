/*
 * Starts an SDK merchant transaction for a user, transaction and charging-point id, and exposes
 * its status updates as a cold Flow. Collecting the flow calls the wrapper with the service base
 * URL and a parameter map. The wrapper also gets a handler bound to the flow's producer scope,
 * which emits each status.
 */
package com.zalrelio.privatra.emobility.usecase

import com.zalrelio.privatra.business.PrivaTraSDKWrapper
import com.zalrelio.common.CoreConfig
import com.zalrelio.common.facade.privatra.emobility.PrivaTraTransactionStatus
import com.zalrelio.common.facade.privatra.emobility.PrivaTraTransactionUseCase
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class PrivaTraTransactionUseCaseImpl(
    private val coreConfig: CoreConfig,
    private val privaTraSDKWrapper: PrivaTraSDKWrapper
) : PrivaTraTransactionUseCase {

    private fun initialisePrivaTraTransaction(
        userId: String,
        transactionId: String,
        evseId: String
    ) = callbackFlow<PrivaTraTransactionStatus> {
        privaTraSDKWrapper.initialiseMerchantTransaction(
            "example-app",
            coreConfig.privaTraServiceBaseUrl,
            linkedMapOf<String, Any>().apply {
                this["user_id"] = userId
                this["transaction_id"] = transactionId
                this["evse_id"] = evseId
            },
            PrivaTraMerchantTransactionHandler(this)
        )
        // Suspends until the collector cancels or the channel is closed. Without it, callbackFlow
        // throws an IllegalStateException once the block returns.
        awaitClose()
    }

    override operator fun invoke(
        userId: String,
        transactionId: String,
        evseId: String
    ): Flow<PrivaTraTransactionStatus> {
        // Each call returns a new cold flow, and the SDK call runs only when that flow is
        // collected, once per collection.
        return initialisePrivaTraTransaction(userId, transactionId, evseId)
    }
}
