/*
 * Holds the transaction identifier of a remotely started charging session.
 */
package dorvatix.model2

data class RemoteStart(val transactionId: String)
