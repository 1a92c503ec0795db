/*
 * Wraps an exception in its own Throwable type, keeping the wrapped one only in originalException
 * and not as the cause.
 */
package dorvatix.repository

data class PoiLocationError(val originalException: Throwable) : Throwable()
