/*
 * Lists the supported country codes, and each constant's value matches its Gson serialized name.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class CountryCode(val value: String) {
    @SerializedName("at")
    AT("at"),

    @SerializedName("de")
    DE("de"),

    @SerializedName("it")
    IT("it"),

    @SerializedName("eu")
    EU("eu"),

    @SerializedName("ng")
    NG("ng");

    companion object {

        /**
         * Compares against the exact lowercase value, so "AT" or unknown text returns null.
         */
        fun firstOrNull(value: String): CountryCode? = entries.firstOrNull { it.value == value }
    }
}
