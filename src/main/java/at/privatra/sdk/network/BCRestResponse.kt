package at.privatra.sdk.network

/**
 * Rest response object.
 *
 * @property responseCode HTTP response code / status code.
 * @property responseMessage HTTP response message.
 * @property responseBody HTTP response body.
 * @property responseHeader HTTP response header.
 * @constructor Constructor to create BCRestResponse object with http response code and message.
 */
class BCRestResponse(
        val responseCode: Int,
        val responseMessage: String?,
) {
    /**
     * Set after construction; it stays null when the server sent no readable body.
     */
    var responseBody: String? = null
    /**
     * Header keys are looked up exactly as stored, so a key lookup is case-sensitive.
     */
    var responseHeader: Map<String, List<String>>? = null

    /**
     * Constructor to create BCRestResponse object with http response code, message body and header.
     *
     * @param responseCode HTTP response code / status code,
     * @param responseMessage HTTP response message,
     * @param responseBody HTTP response body.
     * @param responseHeader HTTP response header.
     */
    constructor(responseCode: Int, responseMessage: String?, responseBody: String?, responseHeader: Map<String, List<String>>?) : this(responseCode, responseMessage) {
        // This constructor sets the body and headers in one step, and they can still be reassigned
        // later.
        this.responseBody = responseBody
        this.responseHeader = responseHeader
    }

    /**
     * Returns a map entry list for key in response header
     *
     * @param key header map key
     *
     * @return list of map values.
     */
    fun getResponseHeaderEntry(key: String): List<String>? {
        // Returns null both when no headers were set and when the key is absent, so the two cases
        // can't be told apart.
        return responseHeader?.let { map ->
            if (map.containsKey(key)) {
                return map[key]
            } else
                return null
        }
    }
}
