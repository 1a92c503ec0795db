/*
 * Gson model of a partner's payment history reply. @Keep stops shrinking from renaming it, and
 * both fields default to null when their JSON keys are missing.
 */
package networking.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ContentPartnershipPaymentHistoryResponse(
    @SerializedName("partner")
    val partner: String? = null,
    @SerializedName("subscriptionHistories")
    val subscriptionHistories: List<SubscriptionHistory>? = null,
)
