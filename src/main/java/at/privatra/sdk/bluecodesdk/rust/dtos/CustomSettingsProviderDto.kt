/*
 * Holds the wallet list of custom menu items, read from JSON.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class CustomSettingsProviderDto(
    @SerializedName("wallet")
    val wallet: List<CustomMenuSectionItemDto>
)
