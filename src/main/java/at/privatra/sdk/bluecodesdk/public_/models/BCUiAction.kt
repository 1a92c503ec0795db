package at.privatra.sdk.bluecodesdk.public_.models

import com.google.gson.annotations.SerializedName

/**
 * Represents a [BCUiAction] performed on a UI element.
 *
 * @param id A string identifier for the action.
 * @param action The [BCUiActions] enum representing the action type.
 */
data class BCUiAction(
    @SerializedName("id")
    val id: String,
    @SerializedName("action")
    val action: BCUiActions
)
