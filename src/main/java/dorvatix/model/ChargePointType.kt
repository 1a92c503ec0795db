package dorvatix.model

/**
 * Current a charge point offers, as the filters choose it.
 */
enum class ChargePointType {
    AC,
    DC
}
