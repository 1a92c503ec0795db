/*
 * Prepares the Google Pay payment sheet. It extracts the "payload" object from the incoming JSON
 * and maps it with the injected Gson into an initialisation model. It then builds a
 * PaymentDataRequest from the configuration JSON for that model. The client's Task is returned
 * without being awaited, so the caller handles completion.
 */
package com.zalrelio.marketplace.google_pay.domain

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.gson.Gson
import com.zalrelio.marketplace.google_pay.domain.model.GoogleWalletInitialisationPayload
import com.zalrelio.marketplace.google_pay.util.PaymentsConfiguration
import org.json.JSONObject

class GetGooglePaymentDataTaskUseCase(
    private val paymentsClient: PaymentsClient,
    private val gson: Gson,
) : (String) -> Task<PaymentData> {
    override operator fun invoke(payload: String): Task<PaymentData> {
        // The org.json object is turned back into text so Gson can map it into the model.
        val result = getPayloadFromJson(payload)
        val payloadObject: GoogleWalletInitialisationPayload =
            gson.fromJson(result.toString(), GoogleWalletInitialisationPayload::class.java)
        return getLoadPaymentDataTask(payloadObject)
    }

    private fun getLoadPaymentDataTask(payload: GoogleWalletInitialisationPayload): Task<PaymentData> {
        val request =
            PaymentDataRequest.fromJson(
                PaymentsConfiguration.getPaymentDataRequest(
                    payload
                ).toString()
            )
        return paymentsClient.loadPaymentData(request)
    }

    // Returns the "payload" object of the given JSON, or null if it cannot be parsed.
    fun getPayloadFromJson(json: String): JSONObject? = runCatching {
        // For example, {"payload":{"a":1}} yields the inner object, while {"payload":"x"} or
        // non-JSON text yields null.
        JSONObject(json).getJSONObject("payload")
    }.fold(
        onSuccess = { it },
        onFailure = { null }
    )
}
