/*
 * Holds one merchant suggestion as Gson reads and writes it, with each JSON key fixed by
 * @SerializedName.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-null, and every other field may be absent. countryCode and paymentMethod hold the
 * SDK's CountryCode and PaymentMethods types instead of the raw strings.
 */
data class MerchantSuggestionDto(
    @SerializedName("id")
    val id: String,
    @SerializedName("countryCode")
    val countryCode: CountryCode?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("latitude")
    val latitude: Double?,
    @SerializedName("longitude")
    val longitude: Double?,
    @SerializedName("distance")
    val distance: Double?,
    @SerializedName("merchantName")
    val merchantName: String?,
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
)
