/*
 * Decides whether Google Pay can be offered. It parses a setup JSON, copies the allowed card auth
 * methods and networks into shared fields, builds an IsReadyToPayRequest from the configuration's
 * JSON, and suspends until the client answers.
 */
package com.zalrelio.marketplace.google_pay.domain

import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.Gson
import com.zalrelio.marketplace.google_pay.domain.model.GooglePaySetupPayload
import com.zalrelio.marketplace.google_pay.util.PaymentNetworkConstants
import com.zalrelio.marketplace.google_pay.util.PaymentsConfiguration
import kotlinx.coroutines.tasks.await

class GetGooglePayAvailabilityUseCase(private val paymentsClient: PaymentsClient) : suspend (String) -> Boolean {
    override suspend operator fun invoke(payload: String): Boolean {
        val result = Gson().fromJson(payload, GooglePaySetupPayload::class.java)
        // These are global writes, so each call overwrites the values seen by any other reader of
        // PaymentNetworkConstants.
        PaymentNetworkConstants.supportedMethods = result.payload.allowedCardAuthMethods
        PaymentNetworkConstants.supportedNetworks = result.payload.allowedCardNetworks
        val request =
            IsReadyToPayRequest.fromJson(PaymentsConfiguration.isReadyToPayRequest.toString())
        // await() rethrows a failed task's exception to the caller.
        return paymentsClient.isReadyToPay(request).await()
    }
}
