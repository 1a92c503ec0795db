/*
 * Models a charge point's detail response decoded by Gson, with a nested list of
 * ChargePointDetailsConnectorDto entries, a store and regular hours.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Only connectors and store are typed non-nullable, so Kotlin code reads them without null checks;
 * every other property, regularHours included, may be null.
 */
data class ChargePointDetailsDto(
    @SerializedName("address") val address: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("provider") val provider: String?,
    @SerializedName("connectors") val connectors: List<ChargePointDetailsConnectorDto>,
    @SerializedName("regularHours") val regularHours: List<RegularHourDto>?,
    @SerializedName("timeZone") val timeZone: String?,
    @SerializedName("store") val store: StoreDto,
    @SerializedName("accessType") val accessType: String?,
)
