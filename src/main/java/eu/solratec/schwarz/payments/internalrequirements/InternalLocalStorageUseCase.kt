package eu.solratec.schwarz.payments.internalrequirements

/**
 * The SDK's key/value storage: read and write.
 */
interface InternalLocalStorageUseCase : InternalWriteKeyUseCase, InternalReadKeyUseCase
