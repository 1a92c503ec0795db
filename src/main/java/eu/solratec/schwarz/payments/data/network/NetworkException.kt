/*
 * A network-failure throwable whose equality ignores message and cause: any two instances are
 * equal and share one hash code, which keeps equals and hashCode consistent.
 */
package eu.solratec.schwarz.payments.data.network

class NetworkException(message: String?, cause: Throwable?) : Throwable(message, cause) {
    constructor(cause: Throwable) : this(null, cause)

    constructor() : this(null, null)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
