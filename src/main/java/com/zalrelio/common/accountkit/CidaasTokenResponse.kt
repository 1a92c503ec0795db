/*
 * Holds the profile and consent fields of a token response parsed with Gson; SerializedName maps
 * snake_case JSON keys onto the Kotlin property names.
 */
package com.zalrelio.common.accountkit

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor that Gson can use, and keys
 * missing from the JSON keep these defaults.
 */
data class CidaasTokenResponse(
    @SerializedName("given_name")
    val firstName: String = "",
    @SerializedName("family_name")
    val lastName: String = "",
    val email: String = "",
    val salutation: Int = 3,
    @SerializedName("sub")
    val userId: String = "",
    @SerializedName("birthday")
    val birthday: String = "",
    @SerializedName("mobile_number")
    val phoneNumber: String = "",
    // Consents
    @SerializedName("marketplace_tos")
    val mpConsentTos: Boolean = false,
    @SerializedName("marketplace_tos_de")
    val mpConsentTosDe: Boolean = false,
    @SerializedName("marketplace_tos_sk")
    val mpConsentTosSk: Boolean = false,
    @SerializedName("marketplace_tos_cz")
    val mpConsentTosCz: Boolean = false,
    @SerializedName("marketplace_tos_pl")
    val mpConsentTosPl: Boolean = false,
    @SerializedName("marketplace_closing_terms")
    val mpConsentTransition: Boolean = false,
)
