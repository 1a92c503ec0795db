/*
 * Answer to setUserPin; both fields are nullable, so callers must handle their absence.
 */
package com.zalrelio.mpay.networking.model.gson

data class MPaySetPinResponse (
    val pin: String?,
    val token: String?
)
