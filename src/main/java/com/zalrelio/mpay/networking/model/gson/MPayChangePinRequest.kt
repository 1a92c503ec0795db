/*
 * Body of the change-PIN PUT call, holding the current and new PIN.
 */
package com.zalrelio.mpay.networking.model.gson

data class MPayChangePinRequest(
	val currentPin: String,
	val newPin: String
)
