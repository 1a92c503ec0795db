/*
 * Stand-in for the data back end that part network calls (KlDataApi, StoreApi): the stores of each
 * country, a single store, the country configuration, the offers of a store (its loyalty offers: those
 * with a loyalty price), products by EAN (the business data API), the check of the app version and
 * the push registration of devices (user API).
 * It keeps the stores, countries, offers, products and devices it is given or sent and the version
 * bounds it is set to. The data API's calls must carry Basic authorization (the app's credential,
 * Base64, as DataBasicAuthentication sends it; else 401). A push registration must carry the
 * signed-in customer's Bearer access token: its subject must be the customer the body registers
 * (cidaas_id) and it must not have expired (else 401).
 */
package stubserver.handlers

import com.google.gson.Gson
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import stubserver.bearerClaims
import java.util.concurrent.ConcurrentHashMap

class NetworkHandler : StubHandler {

    private val gson = Gson()

    /** Stores by store id, each as the JSON object the API returns (field names as StoreEntity's). */
    val stores = ConcurrentHashMap<String, Map<String, Any?>>()

    /** The country configuration by country code, each as the JSON object the config API lists. */
    val countries = ConcurrentHashMap<String, Map<String, Any?>>()

    /** Products by "country/ean", each as the JSON object the EAN lookup answers. */
    val products = ConcurrentHashMap<String, Map<String, Any?>>()

    /** Offers by store id: cycle type, category name and the offer's JSON object. */
    val offers = ConcurrentHashMap<String, MutableList<Triple<String, String, Map<String, Any?>>>>()

    /** Devices registered for push, by device token: the registration body as sent. */
    val devices = ConcurrentHashMap<String, Map<String, Any?>>()

    /** Versions below [minimumVersion] must update (403); below [latestVersion] get a hint (202). */
    @Volatile var minimumVersion = "1.0.0"
    @Volatile var latestVersion = "1.0.0"

    fun register(): NetworkHandler = apply {
        StubServer.register("/api/", this)
        StubServer.register("/data/api/", this)
        StubServer.register("/user/push/", this)
    }

    fun putStore(storeId: String, fields: Map<String, Any?>) {
        stores[storeId] = fields + (STORE_ID to storeId)
    }

    fun putCountry(country: String, fields: Map<String, Any?>) {
        countries[country] = fields + ("country" to country)
    }

    fun putProduct(country: String, ean: String, fields: Map<String, Any?>) {
        products["$country/$ean"] = fields + ("ean" to ean)
    }

    fun putOffer(storeId: String, cycleType: String, category: String, fields: Map<String, Any?>) {
        offers.getOrPut(storeId) { java.util.concurrent.CopyOnWriteArrayList() } += Triple(cycleType, category, fields)
    }

    // home-xtra: an offer cycle's own fields (its dates: dateFrom, dateTo, yyyy-MM-dd), by "storeId/cycle type";
    // the offers response gives them to the cycle
    val cycles = ConcurrentHashMap<String, Map<String, Any?>>()

    fun putCycle(storeId: String, cycleType: String, fields: Map<String, Any?>) {
        cycles["$storeId/$cycleType"] = fields
    }

    // lists: an offer category's own fields (main, colorCode), by "storeId/cycle type/name"; the offers response gives
    // them to the category (the shopping list sorts its items by the main categories, in their colours)
    val categories = ConcurrentHashMap<String, Map<String, Any?>>()

    fun putCategory(storeId: String, cycleType: String, name: String, fields: Map<String, Any?>) {
        categories["$storeId/$cycleType/$name"] = fields
    }

    override fun handle(request: StubRequest): StubResponse? {
        val path = request.path.removePrefix("/data")
        if (path == "/user/push/v1/device") return registerDevice(request)
        val route = ROUTES.firstOrNull { it.first.matches(path) } ?: return null
        if (request.method != "GET") return StubResponse(405, """{"error":"GET only"}""")
        val basic = request.header("Authorization")?.takeIf { it.startsWith("Basic ") }?.removePrefix("Basic ")
        if (basic.isNullOrBlank() || runCatching { java.util.Base64.getDecoder().decode(basic) }.isFailure) {
            return StubResponse(401, """{"error":"basic authorization missing"}""")
        }
        val arg = route.first.find(path)!!.groupValues.getOrNull(1).orEmpty()
        return when (route.second) {
            "stores" -> StubResponse(200, gson.toJson(stores.values.sortedBy { it[STORE_ID].toString() }))
            "store" -> stores[arg]?.let { StubResponse(200, gson.toJson(it)) }
                ?: StubResponse(404, """{"error":"unknown store $arg"}""")
            "version" -> version(arg)
            "ean" -> products[arg]?.let { StubResponse(200, gson.toJson(it)) }
                ?: StubResponse(404, """{"error":"unknown ean $arg"}""")
            "offers" -> StubResponse(200, gson.toJson(offersOf(arg)))
            "config" -> StubResponse(200, gson.toJson(mapOf("countries" to countries.values.sortedBy { it["country"].toString() })))
            else -> null
        }
    }

    /**
     * The offers response: one cycle a cycle type, its categories with their offers; the loyalty (club) offers are the
     * store's offers that carry a loyalty price (`loyaltyFormattedPrice`).
     */
    private fun offersOf(storeId: String): Map<String, Any?> {
        val cycles = offers[storeId].orEmpty().groupBy { it.first }.map { (type, inCycle) ->
            cycles["$storeId/$type"].orEmpty() + mapOf("type" to type, "categories" to inCycle.groupBy { it.second }.map { (name, inCategory) ->
                // the category's id: its cycle type and name (the offers tab's chips and the home's category tiles find it by it)
                categories["$storeId/$type/$name"].orEmpty() + mapOf("offerCategoryId" to "$type-$name", "name" to name,
                    "displayName" to name, "iconCode" to "e900", "offers" to inCategory.map { dated(storeId, it) })
            }) // home-xtra: with the cycle's own fields
        }
        val loyalty = offers[storeId].orEmpty().map { dated(storeId, it) }.filter { it["loyaltyFormattedPrice"] != null }
        return mapOf("storeId" to storeId, "cycles" to cycles, "loyalty" to mapOf("offers" to loyalty,
            // the app reads both disclaimers as texts (empty: the stub keeps none)
            "disclaimerDetail" to "", "disclaimerList" to ""))
    }

    /** An offer's fields with its cycle's validity dates (dateFrom, dateTo) where it gives none of its own. */
    private fun dated(storeId: String, offer: Triple<String, String, Map<String, Any?>>): Map<String, Any?> =
        cycles["$storeId/${offer.first}"].orEmpty().filterKeys { it == "dateFrom" || it == "dateTo" } + offer.third

    /** Push registration: POST with the customer's bearer token and a device token; answers 201. */
    private fun registerDevice(request: StubRequest): StubResponse {
        if (request.method != "POST") return StubResponse(405, """{"error":"POST only"}""")
        @Suppress("UNCHECKED_CAST")
        val body = runCatching { gson.fromJson(request.body, Map::class.java) as Map<String, Any?> }.getOrNull()
        val claims = request.bearerClaims()
        if (claims == null) {
            return StubResponse(401, """{"error":"bearer token missing or expired"}""")
        }
        if (body == null || claims["sub"] != body["cidaas_id"]) {
            return StubResponse(401, """{"error":"token is not the registered customer's"}""")
        }
        val deviceToken = body["device_token"] as? String
            ?: return StubResponse(400, """{"error":"device_token missing"}""")
        devices[deviceToken] = body
        return StubResponse(201, "")
    }

    private fun version(version: String): StubResponse {
        val parts = parse(version) ?: return StubResponse(400, """{"error":"not a version: $version"}""")
        return when {
            compare(parts, parse(minimumVersion)!!) < 0 -> StubResponse(403, """{"update":"force"}""")
            compare(parts, parse(latestVersion)!!) < 0 -> StubResponse(202, """{"update":"hint"}""")
            else -> StubResponse(200, """{"update":"none"}""")
        }
    }

    private fun parse(version: String): List<Int>? =
        version.split('.').map { it.toIntOrNull() ?: return null }

    private fun compare(a: List<Int>, b: List<Int>): Int {
        for (i in 0 until maxOf(a.size, b.size)) {
            val d = a.getOrElse(i) { 0 }.compareTo(b.getOrElse(i) { 0 })
            if (d != 0) return d
        }
        return 0
    }

    companion object {
        const val STORE_ID = "storeId"
        private val ROUTES = listOf(
            Regex("^/api/v[34]/stores/?$") to "stores",
            Regex("^/api/v4/store/([^/]+)$") to "store",
            Regex("^/api/v1/versions/android/([^/]+)$") to "version",
            Regex("^/api/v1/config$") to "config",
            Regex("^/api/v7/offers/([^/]+)$") to "offers",
            Regex("^/api/v1/ean/([^/]+/[^/]+)$") to "ean",
        )
    }
}
