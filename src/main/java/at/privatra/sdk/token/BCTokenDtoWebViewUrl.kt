/*
 * Parses a JSON string into a holder for the "webview_url" value; a null input yields null, and
 * malformed JSON throws JSONException.
 */
package at.privatra.sdk.token

import org.json.JSONException
import org.json.JSONObject

/**
 * Container for a WebView URL.
 */
internal data class BCTokenDtoWebViewUrl(val url: String?) {

    companion object {
        @Throws(JSONException::class)
        fun fromJson(json: String?) =
                json?.let { JSONObject(it) }?.let {
                    BCTokenDtoWebViewUrl(it.getNullableString("webview_url"))
                }
    }
}
