package eu.solratec.schwarz.payments.internalrequirements

/**
 * Reads a value stored under a key, or the default when there is none.
 */
interface InternalReadKeyUseCase {
    fun read(key: String, defaultValue: String): String

    fun read(key: String, defaultValue: Boolean): Boolean
}
