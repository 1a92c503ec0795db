package eu.solratec.schwarz.payments.requirements

/**
 * Handed in by the host app: the tender (brand) the SDK runs for.
 */
interface SchwarzPayTenderProvider : StringSupplier
