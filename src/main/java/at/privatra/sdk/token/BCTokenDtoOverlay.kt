/*
 * Holds overlay data read by Gson from JSON with snake_case keys: its text, how and when it
 * appears, its type, up to two buttons and an optional workflow.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can build this through a no-argument constructor and
 * keeps 2000 when the delay key is missing.
 */
data class BCTokenDtoOverlay(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("display_strategy")
    val displayStrategy: BCTokenDtoOverlayDisplayStrategy? = null,
    @SerializedName("display_strategy_appearance_delay")
    val displayStrategyAppearanceDelay: Int  = 2000,
    @SerializedName("type")
    val type: BCTokenDtoOverlayType? = null,
    @SerializedName("primary_button")
    val primaryButton: BCTokenDtoOverlayButton? = null,
    @SerializedName("secondary_button")
    val secondaryButton: BCTokenDtoOverlayButton? = null,
    @SerializedName("workflow")
    val workflow: BCTokenDtoOverlayWorkflowType? = null
)
