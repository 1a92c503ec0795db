/*
 * Holds a legal document version with its terms and privacy URLs, and converts it to and from
 * JSON. toJson writes the same shape that fromJson reads, so a stored value round-trips.
 */
package at.privatra.sdk.token

import org.json.JSONObject

data class BCLegal(
    val version: Int,
    val termsAndConditionsUrl: String,
    val dataPrivacyUrl: String,
) {
    companion object {
        @JvmStatic
        fun fromJson(json: String?): BCLegal? {
            if (json == null) return null
            val jsonObject = JSONObject(json)
            // A missing "legal" object makes getJSONObject throw JSONException. Missing fields
            // only fall back to optInt/optString defaults. The version is read from the top level,
            // beside "legal", not inside it.
            val legalObject = jsonObject.getJSONObject("legal")
            val version = jsonObject.optInt("version")
            val termsAndConditionsUrl = legalObject.optString("terms_and_conditions_url")
            val dataPrivacyUrl = legalObject.optString("data_privacy_url")
            return BCLegal(version, termsAndConditionsUrl, dataPrivacyUrl)
        }
    }

    fun toJson(): String = JSONObject().apply {
        put("version", this@BCLegal.version)
        put("legal", JSONObject().apply {
            put("terms_and_conditions_url", this@BCLegal.termsAndConditionsUrl)
            put("data_privacy_url", this@BCLegal.dataPrivacyUrl)
        })
    }.toString()
}
