/*
 * Gson data holder for one overlay button: the label and URL may be null, while the action and
 * target are always set.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal data class ContractOverlayActionButton(
    @SerializedName("text") val text: String?,
    @SerializedName("action") val action: ContractOverlayButtonActions,
    @SerializedName("target") val target: ContractOverlayButtonTargets,
    @SerializedName("url") val url: String?
)
