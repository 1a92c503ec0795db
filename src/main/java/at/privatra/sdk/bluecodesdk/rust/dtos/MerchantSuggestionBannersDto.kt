/*
 * Wraps a banner list under the JSON key "data" for Gson.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class MerchantSuggestionBannersDto(
    @SerializedName("data")
    val data: List<MerchantSuggestionBannerDto>,
)
