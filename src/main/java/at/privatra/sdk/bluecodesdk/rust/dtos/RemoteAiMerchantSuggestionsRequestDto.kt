/*
 * Gson request body that pairs the current location with local suggestion references under
 * currentLocation and localSuggestionsRef.
 */
package at.privatra.sdk.bluecodesdk.rust.dtos

import com.google.gson.annotations.SerializedName

data class RemoteAiMerchantSuggestionsRequestDto(
    @SerializedName("currentLocation")
    val setLocationDto: SetLocationDto,
    @SerializedName("localSuggestionsRef")
    val localSuggestionRefDto: List<LocalSuggestionRefDto>,
)
