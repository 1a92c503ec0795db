/*
 * Holds one charge log read by Gson from JSON; each SerializedName fixes the key, so renaming a
 * property keeps the mapping.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal
import org.joda.time.DateTime

data class ChargeLogDto(
    @SerializedName("chargeLogId")
    val chargeLogId: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("dateStart")
    val dateStart: DateTime?,
    @SerializedName("totalAmount")
    val totalAmount: Float?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("energyConsumption")
    val energyConsumption: BigDecimal?,
    @SerializedName("creationDate")
    val creationDate: DateTime?,
    @SerializedName("accessType")
    val accessType: String?,
)
