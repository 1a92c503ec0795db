/*
 * Gson reads "cards" as CARDS and "unknownComponent" as UNKNOWN_COMPONENT.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

enum class LayoutComponent {
    @SerializedName("cards")
    CARDS,
    @SerializedName("unknownComponent")
    UNKNOWN_COMPONENT
}
