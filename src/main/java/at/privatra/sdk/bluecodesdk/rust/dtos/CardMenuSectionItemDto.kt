/*
 * One menu entry whose text, icon and link fields are all nullable, while hasToggle is a required
 * boolean. Gson maps each field by the key in its SerializedName annotation.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CardMenuSectionItemDto(
    @SerializedName("itemId")
    val itemId: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("iconBase64")
    val iconBase64: String?,
    @SerializedName("menuItemUrl")
    val menuItemUrl: String?,
    @SerializedName("hasToggle")
    val hasToggle: Boolean
)
