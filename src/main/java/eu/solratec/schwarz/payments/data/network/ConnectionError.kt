/*
 * Marks network connection failures as a Throwable that can carry an optional message and cause.
 */
package eu.solratec.schwarz.payments.data.network

internal class ConnectionError(message: String?, cause: Throwable?) : Throwable(message, cause) {
    constructor(cause: Throwable) : this(null, cause)
    constructor() : this(null, null)

    /**
     * All instances are equal regardless of message or cause; subclasses are not.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            other?.javaClass == ConnectionError::class.java
        }
    }

    override fun hashCode(): Int {
        return ConnectionError::class.java.hashCode()
    }
}
