package eu.solratec.schwarz.emobility.requirements

/**
 * Opens the host's app store page for the given package (ActivityAction's one call).
 */
typealias SchwarzEmobMarketLauncherProvider = ActivityAction
