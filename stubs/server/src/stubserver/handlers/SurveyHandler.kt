/*
 * Stand-in for the app's survey back end (InAppReviewAPI, on the data API): the in-app survey's
 * feedback. It keeps each feedback it is sent, in order, and answers with it as stored, numbered. Like
 * the rest of the data API it takes calls only with Basic authorization (else 401); a body that is not
 * a feedback object gets 400.
 */
package stubserver.handlers

import com.google.gson.Gson
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.hasBasicAuth
import stubserver.StubResponse
import stubserver.StubServer
import java.util.concurrent.CopyOnWriteArrayList

class SurveyHandler : StubHandler {

    private val gson = Gson()

    /** Feedback received, oldest first, as sent. */
    val feedback = CopyOnWriteArrayList<Map<String, Any?>>()

    fun register(): SurveyHandler = apply { StubServer.register("/data/api/v1/survey/", this) }

    override fun handle(request: StubRequest): StubResponse? {
        if (request.path != "/data/api/v1/survey/feedback") return null
        if (request.method != "POST") return StubResponse(405, """{"error":"POST only"}""")
        if (!request.hasBasicAuth()) {
            return StubResponse(401, """{"error":"basic authorization missing"}""")
        }
        @Suppress("UNCHECKED_CAST")
        val body = runCatching { gson.fromJson(request.body, Map::class.java) as Map<String, Any?>? }.getOrNull()
            ?: return StubResponse(400, """{"error":"feedback object expected"}""")
        val stored = body + ("id" to feedback.size + 1)
        feedback += stored
        return StubResponse(201, gson.toJson(stored))
    }
}
