/*
 * DE variant: it maps marketplace_tos_de to tos and marketplace_tos to tosOld, both defaulting to
 * false, while closingTerms is required.
 */
package com.zalrelio.marketplace.consent.network.dto

import com.google.gson.annotations.SerializedName

class UserInfoCustomFieldsDE(
    @SerializedName("marketplace_tos_de")
    val tos: Boolean = false,
    @SerializedName("marketplace_tos")
    val tosOld: Boolean = false,
    @SerializedName("marketplace_closing_terms")
    val closingTerms: Boolean,
) : UserInfoCustomFields
