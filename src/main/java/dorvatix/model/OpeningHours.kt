/*
 * Holds whether something is open, with from and to kept as plain strings.
 */
package dorvatix.model

data class OpeningHours(
    val isOpen: Boolean,
    val from: String,
    val to: String,
)
