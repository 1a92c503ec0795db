/*
 * Holds two booleans that Gson maps to and from the JSON keys hasHeader and hasFooter.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CustomLayoutProviderDto(
    @SerializedName("hasHeader")
    val hasHeader: Boolean,
    @SerializedName("hasFooter")
    val hasFooter: Boolean
)
