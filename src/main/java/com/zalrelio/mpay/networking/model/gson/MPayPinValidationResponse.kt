/*
 * Result of PIN validation; every field is nullable and may be missing.
 */
package com.zalrelio.mpay.networking.model.gson

data class MPayPinValidationResponse(
	val status: String?,
	val failedAttempts: Int?,
	val token: String?
)
