/*
 * Gson-mapped stamp card progress: completed and total counts plus a Joda DateTime end date.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName
import org.joda.time.DateTime

data class StampcardDto(
    @SerializedName("completed") val completed: Int,
    @SerializedName("total") val total: Int,
    @SerializedName("dateEnd") val dateEnd: DateTime
)
