/*
 * Top-level overlay payload that Gson serialises under the annotated keys. Only the overlay type
 * and display strategy are non-null. The texts, the delay and either button may be null, and how
 * nulls appear in the output depends on the Gson instance's settings.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

internal data class ContractOverlaysDto(
    @SerializedName("title") val title: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("overlayType") val overlayType: ContractOverlayTypes,
    @SerializedName("displayStrategy") val displayStrategy: ContractOverlayDisplayStrategies,
    @SerializedName("displayStrategyAppearanceDelay") val displayStrategyAppearanceDelay: Int?,
    @SerializedName("primaryButton") val primaryButton: ContractOverlayActionButton?,
    @SerializedName("secondaryButton") val secondaryButton: ContractOverlayActionButton?
)
