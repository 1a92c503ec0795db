package dorvatix.chargermap

/**
 * The charger map screen under the name its pieces in this package use.
 */
typealias ChargerMapFragment = dorvatix.chargers.ChargersFragment
