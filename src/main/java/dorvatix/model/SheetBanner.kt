/*
 * Pairs a banner text with an integer image value.
 */
package dorvatix.model

data class SheetBanner(
    val text: String,
    val image: Int,
)
