package dorvatix.filter

/**
 * Whether the user's map filters differ from the defaults, as the charger map tracks it.
 */
enum class FilterState {
    ON,
    OFF
}
