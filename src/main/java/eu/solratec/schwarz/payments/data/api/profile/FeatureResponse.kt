/*
 * Pairs a feature name with an on/off flag, read from the JSON keys name and enable.
 */
package eu.solratec.schwarz.payments.data.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureResponse(
    @Json(name = "name") val featureName: String,
    @Json(name = "enable") val enable: Boolean
)
