/*
 * Gson-mapped consent flags for the PL keys; tos defaults to false, closingTerms has no default.
 */
package com.zalrelio.common.account.dto

import com.google.gson.annotations.SerializedName

data class UserInfoCustomFieldsPL(
    @SerializedName("marketplace_tos_pl") val tos: Boolean = false,
    @SerializedName("marketplace_closing_terms") val closingTerms: Boolean,
) : UserInfoCustomFields
