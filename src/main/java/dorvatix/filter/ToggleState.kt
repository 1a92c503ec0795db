package dorvatix.filter

/**
 * Whether the saved filters differ from the defaults, as the filter screen reports it.
 */
enum class ToggleState {
    ON,
    OFF
}
