/*
 * Pairs a LayoutComponent id with an optional width and height that Gson maps from matching JSON
 * keys.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class ComponentLayoutSizeDto(
    @SerializedName(value = "id")
    val id: LayoutComponent,
    @SerializedName(value = "width")
    val width: Int? = null,
    @SerializedName(value = "height")
    val height: Int? = null,
)
