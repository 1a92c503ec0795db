/*
 * Gson-mapped consent flags for the CZ keys; tos defaults to false, closingTerms has no default.
 */
package com.zalrelio.common.account.dto

import com.google.gson.annotations.SerializedName

data class UserInfoCustomFieldsCZ(
    @SerializedName("marketplace_tos_cz") val tos: Boolean = false,
    @SerializedName("marketplace_closing_terms") val closingTerms: Boolean,
) : UserInfoCustomFields
