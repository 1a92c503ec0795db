/*
 * Stand-in for the device profiling server (part devicecheck): takes the profiles the profiling
 * SDK posts (form-encoded device attributes under an organisation and a session id), keeps them,
 * and answers which profile a session holds.
 */
package stubserver.handlers

import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap

class DevicecheckHandler : StubHandler {

    /** Profiles by session id. */
    val profiles = ConcurrentHashMap<String, Map<String, String>>()

    override fun handle(request: StubRequest): StubResponse? = when (request.path) {
        PROFILE_PATH -> if (request.method == "POST") storeProfile(request) else StubResponse(405, """{"error":"POST only"}""")
        SESSION_PATH -> if (request.method == "GET") session(request) else StubResponse(405, """{"error":"GET only"}""")
        else -> null
    }

    private fun storeProfile(request: StubRequest): StubResponse {
        val form = parseForm(request.body)
        val orgId = form["org_id"].orEmpty()
        val sessionId = form["session_id"].orEmpty()
        if (orgId.isBlank()) return StubResponse(400, """{"error":"org_id missing"}""")
        if (!SESSION_ID.matches(sessionId)) return StubResponse(400, """{"error":"session_id must be 32 hex digits"}""")
        if (profiles.putIfAbsent(sessionId, form) != null) {
            return StubResponse(409, """{"error":"session already profiled"}""")
        }
        return StubResponse(200, """{"session_id":"$sessionId","attributes":${form.size}}""")
    }

    private fun session(request: StubRequest): StubResponse {
        val profile = profiles[request.query["session_id"].orEmpty()]
            ?: return StubResponse(404, """{"error":"unknown session"}""")
        val body = profile.entries.joinToString(",", "{", "}") { (k, v) -> "\"${escape(k)}\":\"${escape(v)}\"" }
        return StubResponse(200, body)
    }

    private fun parseForm(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private fun escape(value: String) = value.replace("\\", "\\\\").replace("\"", "\\\"")

    companion object {
        const val PROFILE_PATH = "/fp/profile"
        const val SESSION_PATH = "/fp/session"
        private val SESSION_ID = Regex("[0-9a-f]{32}")
    }
}
