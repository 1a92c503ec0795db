package eu.solratec.schwarz.payments.requirements

/**
 * Handed in by the host app: opens the app's store listing from the given activity.
 */
interface SchwarzPayMarketLauncherProvider : ActivityAction
