/*
 * Stands in for the identity provider the sign-in library (zalrelio.com.accountkit) talks to: users it keeps,
 * the login page's form post, the OAuth authorization-code grant with PKCE (S256), refresh, token
 * introspection and the end of a session. Wrong credentials, codes, verifiers or tokens are refused.
 * Paths are those the library calls below its base URL (CidaasSettings.baseUrl).
 */
package stubserver.handlers

import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer

class AccountKitHandler : StubHandler {

    class User(
        val username: String,
        val password: String,
        val sub: String,
        val givenName: String,
        val familyName: String,
        val email: String,
    )

    private class PendingCode(val sub: String, val clientId: String, val redirectUri: String, val challenge: String)

    private class Session(val sid: String, val sub: String, var clientId: String) {
        @Volatile var active = true
    }

    private val users = ConcurrentHashMap<String, User>()
    private val codes = ConcurrentHashMap<String, PendingCode>()
    private val sessionsByRefreshToken = ConcurrentHashMap<String, Session>()
    private val sessionsByAccessToken = ConcurrentHashMap<String, Session>()
    private val sessionsByIdToken = ConcurrentHashMap<String, Session>()
    private val random = SecureRandom()

    /** Seconds an access token lives. */
    @Volatile var accessTokenLifetimeSeconds: Long = 3600

    fun addUser(user: User) {
        users[user.username] = user
    }

    /** Registers this handler for the identity provider's paths. */
    fun install(): AccountKitHandler = apply {
        listOf("/authz-srv/", "/login-srv/", "/token-srv/", "/session/").forEach { StubServer.register(it, this) }
    }

    override fun handle(request: StubRequest): StubResponse? = when {
        request.path.endsWith("/authz-srv/authz") && request.method == "GET" -> loginPage(request)
        request.path.endsWith("/login-srv/login") && request.method == "POST" -> login(form(request.body))
        request.path.endsWith("/token-srv/token") && request.method == "POST" -> token(form(request.body))
        request.path.endsWith("/token-srv/introspect") && request.method == "POST" -> introspect(request)
        request.path.endsWith("/session/end_session") -> endSession(request.query["id_token_hint"])
        else -> null
    }

    /** The login page: a form that posts the authorize request's parameters with the user's credentials. */
    private fun loginPage(request: StubRequest): StubResponse {
        val required = listOf("client_id", "redirect_uri", "code_challenge", "state")
        // Only S256 passes here, while PKCE also defines the plain method, which this stub answers
        // with invalid_request.
        if (required.any { request.query[it].isNullOrBlank() } || request.query["code_challenge_method"] != "S256") {
            return error(400, "invalid_request")
        }
        val hidden = (required + "code_challenge_method").joinToString("") {
            """<input type="hidden" name="$it" value="${request.query[it]}"/>"""
        }
        val html = """<html><body><form method="post" action="../login-srv/login">$hidden""" +
            """<input name="username"/><input name="password" type="password"/><button>Log in</button></form></body></html>"""
        return StubResponse(200, html, "text/html")
    }

    /** Checks the credentials; on success answers with the redirect that carries a new code and the state. */
    private fun login(form: Map<String, String>): StubResponse {
        val user = users[form["username"]]
        if (user == null || user.password != form["password"]) return error(401, "invalid_credentials")
        val clientId = form["client_id"].orEmpty()
        val redirectUri = form["redirect_uri"].orEmpty()
        val challenge = form["code_challenge"].orEmpty()
        if (clientId.isBlank() || redirectUri.isBlank() || challenge.isBlank()) return error(400, "invalid_request")
        val code = randomId()
        codes[code] = PendingCode(user.sub, clientId, redirectUri, challenge)
        val location = redirectUri + (if ('?' in redirectUri) "&" else "?") +
            "code=" + enc(code) + "&state=" + enc(form["state"].orEmpty())
        return StubResponse(200, JSONObject().put("redirect", location).toString())
    }

    private fun token(form: Map<String, String>): StubResponse = when (form["grant_type"]) {
        "authorization_code" -> {
            val pending = form["code"]?.let { codes.remove(it) }
            when {
                pending == null -> error(400, "invalid_grant")
                pending.clientId != form["client_id"] || pending.redirectUri != form["redirect_uri"] -> error(400, "invalid_grant")
                s256(form["code_verifier"].orEmpty()) != pending.challenge -> error(400, "invalid_grant")
                else -> issue(Session(randomId(), pending.sub, pending.clientId), withRefresh = true)
            }
        }
        "refresh_token" -> {
            val session = form["refresh_token"]?.let { sessionsByRefreshToken[it] }
            if (session == null || !session.active) {
                // An unknown or ended refresh token gets 401 here, whereas OAuth 2.0 answers
                // invalid_grant with 400 and keeps 401 for invalid_client.
                error(401, "invalid_grant")
            } else {
                form["client_id"]?.takeIf { it.isNotBlank() }?.let { session.clientId = it }
                issue(session, withRefresh = false)
            }
        }
        else -> error(400, "unsupported_grant_type")
    }

    private fun issue(session: Session, withRefresh: Boolean): StubResponse {
        val user = users.values.first { it.sub == session.sub }
        val now = System.currentTimeMillis() / 1000
        val accessToken = jwt(JSONObject().put("sub", user.sub).put("aud", session.clientId).put("sid", session.sid)
            .put("iat", now).put("exp", now + accessTokenLifetimeSeconds).put("jti", randomId()))
        val idToken = jwt(JSONObject().put("sub", user.sub).put("aud", session.clientId).put("sid", session.sid)
            .put("given_name", user.givenName).put("family_name", user.familyName).put("email", user.email)
            .put("iat", now).put("exp", now + accessTokenLifetimeSeconds).put("jti", randomId()))
        sessionsByAccessToken[accessToken] = session
        sessionsByIdToken[idToken] = session
        val body = JSONObject()
            .put("access_token", accessToken).put("expires_in", accessTokenLifetimeSeconds)
            .put("id_token", idToken).put("id_token_expires_in", accessTokenLifetimeSeconds)
            .put("token_type", "Bearer")
        if (withRefresh) {
            val refreshToken = randomId()
            sessionsByRefreshToken[refreshToken] = session
            body.put("refresh_token", refreshToken).put("refresh_expires_in", 30L * 24 * 3600)
        }
        return StubResponse(200, body.toString())
    }

    /** {"active": true} only for an access token of a live session that has not expired. */
    private fun introspect(request: StubRequest): StubResponse {
        // The token introspection standard posts the token as a form parameter named token, but
        // this stub reads only an access_token header or a JSON body, so a form-encoded request is
        // answered as inactive.
        val token = request.header("access_token")
            ?: runCatching { JSONObject(request.body).optString("token") }.getOrNull()
        val session = token?.let { sessionsByAccessToken[it] }
        val expired = token?.let { claims(it)?.optLong("exp") }?.let { it < System.currentTimeMillis() / 1000 } ?: true
        return StubResponse(200, JSONObject().put("active", session != null && session.active && !expired).toString())
    }

    /** Ends the session the id token belongs to: its tokens are refused from then on. */
    private fun endSession(idTokenHint: String?): StubResponse {
        val session = idTokenHint?.let { sessionsByIdToken[it] } ?: return error(400, "invalid_request")
        session.active = false
        return StubResponse(200, "{}")
    }

    private fun error(code: Int, error: String) = StubResponse(code, JSONObject().put("error", error).toString())

    private fun randomId(): String = ByteArray(24).also { random.nextBytes(it) }.let(::b64)

    /**
     * The header names alg none, yet the third part is a random string, whereas an unsecured JWT
     * under the JWT standard has an empty third part.
     */
    private fun jwt(payload: JSONObject): String =
        b64("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." + b64(payload.toString().toByteArray()) + "." + randomId()

    private fun claims(jwt: String): JSONObject? =
        runCatching { JSONObject(String(Base64.getUrlDecoder().decode(jwt.split(".")[1]))) }.getOrNull()

    companion object {
        fun s256(verifier: String): String =
            b64(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII)))

        private fun b64(bytes: ByteArray): String = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

        private fun enc(value: String): String = URLEncoder.encode(value, "UTF-8")

        fun form(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
            val (key, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
    }
}
