/*
 * Gson model of a mandate reply with a result code, session id and payment reference. Each one is
 * left null when its key is missing.
 */
package networking.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class MandateResponse(
    @SerializedName("resultCode")
    val resultCode: String?= null,
    @SerializedName("sessionId")
    val sessionId: String?= null,
    @SerializedName("paymentReference")
    val paymentReference: String?= null,
)
