/*
 * Builds a layout from a JSON string, mapping "description_label", "value_label" and "layout_type"
 * to fields and collecting actions through the shared getCardItemActions helper.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

data class BCTokenDtoCardItemLayout(
    val descriptionLabel: String?,
    val valueLabel: String?,
    var layoutType: String?,
    val actions: List<BCTokenDtoCardItemAction>?
) {

    companion object {

        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenDtoCardItemLayout? {
            // A null string yields null, and an absent "actions" key gives an empty action list,
            // not null.
            return json?.let {
                val jsonObject = JSONObject(json)
                BCTokenDtoCardItemLayout(
                    jsonObject.getNullableString("description_label"),
                    jsonObject.getNullableString("value_label"),
                    jsonObject.getNullableString("layout_type"),
                    jsonObject.getCardItemActions()
                )
            }
        }
    }
}
