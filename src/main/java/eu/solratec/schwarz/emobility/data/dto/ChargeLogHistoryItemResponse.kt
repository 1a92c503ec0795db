/*
 * Holds one charge history entry mapped by Gson from JSON keys; every field but isPendingCharge
 * may be null when its key is absent.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.joda.time.DateTime

data class ChargeLogHistoryItemResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("chargePointDescription")
    val chargePointDescription: String?,
    @SerializedName("dateEnd")
    val dateEnd: DateTime?,
    @SerializedName("dateStart")
    val dateStart: DateTime?,
    @SerializedName("totalAmount")
    val totalAmount: Float?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("energyConsumption")
    val energyConsumption: BigDecimal?,
    @SerializedName("paymentStatus")
    val paymentStatus: String?,
    @SerializedName("creationDate")
    val creationDate: DateTime?,
    @SerializedName("isPendingCharge")
    val isPendingCharge: Boolean,
)
