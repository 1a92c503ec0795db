/*
 * Gson model of one payment history entry. The numeric values are nullable Ints, the date stays an
 * unparsed string, and every field defaults to null.
 */
package networking.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PaymentHistory(
    @SerializedName("amount")
    val amount: Int? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("points")
    val points: Int? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("discount")
    val discount: Int? = null
)
