/*
 * Gson request body pairing a lokaliseKey string with a PersonalDataDto contact; neither field may
 * be null.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName
import dorvatix.model.PersonalDataDto

data class PostAcceptanceRequest(

    @SerializedName("lokaliseKey")
    val lokaliseKey: String,

    @SerializedName("contact")
    val contact: PersonalDataDto
)
