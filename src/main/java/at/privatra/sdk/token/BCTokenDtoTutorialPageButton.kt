/*
 * Parses a tutorial button JSON object string and requires both a label and an action string that
 * names a known action.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

data class BCTokenDtoTutorialPageButton(
    val title: String,
    val backgroundColor: String?,
    val fontColor: String?,
    val url: String?,
    val action: BCTokenDtoTutorialButtonAction
    // @bc-translate-remove-file
) {
    // @bc-translate-remove-file
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenDtoTutorialPageButton? {
            json?.let {
                with(JSONObject(json)) {
                    return try {
                        // An unrecognized action string throws inside byValue. Like a missing
                        // label or action, it is caught below and turned into null, so a bad
                        // button never aborts its page.
                        val action = BCTokenDtoTutorialButtonAction.byValue(getString("action")) ?: return null
                        BCTokenDtoTutorialPageButton(
                            title = getString("label"),
                            backgroundColor = getNullableString("background_color"),
                            fontColor = getNullableString("font_color"),
                            url = getNullableString("url"),
                            action = action
                        )
                    } catch (e: Exception) {
                        return null
                    }
                }
            }

            // Reached only for a null input string.
            return null
        }
    }
}
