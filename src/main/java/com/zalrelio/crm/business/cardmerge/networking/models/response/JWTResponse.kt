/*
 * Holds the token read by Gson; it stays null when the reply omits it.
 */
package com.zalrelio.crm.business.cardmerge.networking.models.response

data class JWTResponse(val token: String? = null)
