/*
 * Carries one merchant suggestion decoded by Gson from snake_case JSON keys. Every field is
 * nullable, so a key absent from the JSON leaves that field null instead of failing the parse.
 * Callers must null-check each value before use, including the coordinates and distance.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

data class BCMerchantSuggestion(
    @SerializedName("id") val id: String?,
    @SerializedName("country_code") val countryCode: String?,
    @SerializedName("icon") val icon: String?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("distance") val distance: Double?,
    @SerializedName("merchant_name") val merchantName: String?,
    @SerializedName("merchant_info") val merchantInfo: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("text_color") val textColor: String?,
    @SerializedName("vas_listing_id") val vasListingId: String?,
    @SerializedName("payment_method") val paymentMethod: String?,
    @SerializedName("mini_app_url") val miniAppUrl: String?,
)
