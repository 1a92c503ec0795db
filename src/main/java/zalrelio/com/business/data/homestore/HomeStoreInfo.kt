/*
 * Holds a header background string and a carousel list that may be null, plus the DOC_TYPE string
 * constant.
 */
package zalrelio.com.business.data.homestore

data class HomeStoreInfo(
    val bgHeader: String,
    val carousel: List<CarouselItem>?
) {
    companion object {
        const val DOC_TYPE = "homeStoreInfo"
    }
}
