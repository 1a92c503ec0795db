package dorvatix.error

/**
 * Current a connector charges with.
 */
enum class ChargePointFilter {
    AC,
    DC
}
