package eu.solratec.schwarz.emobility.requirements

/**
 * The host's map: its location client and map view factory, as ProviderRegistry declares them.
 */
typealias SchwarzEmobMapProvider = ProviderRegistry
