/*
 * Describes one merchant suggestion as a Gson-mapped record that holds display fields, payment
 * details and the merchant's locations under fixed JSON keys.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Only merchantName and locations are non-null, and every other field may be absent;
 * SerializedName fixes each JSON key apart from the Kotlin property name.
 */
data class AiMerchantSuggestionDto(
    @SerializedName("countryCode")
    val countryCode: CountryCode?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("merchantName")
    val merchantName: String,
    @SerializedName("merchantInfo")
    val merchantInfo: String?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("textColor")
    val textColor: String?,
    @SerializedName("vasListingId")
    val vasListingId: String?,
    @SerializedName("paymentMethod")
    val paymentMethod: PaymentMethods?,
    @SerializedName("miniAppUrl")
    val miniAppUrl: String?,
    @SerializedName("locations")
    val locations: List<AiMerchantSuggestionLocationDto>,
)
