/*
 * Converts a Google Pay result into one string. On success it unwraps three nested JSON layers
 * (payment data, its token string, and the token's signed message) into a single success model.
 * Any other response case, or any parse failure, yields an error model that wraps the raw payload
 * text instead.
 */
package com.zalrelio.marketplace.google_pay.domain

import com.google.gson.Gson
import com.zalrelio.marketplace.google_pay.domain.model.GooglePayErrorResponse
import com.zalrelio.marketplace.google_pay.domain.model.GooglePayPayload
import com.zalrelio.marketplace.google_pay.domain.model.GooglePayPaymentResponse
import com.zalrelio.marketplace.google_pay.domain.model.GooglePayResponseCase
import com.zalrelio.marketplace.google_pay.domain.model.GooglePaySuccessResponse
import com.zalrelio.marketplace.google_pay.domain.model.SignedMessage
import com.zalrelio.marketplace.google_pay.domain.model.Token

class GooglePayResponseToWebViewPayloadUseCase : (GooglePayPaymentResponse) -> String {
    override operator fun invoke(
        payload: GooglePayPaymentResponse,
    ): String {
        return if (payload.responseCase == GooglePayResponseCase.SUCCESS) {
            // Each layer is a JSON string held inside the previous one. A malformed token or
            // signed message at any depth makes the parse throw, which sends the whole result to
            // the error branch.
            runCatching {
                val paymentResponse = Gson().fromJson(payload.payload, GooglePayPayload::class.java)
                val token = Gson().fromJson(paymentResponse.paymentMethodData.tokenizationData.token, Token::class.java)
                val signedMessage =
                    Gson().fromJson(token.signedMessage, SignedMessage::class.java)
                GooglePaySuccessResponse(
                    googlePayPayload = paymentResponse,
                    token = token,
                    signedMessage = signedMessage
                ).toString()
            }.fold(
                onSuccess = { it },
                onFailure = { GooglePayErrorResponse(payload.payload).toString() }
            )
        } else {
            GooglePayErrorResponse(payload.payload).toString()
        }
    }
}
