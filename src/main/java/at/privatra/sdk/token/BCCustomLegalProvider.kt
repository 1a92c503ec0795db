package at.privatra.sdk.token

import java.io.Serializable
import org.json.JSONException

/**
 * Provider of the legal URLs (e.g.: the terms & conditions) used by the SDK.
 *
 * [legalUrl] is the endpoint from which the legal URLs are loaded, and [mapLegalUrlResponse]
 * maps its response to [BCLegal].
 */
interface BCCustomLegalProvider : Serializable {

    /**
     * The URL from which the legal URLs are fetched.
     */
    val legalUrl: String

    /**
     * Maps the response of a request to [legalUrl] to the [BCLegal] format.
     *
     * @param response The response of the request to [legalUrl].
     */
    @Throws(JSONException::class)
    fun mapLegalUrlResponse(response: String): BCLegal
}
