package networking.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * One subscription of a payment-history response with the payments made for it; the fields are the
 * ones DisneyPlusUiMapper.toPaymentHistoryState reads.
 */
@Keep
data class SubscriptionHistory(
    @SerializedName("tierPlanId")
    val tierPlanId: String? = null,
    @SerializedName("paymentPlan")
    val paymentPlan: String? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("paymentHistory")
    val paymentHistory: List<PaymentHistory>? = null,
)
