package dorvatix.model

/**
 * Connector state a filter can ask for.
 */
enum class ChargingStatus {
    Available
}
