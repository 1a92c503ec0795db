/*
 * Helpers to read one claim from a URL-safe Base64 JSON segment and to take the second list item
 * without throwing.
 */
package zalrelio.com.accountkit.oauth.tokenparser

import android.util.Base64

import java.io.UnsupportedEncodingException

import org.json.JSONObject

@Throws(UnsupportedEncodingException::class)
internal fun String.getClaim(claim: String): String =
  JSONObject(String(Base64.decode(this, Base64.URL_SAFE), Charsets.UTF_8))
    .optString(claim)

internal fun <T> List<T>.getSecondElement(): T? = getOrNull(1)
