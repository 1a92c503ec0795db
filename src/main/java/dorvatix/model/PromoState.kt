/*
 * A promo is either content to display, with an image value, or dismissed.
 */
package dorvatix.model

sealed class PromoState {
    data class Data(
        val title: String,
        val description: String,
        val buttonText: String,
        val image: Int
    ) : PromoState()
    object Dismissed : PromoState()
}
