package at.privatra.sdk.token

/**
 * The status of a merchant transaction.
 */
enum class BCMerchantTransactionStatus {
    /**
     * The transaction is currently pending.
     */
    PENDING,

    /**
     * The transaction has been approved.
     */
    APPROVED,

    /**
     * The transaction has failed.
     */
    FAILED
}
