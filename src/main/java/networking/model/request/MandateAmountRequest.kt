/*
 * Money amount for a mandate request; default Gson leaves null fields out of the JSON.
 */
package networking.model.request

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 1)
data class MandateAmountRequest (
    @SerializedName("value") val value: Double? = null,
    @SerializedName("currency") val currency: String? = null
)
