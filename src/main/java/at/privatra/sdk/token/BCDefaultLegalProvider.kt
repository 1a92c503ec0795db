/*
 * Supplies a fixed legal metadata URL and parses its response with BCLegal.fromJson, throwing when
 * that returns null.
 */
package at.privatra.sdk.token

import org.json.JSONException

class BCDefaultLegalProvider : BCCustomLegalProvider {
    override val legalUrl: String
        get() = "https://assets.sdk-provider.example/meta.json"

    @Throws(JSONException::class)
    override fun mapLegalUrlResponse(response: String): BCLegal =
        BCLegal.fromJson(response) ?: throw Exception("Failed to map legal response.")
}
