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
