package eu.solratec.schwarz.payments.requirements

/**
 * Handed in by the host app: country, language, device id, debug and login state of the session.
 */
interface SchwarzPaySessionDataProvider : AppEnvironmentInfo
