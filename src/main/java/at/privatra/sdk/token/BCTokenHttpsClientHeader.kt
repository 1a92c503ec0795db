/*
 * Builds the HTTP request headers for the token client. When header signing is on, it hashes the
 * body into a Digest value and builds a signing string from the request target, the creation time
 * in seconds, the host and the digest. It signs that string with a key from the Android keystore
 * and assembles an Authorization header in HTTP-signature form. Otherwise it sends the JWT as a
 * Bearer token. Device, locale, theme and session headers are added in both cases.
 */
package at.privatra.sdk.token

import android.util.Base64

import at.privatra.sdk.network.BCNetworkUtil

import java.nio.charset.StandardCharsets
import java.security.KeyStore
import java.security.MessageDigest
import java.security.PrivateKey
import java.security.Signature
import java.util.Locale

import org.json.JSONObject

/**
 * Returns an insertion-ordered map, so headers keep the order in which they are set. endpoint is
 * appended after "/v1/" as it is, so a null endpoint becomes the text "null".
 */
internal fun BCTokenHttpsClientConfig.getHeader(
    isUseHeaderSignature: Boolean,
    jwtToken: String,
    method: String,
    endpoint: String?,
    body: LinkedHashMap<String, Any>?
): LinkedHashMap<String, String> {
    val headers: LinkedHashMap<String, String> = LinkedHashMap()

    headers["Accept"] = "application/json"

    if (isUseHeaderSignature) {
        val digest: String = buildDigestHeader(body)
        // The signed content and the created= parameter both use this one value, so they always
        // agree.
        val toEpochSecond: Long = System.currentTimeMillis() / 1000
        var signature = "Signature keyId="
        signature += getCertUuid()
        signature += ", signature=\""
        // Example: method "POST", endpoint "cards" and created 1000 give "(request-target): post
        // /v1/cards (created): 1000 host: <host> digest: sha-256=<base64>".
        var content: String =
            "(request-target): " + method.lowercase(Locale.getDefault()) + " /v1/" + endpoint +
                    " (created): " + toEpochSecond +
                    " host: " + getHost(isUseHeaderSignature) + " digest: " + digest
        // An empty digest means hashing failed. The digest part is then left out of the signed
        // content, the headers list and the Digest header alike, so all three stay consistent.
        if (digest.isEmpty()) {
            content =
                "(request-target): " + method.lowercase(Locale.getDefault()) + " /v1/" + endpoint +
                        " (created): " + toEpochSecond + " host: " + getHost(isUseHeaderSignature)
        }
        try {
            val ks = KeyStore.getInstance("AndroidKeyStore")
            ks.load(null)
            // The alias comes from certificateSpec, and a null spec passes a null alias. If no key
            // is found, the cast to PrivateKey throws, and the catch below logs and rethrows that
            // error.
            val key = ks.getKey(certificateSpec?.clientCertificatePrivateKeyAlias, null)
            val privateKey = key as PrivateKey
            // Sign the received String and encode the signature

            val signEngine: Signature = Signature.getInstance(
                when (privateKey.algorithm == "EC") {
                    true -> "SHA512withECDSA"
                    else -> "SHA512withRSA/PSS"
                }
            )
            signEngine.initSign(privateKey)
            signEngine.update(content.toByteArray(StandardCharsets.UTF_8))
            signature += Base64.encodeToString(signEngine.sign(), Base64.NO_WRAP)
        } catch (e: Exception) {
            // The exception is rethrown after logging, so no header map is returned when signing
            // fails.
            BCLog.e("BCTokenHttpsClient", "Failed to create signature.", e)
            throw e
        }
        // Closes the signature value, then lists created and the signed header names in the same
        // order that the content string uses.
        signature += "\", algorithm=\"hs2019\", created="
        signature += toEpochSecond
        if (digest.isEmpty()) {
            signature += ", headers=\"(request-target) (created) host"
        } else {
            signature += ", headers=\"(request-target) (created) host digest"
        }
        signature += "\""
        headers["Authorization"] = signature
        if (digest.isNotEmpty()) headers["Digest"] = digest
    } else {
        // Without signing, a blank token means no Authorization header is sent at all.
        if (jwtToken.isNotBlank())
            headers["Authorization"] = "Bearer $jwtToken"
    }

    // Example: locale en_US becomes "en-US".
    headers["Accept-Language"] =
        Locale.getDefault().toString().replace("_", "-")

    headers["X-Sdk-Host"] = sdkHost ?: ""
    headers["X-Device-ID"] = session.deviceId
    headers["User-Agent"] = getDeviceInfo()
    // This timestamp is in milliseconds, unlike the seconds used in the signature.
    headers["X-Timestamp"] = (System.currentTimeMillis()).toString()
    headers["X-Language"] = language.name
    val countryCode = BCNetworkUtil.getCountryCode(context)
    if (countryCode != null) {
        headers["x-country-code"] = countryCode
    }
    if (BCDarkMode.isDarkMode(context, appSupportsDarkMode, forceDarkMode)) {
        headers["x-theme"] = "dark"
    } else {
        headers["x-theme"] = "light"
    }
    headers["x-sdk-session-id"] = session.sessionId
    return headers
}

/**
 * A BCTokenException from the session yields false, which turns header signing off instead of
 * failing.
 */
internal fun BCTokenHttpsClientConfig.isUseHeaderSignature(): Boolean {
    return try {
        session.useHeaderSignature()
    } catch (e: BCTokenException) {
        false
    }
}

/**
 * Returns "sha-256=" followed by the Base64 SHA-256 of the body's JSON. A null body hashes the
 * empty string. Any failure returns "", which getHeader treats as having no digest.
 */
private fun buildDigestHeader(body: LinkedHashMap<String, Any>?): String {
    var digest: ByteArray? = null
    try {
        val sha256 = MessageDigest.getInstance("SHA-256")
        sha256.reset()
        if (body != null) {
            // The hash covers this JSONObject serialization, so it only matches a request body
            // sent with exactly these bytes.
            val str: String = JSONObject(body).toString()
            digest = sha256.digest(str.toByteArray(StandardCharsets.UTF_8))
        } else {
            digest = sha256.digest("".toByteArray(StandardCharsets.UTF_8))
        }
    } catch (e: Exception) {
        BCLog.e("BCTokenHttpsClient", "Error while applying hash transformation.")
        return ""
    }
    return "sha-256=" + (Base64.encodeToString(
        digest,
        Base64.NO_WRAP
    ))
}
