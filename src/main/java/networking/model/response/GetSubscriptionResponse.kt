/*
 * Holds the single nullable code that Gson reads from a subscription reply.
 */
package networking.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GetSubscriptionResponse(
    @SerializedName("code")
    val code: String? = null
)
