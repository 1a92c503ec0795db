package dorvatix.model2

/**
 * Status of a charger as the map markers and the detail sheet show it.
 */
enum class ChargerDetailStatus {
    Available,
    Occupied,
    Outoforder
}
