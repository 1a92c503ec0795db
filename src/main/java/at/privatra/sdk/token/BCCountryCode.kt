/*
 * Enumerates country codes; Gson maps each constant to its lowercase two-letter name.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

enum class BCCountryCode {
    @SerializedName("at")
    AT,

    @SerializedName("de")
    DE,

    @SerializedName("it")
    IT,

    @SerializedName("eu")
    EU,

    @SerializedName("ng")
    NG
}
