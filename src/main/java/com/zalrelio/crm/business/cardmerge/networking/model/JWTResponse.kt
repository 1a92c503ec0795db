/*
 * Holds one optional token string, which defaults to null when omitted.
 */
package com.zalrelio.crm.business.cardmerge.networking.model

data class JWTResponse(
        val token: String? = null
)
