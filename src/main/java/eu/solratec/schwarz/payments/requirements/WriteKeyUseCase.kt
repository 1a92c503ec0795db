package eu.solratec.schwarz.payments.requirements

/**
 * Handed in by the host app: stores a value under a key on the host's side.
 */
interface WriteKeyUseCase : EventSink2
