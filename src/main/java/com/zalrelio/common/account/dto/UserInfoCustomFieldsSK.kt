/*
 * Carries two Boolean flags that Gson reads from the marketplace_tos_sk and
 * marketplace_closing_terms keys.
 */
package com.zalrelio.common.account.dto

import com.google.gson.annotations.SerializedName

data class UserInfoCustomFieldsSK(
    @SerializedName("marketplace_tos_sk") val tos: Boolean = false,
    @SerializedName("marketplace_closing_terms") val closingTerms: Boolean
) : UserInfoCustomFields
