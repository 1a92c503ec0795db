/*
 * Performs synchronous REST calls to the token backend. executeRequest chooses the host, sets it
 * as the template's root URL and builds the headers through getHeader, adding the caller's headers
 * on top. It then sends the request either without a client certificate (public) or through the
 * secure path. Any status other than 200, 201 or 204 becomes a BCRestHttpRequestException. The GET
 * and POST wrappers fix the method; POST is never public.
 */
@file:JvmName("BCTokenHttpsClientExtensionKt")

package at.privatra.sdk.token

import at.privatra.sdk.network.BCRestHttpRequestException
import at.privatra.sdk.network.BCRestRequest
import at.privatra.sdk.network.BCRestRequestMethod
import org.json.JSONException
import org.json.JSONObject

@Throws(BCRestHttpRequestException::class, BCTokenSDKLockedException::class)
private fun BCTokenHttpsClientConfig.executeRequest(method: BCRestRequestMethod,
                                                    url: String,
                                                    headerParams: Map<String, String>?,
                                                    params: LinkedHashMap<String, Any>?,
                                                    isPublic: Boolean): String? {
    // Public requests never query the session; an empty identifier is passed to getHeader instead.
    val subjectKeyIdentifier = if (isPublic) "" else session.getSubjectKeyIdentifier()

    // Set host.
    val host = getHost(if (isPublic) true else session.useHeaderSignature())
    // The shared template's root URL is reset on every call, so it follows the session's current
    // header-signature setting.
    setApiHost(host)

    // For public requests the host is built as if header signature were on (without "-api"), but
    // the headers are built without signature.
    val isUseHeaderSignature = if (isPublic) false else session.useHeaderSignature()

    // Add header params.
    val headers = getHeader(isUseHeaderSignature,
            subjectKeyIdentifier!!,
            method.name,
            url,
            params)

    // Caller headers are applied after the generated ones, so they replace any generated header
    // with the same name.
    headerParams?.forEach { headers[it.key] = it.value }

    val certSpec = certificateSpec

    // Params are copied into a new map that keeps insertion order; null params (GET) stay null.
    val request = BCRestRequest(url,
            method,
            headers,
            params?.let { LinkedHashMap<String, Any?>(it) },
            certSpec)

    // If is public request, do not use ClientCert authenticated HttpsClient.
    val response = if (isPublic) {
        restTemplate.requestSync(request)
    } else {
        restTemplate.requestSecureSync(request)
    }
            ?: throw BCRestHttpRequestException(-1, "Received REST response was null.")

    val responseCode = response.responseCode
    // For example, 202 and 404 both throw, and a null response throws with code -1.
    if (responseCode !in 200..201 && responseCode != 204) {
        // A body like {"errors":[{"code":"X"}]} yields "X". A null body, missing or empty errors,
        // a null code or malformed JSON falls back to the HTTP response message.
        val responseMessage = try {
            val json = response.responseBody?.let { JSONObject(it) }
            val errors = json
                    ?.takeIf { json.isNull("errors").not() }
                    ?.getJSONArray("errors")
            val error = errors
                    ?.takeIf { errors.length() > 0 }
                    ?.getJSONObject(0)
            error?.takeIf { error.isNull("code").not() }?.getString("code")
        } catch (e: JSONException) {
            // No message.
            null
        }
                ?: response.responseMessage

        throw BCRestHttpRequestException(responseCode, responseMessage)
    }

    // The body is returned unchanged and may be null.
    return response.responseBody
}

@Throws(BCRestHttpRequestException::class, BCTokenSDKLockedException::class)
@JvmOverloads
internal fun BCTokenHttpsClientConfig.executeGetRequest(url: String,
                                                        headerParams: Map<String, String>? = null,
                                                        isPublic: Boolean = false):
        String? = executeRequest(BCRestRequestMethod.GET,
        url,
        headerParams,
        null,
        isPublic)

/**
 * POST is always non-public, so it always uses the secure client and the session's signature
 * setting.
 */
@Throws(BCRestHttpRequestException::class, BCTokenSDKLockedException::class)
internal fun BCTokenHttpsClientConfig.executePostRequest(url: String,
                                                         headerParams: Map<String, String>? = null,
                                                         params: LinkedHashMap<String, Any>? = null):
        String? = executeRequest(BCRestRequestMethod.POST,
        url,
        headerParams,
        params,
        false)
