package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.joda.time.DateTime

/**
 * Response for charge summary
 *
 */
data class ChargeSummaryDto(
    @SerializedName("energyConsumption")
    val energyConsumption: BigDecimal? = null,
    @SerializedName("totalAmount")
    val totalAmount: Float? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("dateStart")
    val dateStart: DateTime? = null,
    @SerializedName("dateEnd")
    val dateEnd: DateTime? = null,
    @SerializedName("storeName")
    val storeName: String? = null,
    @SerializedName("storeAddress")
    val storeAddress: String? = null,
    @SerializedName("evseId")
    val evseId: String? = null,
    @SerializedName("connectorType")
    val connectorType: String? = null,
    @SerializedName("rateShortDescription")
    val rateShortDescription: String? = null,
    @SerializedName("rateDescription")
    val rateDescription: String? = null,
    @SerializedName("chargePointType")
    val chargePointType: String? = null,
    @SerializedName("maxPowerRating")
    val maxPowerRating: Float? = null,
    @SerializedName("paymentStatus")
    val paymentStatus: String? = null,
    @SerializedName("promotionId")
    val promotionId: String? = null
)
