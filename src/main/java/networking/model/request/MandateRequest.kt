/*
 * JSON body for a mandate request in which only sessionId, ssoId and amount must be given; every
 * other field falls back to a fixed default or to null.
 */
package networking.model.request

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * Default Gson omits null optional fields such as validUntil and the return URLs, so the server
 * sees them as absent rather than null.
 */
@StabilityInferred(parameters = 1)
data class MandateRequest (
    @SerializedName("companyAccount") val companyAccount: String = "ShopAppSubscription_DE",
    @SerializedName("paymentMethod") val paymentMethod: String = "BLUE_CODE",
    @SerializedName("sessionId") val sessionId: String,
    @SerializedName("ssoId") val ssoId: String,
    @SerializedName("amount") val amount: MandateAmountRequest,
    @SerializedName("name") val name: String = "Disney+",
    @SerializedName("recurring") val recurring: Boolean = true,
    @SerializedName("agreementUrl") val agreementUrl: String? = null,
    @SerializedName("validUntil") val validUntil: String? = null,
    @SerializedName("period") val period: String? = null,
    @SerializedName("returnUrlSuccess") val returnUrlSuccess: String? = null,
    @SerializedName("returnUrlFailer") val returnUrlFailer: String? = null,
    @SerializedName("returnUrlCancel") val returnUrlCancel: String? = null
)
