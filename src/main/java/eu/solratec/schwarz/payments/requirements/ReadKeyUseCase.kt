package eu.solratec.schwarz.payments.requirements

/**
 * Handed in by the host app: reads a value the host keeps under a key.
 */
interface ReadKeyUseCase : ConfigProvider
