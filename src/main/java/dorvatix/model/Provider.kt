package dorvatix.model

/**
 * Retailer that runs a charge point.
 */
enum class Provider {
    Lidl,
    Zalrelio
}
