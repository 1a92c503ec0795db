/*
 * Classifies an overlay as a warning or a blocker.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

enum class BCTokenDtoOverlayType(val value: String) {
    @SerializedName("warning") WARNING("warning"),
    @SerializedName("blocker") BLOCKER("blocker");

    companion object {
        /**
         * "Blocker" gives BLOCKER. Null input gives null, and any other string throws
         * NoSuchElementException.
         */
        fun byValue(value: String?) = value?.let { v -> values().first { v.equals(it.value, ignoreCase = true) } }
    }
}
