package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

internal data class BCTokenDtoOnboardedCardsCount (
    val count: Int?
) {
    companion object {
        /**
         * Creates a BCTokenDtoOnboardedCardsCount from a given JSON string
         *
         * @param onboardedCardsCountJson JSON string holding the onboarded cards count
         * @return BCTokenDtoOnboardedCardsCount, or null if no JSON is given
         */
        @Throws(JSONException::class)
        fun fromJson(onboardedCardsCountJson: String?): BCTokenDtoOnboardedCardsCount? {
            onboardedCardsCountJson?.let {
                JSONObject(onboardedCardsCountJson).let {
                    // getInt throws JSONException when "count" is missing or not numeric, so a
                    // parsed result always holds a count despite the nullable type.
                    return BCTokenDtoOnboardedCardsCount(
                        it.getInt("count")
                    )
                }
            }
            // Null means no JSON string was given, not a count of zero.
            return null
        }
    }
}
