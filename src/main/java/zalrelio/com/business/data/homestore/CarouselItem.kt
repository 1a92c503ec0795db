/*
 * Holds one carousel entry's link, id, text, headline and ordinal value.
 */
package zalrelio.com.business.data.homestore

data class CarouselItem(
    val link: String,
    val id: Int,
    val text: String,
    val headline: String,
    val ordinal: Int
)
