/*
 * Builds a card item action from a JSON string, reading its label, url and action_type fields into
 * the matching properties.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

data class BCTokenDtoCardItemAction(val label: String?, val url: String?, var actionType: String?) {
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenDtoCardItemAction? {
            // A null input yields null without parsing; malformed JSON makes the JSONObject
            // constructor throw JSONException.
            return json?.let {
                val jsonObject = JSONObject(json)
                BCTokenDtoCardItemAction(
                        label = jsonObject.getNullableString("label"),
                        url = jsonObject.getNullableString("url"),
                        actionType = jsonObject.getNullableString("action_type")
                )
            }
        }
    }
}
