/*
 * Stand-in for the back ends that part more-features calls: the data API's privacy settings
 * (consent banner) content of a store for an OS, and the user API's data-breach profile (the
 * leaks found for a signed-in user, an alert marked done, the profile deleted). It keeps the
 * banners it is given per store and OS and the leaks per customer (the subject of the request's
 * live Bearer access token) and answers from them: an unknown store or OS gets 404, a request
 * without a live access token 401, a customer without leaks 204.
 */
package stubserver.handlers

import com.google.gson.Gson
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import stubserver.bearerClaims
import java.util.concurrent.ConcurrentHashMap

class MoreFeaturesHandler : StubHandler {

    private val gson = Gson()

    /** Consent banner content by "storeId/os". */
    val consentBanners = ConcurrentHashMap<String, Map<String, Any?>>()

    /** Leaks by customer (the access token's subject), then by alert id, in the fields of the profile API. */
    val leaks = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Any?>>>()

    fun register(): MoreFeaturesHandler = apply {
        StubServer.register("/data/api/v1/content/", this)
        StubServer.register("/user/api/v1/protect/", this)
    }

    fun putLeak(user: String, fields: Map<String, Any?>) {
        leaks.getOrPut(user) { ConcurrentHashMap() }[fields["alert_id"].toString()] = fields.toMutableMap()
    }

    fun putConsentBanner(storeId: String, os: String, fields: Map<String, Any?>) {
        consentBanners["$storeId/$os"] = fields
    }

    override fun handle(request: StubRequest): StubResponse? {
        if (request.path.startsWith("/user/api/v1/protect/")) return protect(request)
        val match = PRIVACY_SETTINGS.matchEntire(request.path) ?: return null
        if (request.method != "GET") return StubResponse(405, """{"error":"${request.method} not allowed here"}""")
        val (store, os) = match.destructured
        return consentBanners["$store/$os"]?.let { StubResponse(200, gson.toJson(it)) }
            ?: StubResponse(404, """{"error":"no privacy settings for $store on '$os'"}""")
    }

    private fun protect(request: StubRequest): StubResponse? {
        val user = request.bearerClaims()?.get("sub") as? String
            ?: return StubResponse(401, """{"error":"bearer token missing or expired"}""")
        val alert = ALERT.matchEntire(request.path)
        return when {
            request.path == "/user/api/v1/protect/profile" && request.method == "GET" ->
                leaks[user].orEmpty().values.sortedBy { it["alert_id"].toString() }
                    .takeIf { it.isNotEmpty() }?.let { StubResponse(200, gson.toJson(it)) } ?: StubResponse(204)
            request.path == "/user/api/v1/protect/profile" && request.method == "DELETE" ->
                leaks.remove(user).let { StubResponse(204) }
            alert != null && request.method == "PATCH" -> leaks[user]?.get(alert.groupValues[1])?.let {
                it["done"] = true
                it["done_date"] = java.time.LocalDate.now().toString()
                StubResponse(200, gson.toJson(it))
            } ?: StubResponse(404, """{"error":"no alert ${alert.groupValues[1]}"}""")
            else -> null
        }
    }

    private companion object {
        val ALERT = Regex("/user/api/v1/protect/profile/alert/([^/]+)")
        val PRIVACY_SETTINGS = Regex("/data/api/v1/content/([^/]+)/privacysettings/([^/]*)")
    }
}
