/*
 * Holds one error's type and title for Moshi JSON mapping.
 */
package eu.solratec.schwarz.payments.data.api.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorItem(val type: String, val title: String)
