/*
 * Enumerates merchant transaction failures: unregistered SDK and failed request.
 */
package at.privatra.sdk.token

enum class BCMerchantTransactionErrors {
    BCMerchantTransactionErrorSdkNotRegistered,

    BCMerchantTransactionErrorTransactionRequestFailed
}
