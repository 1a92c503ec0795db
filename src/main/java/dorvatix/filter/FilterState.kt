package dorvatix.filter

/**
 * The charger map's name for ToggleState: whether the user's map filters differ from the defaults.
 */
typealias FilterState = ToggleState
