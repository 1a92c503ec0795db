/*
 * Gson maps the JSON keys surname, name and email onto these private fields.
 */
package dorvatix.model

import com.google.gson.annotations.SerializedName

data class PersonalDataDto(
    @SerializedName("surname")
    private val surname: String,
    @SerializedName("name")
    private val name: String,
    @SerializedName("email")
    private val email: String,
)
