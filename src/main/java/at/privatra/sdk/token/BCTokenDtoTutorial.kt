/*
 * Builds a tutorial from a JSON object string. Each element of the required pages array is handed
 * to the page parser, and pages it rejects with null are dropped, so the list can be shorter than
 * the array. The two pagination colors are read alongside the pages and may be null.
 */
package at.privatra.sdk.token

import java.util.LinkedList

import org.json.JSONException
import org.json.JSONObject

data class BCTokenDtoTutorial(
    val pages: LinkedList<BCTokenDtoTutorialPage>,
    val paginationPrimaryColor: String?,
    val paginationSecondaryColor: String?
    // @bc-translate-remove-file
) {
    // @bc-translate-remove-file
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenDtoTutorial? {
            json?.let {
                with(JSONObject(json)) {
                    val pages = LinkedList<BCTokenDtoTutorialPage>().apply {
                        // getJSONArray throws JSONException when pages is missing or is not an
                        // array, so the whole tutorial fails rather than coming back empty.
                        val pagesArray = getJSONArray("pages")

                        for (index in 0 until pagesArray.length()) {
                            // Pages that fail to parse are skipped, so append instead of inserting at the array index
                            BCTokenDtoTutorialPage.fromJson(pagesArray[index].toString())?.let {
                                add(it)
                            }
                        }
                    }
                    val paginationIndicatorPrimaryColor: String? = getNullableString("pagination_indicator_primary_color")
                    val paginationIndicatorSecondaryColor: String? = getNullableString("pagination_indicator_secondary_color")

                    return BCTokenDtoTutorial(
                        pages = pages,
                        paginationPrimaryColor = paginationIndicatorPrimaryColor,
                        paginationSecondaryColor = paginationIndicatorSecondaryColor
                    )
                }
            }

            // Null is returned only for a null input string.
            return null
        }
    }
}
