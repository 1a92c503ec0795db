/*
 * Holds a position decoded by Gson and turns its latitude, longitude and accuracy into a
 * string-keyed map for request parameters.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

data class BCLocation(
    @SerializedName("longitude") val longitude: Double,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("accuracy") val accuracy : Double

) {
    fun toRequestParamsMap(): Map<String, Any> {
        return mapOf(
            "latitude" to latitude,
            "longitude" to longitude,
            "accuracy" to accuracy
        )
    }
}
