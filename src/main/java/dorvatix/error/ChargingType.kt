package dorvatix.error

/**
 * Current a connector charges with.
 */
enum class ChargingType {
    AC,
    DC
}
