/*
 * Personal user data read and written as JSON through Gson; each SerializedName matches its
 * property name.
 */
package dorvatix.model2

import com.google.gson.annotations.SerializedName

data class PersonalDataDto(

    @SerializedName("surname")
    val surname: String,

    @SerializedName("name")
    val name: String,

    @SerializedName("email")
    val email: String
)
