package dorvatix.model

/**
 * Overall state of a charge point, from its connectors.
 */
enum class ChargePointAvailability {
    Available,
    Occupied,
    Unavailable
}
