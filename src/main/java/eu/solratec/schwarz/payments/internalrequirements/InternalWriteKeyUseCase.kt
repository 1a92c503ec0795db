package eu.solratec.schwarz.payments.internalrequirements

/**
 * Stores a value under a key in the SDK's encrypted storage.
 */
interface InternalWriteKeyUseCase {
    fun write(key: String, value: Any)
}
