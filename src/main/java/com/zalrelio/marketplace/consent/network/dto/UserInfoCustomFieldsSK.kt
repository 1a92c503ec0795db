/*
 * SK variant: tos maps to marketplace_tos_sk and defaults to false, while closingTerms must always
 * be given.
 */
package com.zalrelio.marketplace.consent.network.dto

import com.google.gson.annotations.SerializedName

class UserInfoCustomFieldsSK(
    @SerializedName("marketplace_tos_sk")
    val tos: Boolean = false,
    @SerializedName("marketplace_closing_terms")
    val closingTerms: Boolean,
) : UserInfoCustomFields
