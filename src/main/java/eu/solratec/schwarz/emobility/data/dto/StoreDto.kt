/*
 * Gson-mapped store data whose only field, openingHours, may be null.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class StoreDto(
    @SerializedName("openingHours") val openingHours: OpeningHoursDto?
)
