package dorvatix.model

/**
 * Whether a charge point is run by the operator itself or reached through roaming.
 */
enum class AccessType {
    Internal,
    Roaming
}
