/*
 * Enum for the profile status strings Configured, NotConfigured and Blocked, read through Moshi's
 * built-in enum adapter using the @Json names.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class ProfileStatusResponse{
    @Json(name = "Configured")
    Configured,

    @Json(name = "NotConfigured")
    NotConfigured,

    @Json(name = "Blocked")
    Blocked
}
