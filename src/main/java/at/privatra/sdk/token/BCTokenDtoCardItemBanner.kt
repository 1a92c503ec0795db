/*
 * Builds a banner from a JSON string, reading "label" and "banner_type" and collecting actions
 * through the shared getCardItemActions helper.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

data class BCTokenDtoCardItemBanner(
    val label: String?,
    var bannerType: String?,
    val actions: List<BCTokenDtoCardItemAction>?
) {

    companion object {

        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenDtoCardItemBanner? {
            // A null string returns null, and malformed JSON throws JSONException from the
            // JSONObject constructor.
            return json?.let {
                val jsonObject = JSONObject(json)
                BCTokenDtoCardItemBanner(
                    jsonObject.getNullableString("label"),
                    jsonObject.getNullableString("banner_type"),
                    jsonObject.getCardItemActions()
                )
            }
        }
    }
}
