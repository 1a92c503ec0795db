/*
 * Converts a PIN validation response into a typed status, a failed-attempt count and a token.
 */
package com.zalrelio.mpay.ui.model

import com.zalrelio.mpay.networking.model.gson.MPayPinValidationResponse

data class MPayPinValidationInfo(
    val status: PinStatus,
    val failedAttempts: Int,
    val pinToken: String?
)

fun MPayPinValidationResponse.toPinValidationInfo(): MPayPinValidationInfo {
    return  MPayPinValidationInfo(
        status = when(this.status?.lowercase())  {
            "valid" -> PinStatus.VALID
            "invalidpin" -> PinStatus.INVALID
            "profilenotfound" -> PinStatus.NOT_FOUND
            else -> PinStatus.EMPTY
        },
        failedAttempts = this.failedAttempts ?: 0,
        pinToken = this.token
    )
}
