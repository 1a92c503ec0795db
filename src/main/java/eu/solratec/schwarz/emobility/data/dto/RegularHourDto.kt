/*
 * Gson-mapped time slot: an integer weekday plus begin and end times kept as nullable strings.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

data class RegularHourDto(

    @SerializedName("weekday")
    val weekday: Int?,

    @SerializedName("begin")
    val begin: String?,

    @SerializedName("end")
    val end: String?

)
