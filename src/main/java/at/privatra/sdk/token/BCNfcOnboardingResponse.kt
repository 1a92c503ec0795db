/*
 * Holds the card, scheme and activation token values that Gson decodes for NFC onboarding.
 */
package at.privatra.sdk.token

import com.google.gson.annotations.SerializedName

data class BCNfcOnboardingResponse (
    @SerializedName("card_id") val cardId: String,
    @SerializedName("scheme_id") val schemeId: String,
    @SerializedName("activation_token") val activationToken: String
)
