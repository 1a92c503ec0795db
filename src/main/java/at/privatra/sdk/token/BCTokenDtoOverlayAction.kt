/*
 * Lists the actions an overlay button can request.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

enum class BCTokenDtoOverlayAction(val value: String) {
    @SerializedName("hide") HIDE("hide"),
    @SerializedName("onboard") ONBOARD("onboard"),
    @SerializedName("openUrl") OPEN_URL("openUrl");

    companion object {
        /**
         * Returns null for null input and otherwise matches case-insensitively, so "OPENURL" gives
         * OPEN_URL. An unmatched string throws NoSuchElementException.
         */
        fun byValue(value: String?) = value?.let { v -> values().first { v.equals(it.value, ignoreCase = true) } }
    }
}
