/*
 * Holds a tutorial read from JSON: optional pagination colors and the ordered list of pages.
 */
package at.privatra.sdk.bluecodesdk.rust.models

import com.google.gson.annotations.SerializedName

data class Tutorial(

    @SerializedName("paginationPrimaryColor")
    val paginationPrimaryColor: String?,
    @SerializedName("paginationSecondaryColor")
    val paginationSecondaryColor: String?,
    @SerializedName("pages")
    val pages: List<TutorialPage>,
) {
    companion object {
        /**
         * A tutorial with no pages and no colors, for use where no real tutorial exists.
         */
        val EMPTY: Tutorial = Tutorial(
            paginationPrimaryColor = null,
            paginationSecondaryColor = null,
            pages = emptyList()
        )
    }
}
