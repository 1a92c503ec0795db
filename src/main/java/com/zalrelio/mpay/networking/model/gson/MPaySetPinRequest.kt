/*
 * Body of setUserPin, carrying the new PIN as a string.
 */
package com.zalrelio.mpay.networking.model.gson

data class MPaySetPinRequest (
    val pin: String
)
