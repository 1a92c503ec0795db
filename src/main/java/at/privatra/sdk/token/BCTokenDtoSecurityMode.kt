/*
 * Parses a JSON object string into a security-mode holder that keeps the raw mode value and
 * reports whether it is exactly signature.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

/**
 * Class describing the security mode the token solution will be authorized with
 */
internal data class BCTokenDtoSecurityMode(
    val mode: String?
    // @bc-translate-remove-file
) {
    /**
     * The comparison is case-sensitive, so a null mode or a value such as Signature gives false.
     */
    val isSignature: Boolean
        get() = mode == "signature"

    // @bc-translate-remove-file
    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String?): BCTokenDtoSecurityMode? {
            json?.let {
                with(JSONObject(json)) {
                    val mode = optNullableString("mode")

                    return BCTokenDtoSecurityMode(
                        mode = mode
                    )
                }
            }

            return null
        }
    }
}
