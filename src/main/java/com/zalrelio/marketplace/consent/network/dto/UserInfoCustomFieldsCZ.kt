/*
 * CZ variant: tos maps to marketplace_tos_cz and defaults to false, while closingTerms must always
 * be given.
 */
package com.zalrelio.marketplace.consent.network.dto

import com.google.gson.annotations.SerializedName

class UserInfoCustomFieldsCZ(
    @SerializedName("marketplace_tos_cz")
    val tos: Boolean = false,
    @SerializedName("marketplace_closing_terms")
    val closingTerms: Boolean,
) : UserInfoCustomFields
