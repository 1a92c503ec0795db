package eu.solratec.schwarz.payments.requirements

/**
 * Handed in by the host app: receives each analytics event with its parameters.
 */
interface SchwarzPayTrackEventUseCase : AnalyticsLogger
