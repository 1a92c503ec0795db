/*
 * Part of the stub server (stand-in back ends): reading the access tokens that AccountKitHandler issues.
 */
package stubserver

import com.google.gson.Gson

/** The claims of a JWT access token (its payload, Base64url JSON), or null when it is none. */
@Suppress("UNCHECKED_CAST")
fun jwtClaims(token: String): Map<String, Any?>? = runCatching {
    Gson().fromJson(String(java.util.Base64.getUrlDecoder().decode(token.split(".")[1])), Map::class.java) as Map<String, Any?>
}.getOrNull()

/** The claims of the request's Bearer access token when it has one that has not expired, else null. */
fun StubRequest.bearerClaims(): Map<String, Any?>? =
    header("Authorization")?.takeIf { it.startsWith("Bearer ") }?.let { jwtClaims(it.removePrefix("Bearer ")) }
        ?.takeIf { claims -> (claims["exp"] as? Number)?.toLong()?.let { it >= System.currentTimeMillis() / 1000 } == true }

/** Whether the request carries Basic authorization with decodable credentials, as the data API asks for. */
fun StubRequest.hasBasicAuth(): Boolean =
    header("Authorization")?.takeIf { it.startsWith("Basic ") }?.removePrefix("Basic ")
        ?.takeIf { it.isNotBlank() }?.let { runCatching { java.util.Base64.getDecoder().decode(it) }.isSuccess } == true
