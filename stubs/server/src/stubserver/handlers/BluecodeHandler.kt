/*
 * Stand-in for the payment SDK's token back end (part bluecode), which can't be had here. Answers,
 * under the prefix it is registered with, the public and e-card endpoints of the SDK's token HTTPS
 * client from the state it keeps: wallets with their onboarded cards, telemetry received, e-cards
 * activated and deactivated. Wrong input gets an error, not a canned success.
 */
package stubserver.handlers

import org.json.JSONArray
import org.json.JSONObject
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BluecodeHandler(private val prefix: String = "/privatra/") : StubHandler {

    /** Wallet id -> ids of its onboarded cards. */
    val onboardedCards: MutableMap<String, MutableList<String>> = ConcurrentHashMap()

    /** Telemetry records received (the "data" entries), per endpoint. */
    val telemetry: MutableMap<String, MutableList<JSONObject>> = ConcurrentHashMap()

    /** e-card id -> its state ("active" or "deactivated"); serials map to their card id. */
    private val eCards = ConcurrentHashMap<String, String>()
    private val serials = ConcurrentHashMap<String, String>()

    override fun handle(request: StubRequest): StubResponse? {
        if (!request.path.startsWith(prefix)) return null
        val path = request.path.removePrefix(prefix).trimEnd('/')
        val parts = path.split('/')
        return when {
            parts.size == 3 && parts[0] == "public" && parts[1] == "telemetry" && request.method == "POST" ->
                telemetry(parts[2], request)
            parts.size == 3 && parts[0] == "public" && parts[1] == "onboarded_cards_count" && request.method == "GET" ->
                onboardedCount(parts[2], request)
            parts.size == 3 && parts[0] == "e_card" && parts[1] == "activation_token" && request.method == "GET" ->
                activationToken(parts[2])
            parts.size == 3 && parts[0] == "e_card" && parts[1] == "deactivate" && request.method == "POST" ->
                deactivate(parts[2])
            else -> null
        }
    }

    private fun telemetry(endpoint: String, request: StubRequest): StubResponse {
        if (request.header("X-Sdk-Host").isNullOrBlank()) return error(400, "missing X-Sdk-Host")
        val data = try {
            JSONObject(request.body).getJSONArray("data")
        } catch (e: Exception) {
            return error(400, "body must be {\"data\": [...]}")
        }
        if (data.length() == 0) return error(422, "no telemetry records")
        val records = (0 until data.length()).map { data.getJSONObject(it) }
        if (records.any { it.optString("eventType").isBlank() }) return error(422, "eventType missing")
        telemetry.getOrPut(endpoint) { mutableListOf() }.addAll(records)
        return StubResponse(201, JSONObject().put("received", records.size).toString())
    }

    private fun onboardedCount(walletId: String, request: StubRequest): StubResponse {
        if (request.header("X-Sdk-Host").isNullOrBlank()) return error(400, "missing X-Sdk-Host")
        val cards = onboardedCards[walletId] ?: return error(404, "unknown wallet")
        return StubResponse(200, JSONObject().put("count", cards.size).toString())
    }

    /** The first request for a serial creates its e-card; a deactivated card gets no new token. */
    private fun activationToken(serial: String): StubResponse {
        if (serial != serial.lowercase() || serial.isBlank()) return error(400, "serial number must be lower case")
        val cardId = serials.getOrPut(serial) { UUID.randomUUID().toString() }
        if (eCards[cardId] == "deactivated") return error(409, "e-card deactivated")
        eCards[cardId] = "active"
        return StubResponse(
            200,
            JSONObject()
                .put("card_id", cardId)
                .put("scheme_id", "stub-scheme")
                .put("activation_token", UUID.randomUUID().toString())
                .toString(),
        )
    }

    private fun deactivate(cardId: String): StubResponse {
        return when (eCards[cardId]) {
            null -> error(404, "unknown e-card")
            "deactivated" -> error(409, "e-card already deactivated")
            else -> {
                eCards[cardId] = "deactivated"
                StubResponse(204)
            }
        }
    }

    private fun error(code: Int, message: String) =
        StubResponse(code, JSONObject().put("errors", JSONArray().put(message)).toString())
}
