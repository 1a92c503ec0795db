/*
 * Request body pairing the current location with a map of string keys to long values.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

import java.util.HashMap

data class BCAiMerchantSuggestionsRequest(
    @SerializedName("current_location")
    val currentLocation: BCLocation,
    @SerializedName("local_suggestions_ref")
    val localSuggestionsRef: HashMap<String, Long>
)
