/*
 * Pairs an NFC error type with its log lines for JSON serialization.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal data class NfcErrorDto(
	@SerializedName("errorType")
	val errorType: NfcErrorType,
	@SerializedName("logs")
	val logs: List<String>
)
