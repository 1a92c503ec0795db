/*
 * Models the payment profile JSON object: its status, chosen payment type, two flags, optional
 * card, IBAN and error lists, and a required feature list. Nullable properties may be absent or
 * null in the JSON. Non-null ones must be present, and the matching adapter enforces this.
 */
package eu.solratec.schwarz.payments.data.api.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import eu.solratec.schwarz.payments.data.api.paymentmethods.CardResponse
import eu.solratec.schwarz.payments.data.api.paymentmethods.IbanResponse

@JsonClass(generateAdapter = true)
@StabilityInferred(parameters = 0)
data class PaymentProfileResponse(
    @Json(name = "status")
    val status: ProfileStatusResponse,
    @Json(name = "paymentType")
    val paymentType: PaymentTypeProfileResponse,
    @Json(name = "addressId")
    val addressId: String?,
    @Json(name = "countryHasOnlyStore")
    val countryHasOnlyStore: Boolean,
    @Json(name = "hasLidlPayActive")
    val hasLidlPayActive: Boolean,
    @Json(name = "cards")
    val cardResponses: List<CardResponse>?,
    @Json(name = "ibans")
    val ibanResponses: List<IbanResponse>?,
    @Json(name = "errors")
    val errors: List<ProfileErrorResponse>?,
    @Json(name = "features")
    val features: List<FeatureResponse>,
)
