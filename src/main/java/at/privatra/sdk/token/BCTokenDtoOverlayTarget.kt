/*
 * Names where a button's URL is opened: an external browser, an internal browser or a deep link.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

enum class BCTokenDtoOverlayTarget(val value: String) {
    @SerializedName("externalBrowser") EXTERNAL_BROWSER("externalBrowser"),
    @SerializedName("internalBrowser") INTERNAL_BROWSER("internalBrowser"),
    @SerializedName("deepLink") DEEP_LINK("deepLink");

    companion object {
        /**
         * Matching ignores case, so "deeplink" gives DEEP_LINK. Null gives null, and an unknown
         * string throws.
         */
        fun byValue(value: String?) = value?.let { v -> values().first { v.equals(it.value, ignoreCase = true) } }
    }
}
