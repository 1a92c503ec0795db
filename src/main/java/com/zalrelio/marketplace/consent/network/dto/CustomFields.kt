/*
 * A flat set of consent flags in which each property maps to a marketplace_* JSON key through
 * SerializedName. It covers the generic flag, the closing-terms flag and the SK, CZ and DE flags.
 */
package com.zalrelio.marketplace.consent.network.dto

import com.google.gson.annotations.SerializedName

class CustomFields(
    @SerializedName("marketplace_tos")
    val tos: Boolean,
    @SerializedName("marketplace_closing_terms")
    val closingTerms: Boolean,
    @SerializedName("marketplace_tos_sk")
    val tosSK: Boolean,
    @SerializedName("marketplace_tos_cz")
    val tosCZ: Boolean,
    @SerializedName("marketplace_tos_de")
    val tosDE: Boolean,
)
