/*
 * Gson-mapped consent flags; tos and tosOld come from two separate keys and default to false,
 * closingTerms has no default.
 */
package com.zalrelio.common.account.dto

import com.google.gson.annotations.SerializedName

data class UserInfoCustomFieldsDE(
    @SerializedName("marketplace_tos_de") val tos: Boolean = false,
    @SerializedName("marketplace_tos") val tosOld: Boolean = false,
    @SerializedName("marketplace_closing_terms") val closingTerms: Boolean,
) : UserInfoCustomFields
