/*
 * Gson-mapped user configuration: an optional stamp card, a non-null favorites list, and
 * acceptance and buy-and-charge flags.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class UserConfigurationDto(
    @SerializedName("stampcard") val stampcardDto: StampcardDto?,
    @SerializedName("favorites") val favorites: List<FavoriteDto>,
    @SerializedName("areAcceptancesAccepted") val areAcceptancesAccepted: Boolean,
    @SerializedName("isInBuyAndChargeLoop") val isInBuyAndChargeLoop: Boolean?
)
