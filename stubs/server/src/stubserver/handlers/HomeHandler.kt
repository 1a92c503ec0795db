/*
 * Stand-in for the back-end calls of part app-home that no other handler answers: the user back
 * end's personalised offers (KlPersonalisedOfferApi: GET /kapp/api/v1/personalised/offers/{storeId})
 * and the data API's home content of a store (KlDataApi: leaflets, magazines, home store
 * information). It keeps, per customer and store, the offers' article numbers with the buying
 * probability it is given, and answers the customer of the request's Bearer access token (its
 * subject; not expired, else 401) with theirs for the store in the path, the most probable first.
 * It keeps each store's leaflets, magazines and home information as it is given them; the data
 * API's calls must carry Basic authorization (else 401), as NetworkHandler checks them.
 */
package stubserver.handlers

import com.google.gson.Gson
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.hasBasicAuth
import stubserver.StubResponse
import stubserver.StubServer
import stubserver.bearerClaims
import java.util.concurrent.ConcurrentHashMap

class HomeHandler : StubHandler {

    private val gson = Gson()

    /** Buying probability by article number, by "customer/store". */
    val personalisedOffers = ConcurrentHashMap<String, MutableMap<String, Double>>()

    /** Leaflets and magazines by store id, each as the JSON object the data API lists. */
    val leaflets = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()
    val magazines = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** The home store information by store id, as the JSON object the data API answers. */
    val homeContent = ConcurrentHashMap<String, Map<String, Any?>>()

    fun register(): HomeHandler = apply {
        StubServer.register("/kapp/api/v1/personalised/", this)
        StubServer.register("/api/v2/leaflets/", this)
        StubServer.register("/api/v1/magazines/", this)
        StubServer.register("/api/v1/content/", this)
    }

    fun putLeaflet(storeId: String, fields: Map<String, Any?>) {
        leaflets.getOrPut(storeId) { java.util.concurrent.CopyOnWriteArrayList() } += fields
    }

    fun putMagazine(storeId: String, fields: Map<String, Any?>) {
        magazines.getOrPut(storeId) { java.util.concurrent.CopyOnWriteArrayList() } += fields
    }

    fun putPersonalisedOffer(customer: String, storeId: String, articleNumber: String, buyingProbability: Double) {
        personalisedOffers.getOrPut("$customer/$storeId") { ConcurrentHashMap() }[articleNumber] = buyingProbability
    }

    override fun handle(request: StubRequest): StubResponse? {
        CONTENT_ROUTES.firstNotNullOfOrNull { (route, kind) -> route.find(request.path)?.let { it.groupValues[1] to kind } }
            ?.let { (storeId, kind) -> return content(request, storeId, kind) }
        val storeId = ROUTE.find(request.path)?.groupValues?.get(1) ?: return null
        if (request.method != "GET") return StubResponse(405)
        val customer = request.bearerClaims()?.get("sub") as? String
            ?: return StubResponse(401, """{"error":"no valid access token"}""")
        val offers = personalisedOffers["$customer/$storeId"].orEmpty().entries
            .sortedByDescending { it.value }
            .map { mapOf("articleNumber" to it.key, "buyingProbability" to it.value) }
        return StubResponse(200, gson.toJson(offers))
    }

    private fun content(request: StubRequest, storeId: String, kind: String): StubResponse {
        if (request.method != "GET") return StubResponse(405)
        if (!request.hasBasicAuth()) {
            return StubResponse(401, """{"error":"basic authorization missing"}""")
        }
        return when (kind) {
            "leaflets" -> StubResponse(200, gson.toJson(leaflets[storeId].orEmpty()))
            "magazines" -> StubResponse(200, gson.toJson(magazines[storeId].orEmpty()))
            else -> homeContent[storeId]?.let { StubResponse(200, gson.toJson(it)) }
                ?: StubResponse(404, """{"error":"no home content for store $storeId"}""")
        }
    }

    private companion object {
        val ROUTE = Regex("^/kapp/api/v1/personalised/offers/([^/]+)$")
        val CONTENT_ROUTES = listOf(
            Regex("^/api/v2/leaflets/([^/]+)$") to "leaflets",
            Regex("^/api/v1/magazines/([^/]+)$") to "magazines",
            Regex("^/api/v1/content/([^/]+)/home$") to "home",
        )
    }
}
