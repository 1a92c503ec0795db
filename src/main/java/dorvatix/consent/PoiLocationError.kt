/*
 * Carries a polling failure in originalException rather than as the Throwable cause.
 */
package dorvatix.consent

data class PoiLocationError(val originalException: Throwable) : Throwable()
