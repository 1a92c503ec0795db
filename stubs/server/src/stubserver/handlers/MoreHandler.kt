/*
 * Stand-in for the back-end endpoints of the app's help, contact and imprint screens (part app-more)
 * that no other handler answers: the store feedback form (KlFeedbackApi, POST
 * /api/CustomerFeedback/ProcessSmiley?code=...) and the labels with the imprint texts per country
 * (KlDataApi, GET /api/v1/labels/android). Feedback is kept in the order it is sent and answered as
 * stored, numbered; it needs the service code and a feedback object with its country, else 400.
 * Labels are the ones put here, one entry a country.
 */
package stubserver.handlers

import com.google.gson.Gson
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class MoreHandler : StubHandler {

    private val gson = Gson()

    /** Feedback received, oldest first, with the service code it came with. */
    val feedback = CopyOnWriteArrayList<Map<String, Any?>>()

    /** Translated label texts by country code, e.g. "imprint" and "imprint.template". */
    private val labels = ConcurrentHashMap<String, Map<String, String>>()

    fun register(): MoreHandler = apply {
        StubServer.register("/api/CustomerFeedback/", this)
        StubServer.register("/api/v1/labels/", this)
    }

    fun putLabels(country: String, translations: Map<String, String>) {
        labels[country] = translations
    }

    override fun handle(request: StubRequest): StubResponse? = when (request.path) {
        "/api/CustomerFeedback/ProcessSmiley" -> processSmiley(request)
        "/api/v1/labels/android" ->
            if (request.method != "GET") StubResponse(405, """{"error":"GET only"}""")
            else StubResponse(200, gson.toJson(labels.entries.sortedBy { it.key }
                .map { mapOf("country" to it.key, "translations" to it.value) }))
        else -> null
    }

    private fun processSmiley(request: StubRequest): StubResponse {
        if (request.method != "POST") return StubResponse(405, """{"error":"POST only"}""")
        val code = request.query["code"]
        if (code.isNullOrBlank()) return StubResponse(400, """{"error":"service code missing"}""")
        @Suppress("UNCHECKED_CAST")
        val body = runCatching { gson.fromJson(request.body, Map::class.java) as Map<String, Any?>? }.getOrNull()
        if (body == null || (body["countryCode"] as? String).isNullOrBlank() || body["rating"] !is Boolean) {
            return StubResponse(400, """{"error":"feedback with country and rating expected"}""")
        }
        val stored = body + ("code" to code) + ("id" to feedback.size + 1)
        feedback += stored
        return StubResponse(200, gson.toJson(stored))
    }
}
