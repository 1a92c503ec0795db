/*
 * Lifecycle states of a card, each tied to its JSON string.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

/**
 * value repeats each SerializedName string, so code can get the wire form without going through
 * Gson.
 */
enum class CardState(val value: String) {
    @SerializedName("active") ACTIVE("active"),
    @SerializedName("deleted") DELETED("deleted"),
    @SerializedName("onboarding") ONBOARDING("onboarding"),
    @SerializedName("preview") PREVIEW("preview"),
    @SerializedName("suspended") SUSPENDED("suspended")
}
