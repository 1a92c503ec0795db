/*
 * Places a LayoutComponent by its top and bottom values, and bottom is 0 when it is not given.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class LayoutPositionDto(
    @SerializedName("id") val id: LayoutComponent,
    @SerializedName("top") val top: Int,
    @SerializedName("bottom") val bottom: Int = 0
)
