/*
 * Body for creating and updating a subscription, serialized with capitalized JSON keys; default
 * Gson drops a null sessionId.
 */
package networking.model.request

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class SubscriptionRequest(
    @SerializedName("SessionId") val sessionId: String?,
    @SerializedName("TierPlanId") val tierPlanId: String,
    @SerializedName("OptionId") val optionId: String,
)
