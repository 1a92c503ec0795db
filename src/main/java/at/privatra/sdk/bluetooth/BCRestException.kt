package at.privatra.sdk.bluetooth

/**
 * Failure of a request to the vending back end, with the message it gave.
 */
internal open class BCRestException(message: String?) : Exception(message)
