/*
 * Names the NFC error kinds. Gson serializes each one under the camelCase name in its annotation,
 * not the constant name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal enum class NfcErrorType {
	@SerializedName("declineByCard")
	DECLINE_BY_CARD,
	@SerializedName("declineByTerminal")
	DECLINE_BY_TERMINAL,
	@SerializedName("transactionIncident")
	TRANSACTION_INCIDENT,
	@SerializedName("walletActionRequired")
	WALLET_ACTION_REQUIRED,
	@SerializedName("tokenNotFound")
	TOKEN_NOT_FOUND,
	/**
	 * Fallback target for unmatched public error types.
	 */
	@SerializedName("unknownErrorType")
	UNKNOWN_ERROR_TYPE
}
