/*
 * Throwable that the charge log flow wraps around mapping failures; every ChargeLogError equals
 * every other, whatever its cause.
 */
package dorvatix.chargelog

internal class ChargeLogError : Throwable {
    constructor() : super(null, null)
    constructor(cause: Throwable) : super(null, cause)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != ChargeLogError::class.java) return false
        return true
    }

    override fun hashCode(): Int {
        return ChargeLogError::class.java.hashCode()
    }
}
