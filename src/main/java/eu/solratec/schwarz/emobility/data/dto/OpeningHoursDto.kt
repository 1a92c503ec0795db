/*
 * Gson-mapped opening state: a nullable isOpen flag plus from and to times kept as plain strings.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class OpeningHoursDto(

    @SerializedName("isOpen")
    val isOpen: Boolean?,

    @SerializedName("from")
    val from: String?,

    @SerializedName("to")
    val to: String?

)
