/*
 * Maps a network PIN validation response to the UI model, turning its status string into a
 * PinStatus.
 */
@file:JvmName("MPayPinValidationInfoKt")

package com.zalrelio.mpay.ui.model

import com.zalrelio.mpay.networking.model.gson.MPayPinValidationResponse

internal fun MPayPinValidationResponse.toPinValidationInfo(): MPayPinValidationInfo {
    // Lowercasing makes matching case-insensitive; null or unknown statuses become EMPTY.
    val status: PinStatus = when (this.status?.lowercase()) {
        "invalidpin" -> PinStatus.INVALID
        "profilenotfound" -> PinStatus.NOT_FOUND
        "valid" -> PinStatus.VALID
        else -> { PinStatus.EMPTY }
    }
    // A null failedAttempts becomes 0.
    return MPayPinValidationInfo(status, failedAttempts ?: 0, token)
}
