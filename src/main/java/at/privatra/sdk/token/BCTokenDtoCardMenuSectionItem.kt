package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

data class BCTokenDtoCardMenuSectionItem(
    val itemId: String?,
    val layout: BCTokenDtoCardItemLayout?,
    val banner: BCTokenDtoCardItemBanner?,
    val iconUrl: String?,
    val menuItemUrl: String?,
    val label: String?,
    val value: String?,
) {
    companion object {
        /**
         * Creates a BCTokenDtoCardMenuSectionItem from a given JSON string
         *
         * @param itemId id of the menu item
         * @param cardMenuSectionItemJson item configuration to generate the BCTokenDtoCardMenuSectionItem with
         * @return BCTokenDtoCardMenuSectionItem, or null if no configuration is given
         */
        @Throws(JSONException::class)
        fun fromJson(
            itemId: String?,
            cardMenuSectionItemJson: String?
        ): BCTokenDtoCardMenuSectionItem? {
            cardMenuSectionItemJson?.let {
                // The string is parsed once here; a string that is not a JSON object throws
                // JSONException to the caller instead of returning null.
                JSONObject(cardMenuSectionItemJson).let {
                    // The nested layout and banner are read as strings and parsed by their own
                    // fromJson, so an absent key leaves that field null.
                    return BCTokenDtoCardMenuSectionItem(
                        itemId,
                        BCTokenDtoCardItemLayout.fromJson(
                            it.getNullableString("layout")
                        ),
                        BCTokenDtoCardItemBanner.fromJson(
                            it.getNullableString("banner")
                        ),
                        it.getNullableString("icon"),
                        it.getNullableString("url"),
                        it.getNullableString("label"),
                        it.getNullableString("value")
                    )
                }
            }
            // Reached only when no JSON string is given.
            return null
        }
    }
}
