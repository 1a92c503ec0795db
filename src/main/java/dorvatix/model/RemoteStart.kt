/*
 * Wraps the transaction id of a remote start.
 */
package dorvatix.model

data class RemoteStart(
    val transactionId: String
)
