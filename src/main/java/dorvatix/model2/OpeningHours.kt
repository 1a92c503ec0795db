/*
 * One opening-hours entry; from and to are kept as unparsed strings.
 */
package dorvatix.model2

data class OpeningHours (
    val isOpen: Boolean,
    val from: String,
    val to: String
)
