/*
 * Wraps the merchant suggestion list found under the JSON key "data".
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

data class BCAiMerchantSuggestionResponse(
    @SerializedName("data")
    val data: List<BCAiMerchantSuggestion>
)
