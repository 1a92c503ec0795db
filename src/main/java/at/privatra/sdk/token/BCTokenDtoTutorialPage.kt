/*
 * Turns one tutorial page JSON object string into a page and passes the nested button strings to
 * the button parser. Any exception while building, including a missing body, yields null, and the
 * tutorial parser treats that as a skipped page.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

data class BCTokenDtoTutorialPage(
    val title: String,
    val titleColor: String?,
    val message: String,
    val imageUrl: String?,
    val fontColor: String?,
    val primaryButton: BCTokenDtoTutorialPageButton?,
    val secondaryButton: BCTokenDtoTutorialPageButton?
    // @bc-translate-remove-file
) {
    // @bc-translate-remove-file
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenDtoTutorialPage? {
            json?.let {
                with(JSONObject(json)) {
                    return try {
                        // A null title becomes an empty string, while getString makes the body
                        // required. A button the button parser cannot read is left null without
                        // discarding the page.
                        BCTokenDtoTutorialPage(
                            title = getNullableString("title") ?: "",
                            titleColor = getNullableString("title_color"),
                            message = getString("body"),
                            imageUrl = getNullableString("image_url"),
                            fontColor = getNullableString("font_color"),

                            primaryButton = BCTokenDtoTutorialPageButton.fromJson(getNullableString("primary_button")),
                            secondaryButton = BCTokenDtoTutorialPageButton.fromJson(getNullableString("secondary_button"))
                        )
                    } catch (e: Exception) {
                        null
                    }
                }
            }

            return null
        }
    }
}
