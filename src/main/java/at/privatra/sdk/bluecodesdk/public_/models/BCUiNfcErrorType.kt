/*
 * Categories for NFC errors, such as declines by card or terminal.
 */
package at.privatra.sdk.bluecodesdk.public_.models

enum class BCUiNfcErrorType {
    DECLINE_BY_CARD,
    DECLINE_BY_TERMINAL,
    TRANSACTION_INCIDENT,
    WALLET_ACTION_REQUIRED,
    TOKEN_NOT_FOUND,
    UNKNOWN_ERROR_TYPE,
}
