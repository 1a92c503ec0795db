@file:JvmName("BCMerchantTransactionStatusKt")

package at.privatra.sdk.token

/**
 * Converts BCTokenMerchantTransactionStatus to BCMerchantTransactionStatus
 *
 * - "pending" -> PENDING
 * - "approved" -> APPROVED
 * - default -> FAILED
 *
 * @receiver BCTokenMerchantTransactionStatus The status to convert
 * @return BCMerchantTransactionStatus The converted transaction status
 */
fun BCTokenMerchantTransactionStatus.toBcMerchantTransactionStatus(): BCMerchantTransactionStatus {
    // Any value other than these two, including null or different casing, maps to FAILED.
    return when (this.transactionState) {
        "pending" -> BCMerchantTransactionStatus.PENDING
        "approved" -> BCMerchantTransactionStatus.APPROVED
        else -> BCMerchantTransactionStatus.FAILED
    }
}
