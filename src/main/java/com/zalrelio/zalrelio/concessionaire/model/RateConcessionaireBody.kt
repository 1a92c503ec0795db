/*
 * Holds a rating and optional identifiers, each defaulting to an empty string.
 */
package com.zalrelio.zalrelio.concessionaire.model

data class RateConcessionaireBody(
    val storeId: String? = "",
    val intreno: String? = "",
    val contractNumber: String? = "",
    val objectNumber: String? = "",
    val rating: Int
)
