/*
 * Polls the farewell status of an order every five seconds and exposes each reported state as a
 * flow of payment results. Each round reads the shopping trip config for country and store IDs,
 * queries the farewell repository, and maps the response onto Paid, Rescan or Unknown. Collection
 * ends after Paid is emitted.
 */
package com.zalrelio.kscan.usecases

import com.zalrelio.kscan.FarewellRepository
import com.zalrelio.kscan.FarewellRepository.KScanDZFarewellResponse
import com.elviren.selfscan.shared.configuration.domain.ShoppingTripConfigProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class PollPaymentStatusUseCase @Inject constructor(
    private val farewellRepository: FarewellRepository,
    private val shoppingTripConfigProvider: ShoppingTripConfigProvider,
) {
    companion object {
        /**
         * The delay runs before every request, including the first, so no result arrives until
         * five seconds after collection starts.
         */
        const val POLLING_DELAY_MS = 5000L
    }

    sealed class PaymentResult {
        data object Paid : PaymentResult()
        data object Rescan : PaymentResult()
        data object Unknown : PaymentResult()
    }

    // Polls the farewell status until the order is reported as paid
    operator fun invoke(orderId: String): Flow<PaymentResult> = flow {
        // Only a Paid response sets this flag, so failures, nulls and other states keep the loop
        // running.
        var isPaid = false
        while (!isPaid) {
            delay(POLLING_DELAY_MS)

            // The config is fetched on every iteration, so each request uses whatever the provider
            // returns at that moment.
            val shoppingTripConfig = shoppingTripConfigProvider.getShoppingTripConfig()
            val result = farewellRepository.getFarewellStatus(
                countryCode = shoppingTripConfig.countryId,
                storeId = shoppingTripConfig.storeId,
                orderId = orderId
            ).onSuccess {
                when(it){
                    KScanDZFarewellResponse.Paid -> {
                        emit(PaymentResult.Paid)
                        isPaid = true
                    }
                    KScanDZFarewellResponse.Rescan -> emit(PaymentResult.Rescan)
                    KScanDZFarewellResponse.Unknown -> emit(PaymentResult.Unknown)
                    // A null response emits nothing and polling continues.
                    null -> {}
                }
            }

        }
    }
}
