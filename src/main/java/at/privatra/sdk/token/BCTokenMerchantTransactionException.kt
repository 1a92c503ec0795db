/*
 * Exception that carries a merchant transaction error code alongside its message.
 */
package at.privatra.sdk.token

class BCTokenMerchantTransactionException(
    val errorCode: BCMerchantTransactionErrors,
    errorMessage: String?
) : BCTokenException(errorMessage)
