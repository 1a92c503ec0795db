/*
 * Generic Gson envelope that pairs a success flag with an optional typed payload and an optional
 * integer error code.
 */
package eu.solratec.schwarz.emobility.data.dto

import com.google.gson.annotations.SerializedName

/**
 * T is the payload type; content and errorType are both nullable, so callers must handle either
 * being absent.
 */
data class EMobilityModel<T>(
    // Success
    @SerializedName("isSuccess")
    val isSuccess: Boolean,

    // Content
    @SerializedName("content")
    val content: T?,

    // Error Type
    @SerializedName("errorType")
    val errorType: Int?
)
