/*
 * One error in a profile check result, with two required strings.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileError(
    val type: String,
    val title: String,
)
