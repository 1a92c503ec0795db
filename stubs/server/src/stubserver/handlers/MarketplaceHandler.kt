/*
 * Stand-in for the marketplace back end that part mp-core's MarketplaceApi calls: the session
 * (anonymous, or logged in with the app's access token), the customer's cart (read, offers added),
 * the sellers of its offers, the signed-in customer's account and the search suggestions (offers whose
 * product names hold the term; the terms asked for most are the trending ones), and the marketplace site's search
 * results page (the offers whose names hold the term, filtered by seller and highest price, sorted by name or price). It keeps the offers it is
 * given (putOffer), a cart per session, the accounts it is given (by access token), how often each term
 * was searched, and answers from them:
 * a new session comes as the Set-Cookie ALTSESSID (the id also in the body); the session of a request is its
 * Cookie's ALTSESSID, else its Authorization header;
 * requests without either get 401, unknown offers or sellers 404, bodies it can't read 400.
 */
package stubserver.handlers

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class MarketplaceHandler : StubHandler {

    private val gson = Gson()
    private val nextSession = AtomicInteger(1)

    /** An offer of the catalogue: its product's name, price, shipping price and seller. */
    class Offer(val id: String, val productId: String, val name: String, val price: Float, val shipping: Float, val sellerId: String)

    val offers = ConcurrentHashMap<String, Offer>()

    /** Sellers by id: name and country. */
    val sellers = ConcurrentHashMap<String, Pair<String, String>>()

    /** Amount of each offer in the cart of each session. */
    val carts = ConcurrentHashMap<String, MutableMap<String, Int>>()

    /** Refund balance and membership of each customer, by the access token the app signed in with. */
    val accounts = ConcurrentHashMap<String, Pair<Float, Boolean>>()

    /** How often each search term was asked for suggestions. */
    val searchCounts = ConcurrentHashMap<String, AtomicInteger>()

    /** Sessions handed out, with the access token of a logged-in one (null: anonymous; a ConcurrentHashMap holds no null). */
    val sessions: MutableMap<String, String?> = java.util.Collections.synchronizedMap(HashMap())

    fun register(): MarketplaceHandler = apply {
        (listOf("/auth/", "/carts/", "/sellers/", "/accounts/", "/search/") + searchCountries.map { "/$it/s/" })
            .forEach { StubServer.register(it, this) }
    }

    fun putOffer(offer: Offer, sellerName: String, sellerCountry: String = "DE") {
        offers[offer.id] = offer
        sellers[offer.sellerId] = sellerName to sellerCountry
    }

    override fun handle(request: StubRequest): StubResponse? {
        val path = request.path
        return when {
            request.method == "GET" && path == "/auth/session" -> newSession(null)
            request.method == "POST" && path == "/auth/login" -> {
                val token = readJson(request.body)?.get("access_token")?.takeIf { it.isJsonPrimitive }?.asString
                    ?: return StubResponse(400, """{"error":"access_token missing"}""")
                if (token.isBlank()) StubResponse(401, """{"error":"not logged in"}""") else newSession(token)
            }
            path.startsWith("/sellers/") && request.method == "GET" -> seller(path.removePrefix("/sellers/"))
            path == "/carts/self" && request.method == "GET" ->
                session(request)?.let { StubResponse(200, cartJson(it)) } ?: unauthorized()
            path == "/carts/self/offers" && request.method == "POST" -> addToCart(request)
            path == "/accounts/self" && request.method == "GET" -> account(request)
            else -> search(request)
        }
    }

    private fun newSession(token: String?): StubResponse {
        val id = "mp-session-${nextSession.getAndIncrement()}"
        sessions[id] = token
        return StubResponse(200, """{"session_id":"$id"}""", headers = mapOf("Set-Cookie" to "ALTSESSID=$id; Path=/; HttpOnly"))
    }

    /** The session of the request: its ALTSESSID cookie, else its Authorization header. */
    private fun session(request: StubRequest): String? {
        val cookie = request.header("Cookie").orEmpty().split(';').map { it.trim() }
            .firstOrNull { it.startsWith("ALTSESSID=") }?.substringAfter('=')?.takeIf { it.isNotEmpty() }
        return cookie ?: request.header("Authorization")?.takeIf { it.isNotBlank() }
    }

    private fun addToCart(request: StubRequest): StubResponse {
        val session = session(request) ?: return unauthorized()
        val body = readJson(request.body) ?: return StubResponse(400, """{"error":"unreadable body"}""")
        val offerId = body.get("id")?.asString ?: return StubResponse(400, """{"error":"id missing"}""")
        val amount = body.get("amount")?.asInt ?: 1
        if (amount <= 0) return StubResponse(400, """{"error":"amount must be positive"}""")
        if (!offers.containsKey(offerId)) return StubResponse(404, """{"error":"no such offer"}""")
        carts.getOrPut(session) { ConcurrentHashMap() }.merge(offerId, amount) { old, added -> old + added }
        return StubResponse(200, cartJson(session))
    }

    /** The account of a logged-in session's customer; an anonymous session has none. */
    private fun account(request: StubRequest): StubResponse {
        val token = session(request)?.let { sessions[it] } ?: return unauthorized()
        val (refund, member) = accounts[token] ?: (0f to false)
        return StubResponse(200, gson.toJson(mapOf("saldo" to price(refund), "membershipStatus" to member)))
    }

    // search (mp-search)
    // The search routes: suggestions and trending terms of the API (/search/), and the marketplace site's results
    // page for a term (/{country}/s/?search_value=..., which MarketplaceSearchResultsV2Fragment loads).

    /** The site's country paths of the results page (the app's home store countries). */
    private val searchCountries = listOf("bg", "hr", "cz", "de", "md", "pl", "ro", "sk")

    private fun search(request: StubRequest): StubResponse? = when {
        request.method != "GET" -> null
        request.path == "/search/suggestions" -> suggestions(request)
        request.path == "/search/trend_terms" -> trendingTerms()
        searchCountries.any { request.path == "/$it/s/" } -> resultsPage(request)
        else -> null
    }

    /** Names of the offered products that hold the term (any case), each once, in alphabetical order. */
    private fun suggestions(request: StubRequest): StubResponse {
        val term = request.query["search_term"]?.trim()?.lowercase()
            ?: return StubResponse(400, """{"error":"search_term missing"}""")
        if (term.isNotEmpty()) searchCounts.getOrPut(term) { AtomicInteger() }.incrementAndGet()
        val names = offers.values.map { it.name }.filter { it.lowercase().contains(term) }.distinct().sorted()
        val items = names.map { mapOf("title" to it, "type" to "TERM", "value" to it) }
        return StubResponse(200, gson.toJson(mapOf("suggestions" to items, "total" to items.size)))
    }

    /** The five terms searched most, most searched first (ties alphabetically). */
    private fun trendingTerms(): StubResponse {
        val terms = searchCounts.entries.sortedWith(compareBy({ -it.value.get() }, { it.key })).take(5)
        return StubResponse(200, gson.toJson(mapOf("trendy_search_terms" to terms.map { mapOf("search_term" to it.key) })))
    }

    /**
     * The results page: the offers whose product names hold search_value (any case), narrowed by the filters
     * seller (a seller id) and max_price, in the order sort asks (price_asc, price_desc, name; none: by name).
     * Each result is a link that tells the app its product was tapped (the page's channel to the app,
     * searchWebViewAppCommunicationHandler); the page tells the app its title (the term) when it is shown.
     * The filter and sort links are the same page with the parameter set. Unknown sort or a max_price that is no
     * number: 400.
     */
    private fun resultsPage(request: StubRequest): StubResponse {
        val term = request.query["search_value"]?.trim() ?: return StubResponse(400, "search_value missing", "text/plain")
        val maxPrice = request.query["max_price"]?.let { it.toFloatOrNull() ?: return StubResponse(400, "max_price: no number", "text/plain") }
        val seller = request.query["seller"]?.takeIf { it.isNotEmpty() }
        val order: Comparator<Offer> = when (request.query["sort"].orEmpty()) {
            "", "name" -> compareBy<Offer> { it.name.lowercase() }
            "price_asc" -> compareBy<Offer> { it.price }.thenBy { it.name.lowercase() }
            "price_desc" -> compareByDescending<Offer> { it.price }.thenBy { it.name.lowercase() }
            else -> return StubResponse(400, "unknown sort", "text/plain")
        }
        val matching = offers.values.filter { it.name.lowercase().contains(term.lowercase()) }
        val hits = matching.filter { (seller == null || it.sellerId == seller) && (maxPrice == null || it.price <= maxPrice) }
            .sortedWith(order)
        val params = request.query
        fun link(key: String, value: String?): String {
            val query = (params - key + (if (value == null) emptyMap() else mapOf(key to value)))
            return request.path + "?" + query.entries.joinToString("&") { (k, v) -> "${enc(k)}=${enc(v)}" }
        }
        fun post(message: Map<String, Any>) = html(gson.toJson(gson.toJson(message)))
        val items = hits.joinToString("\n") { offer ->
            val click = mapOf("event" to "product-clicked", "product" to mapOf("id" to offer.productId, "unit" to mapOf("idUnit" to offer.id)))
            "<li><a href=\"#\" onclick=\"app(${post(click)});return false\">${html(offer.name)}</a> " +
                "${"%.2f".format(java.util.Locale.ROOT, offer.price)} EUR (${html(sellers[offer.sellerId]?.first.orEmpty())})</li>"
        }
        val sellerLinks = matching.map { it.sellerId }.distinct().sorted().joinToString(" ") { id ->
            "<a href=\"${html(link("seller", id))}\">${html(sellers[id]?.first ?: id)}</a>"
        } + " <a href=\"${html(link("seller", null))}\">all sellers</a>"
        val sortLinks = listOf("name", "price_asc", "price_desc").joinToString(" ") { "<a href=\"${html(link("sort", it))}\">$it</a>" }
        val viewed = post(mapOf("event" to "page-viewed", "page" to mapOf("title" to term)))
        val page = "<html><head><title>${html(term)}</title><script>function app(m){if(window.searchWebViewAppCommunicationHandler)" +
            "searchWebViewAppCommunicationHandler.postMessage(m)}</script></head><body onload=\"app($viewed)\">" +
            "<h1>${html(term)}</h1><p>${hits.size} results</p><p>Sort: $sortLinks</p><p>Seller: $sellerLinks</p><ul>\n$items\n</ul></body></html>"
        return StubResponse(200, page, "text/html; charset=utf-8")
    }

    private fun enc(value: String) = java.net.URLEncoder.encode(value, "UTF-8")

    private fun html(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
    // end of search (mp-search)

    private fun seller(id: String): StubResponse {
        val (name, country) = sellers[id] ?: return StubResponse(404, """{"error":"no such seller"}""")
        return StubResponse(200, gson.toJson(mapOf("id" to id, "name" to name, "country" to country, "warehouse_country" to country)))
    }

    private fun price(amount: Float) = mapOf("amount" to amount, "currency" to "EUR")

    /** The cart as the API answers it: its offers with product and seller, and the sums. */
    private fun cartJson(session: String): String {
        val items = carts[session].orEmpty().mapNotNull { (offerId, amount) ->
            val offer = offers[offerId] ?: return@mapNotNull null
            val (sellerName, _) = sellers[offer.sellerId] ?: ("" to "")
            mapOf(
                "amount" to amount,
                "id" to "item-$offerId",
                "offer" to mapOf(
                    "amount" to amount, "condition" to "NEW", "id" to offer.id, "price" to price(offer.price),
                    "seller" to mapOf("id" to offer.sellerId, "name" to sellerName, "is_direct_seller" to false),
                    "shipping" to mapOf("price" to price(offer.shipping), "type" to "PACKAGE"), "status" to "AVAILABLE",
                ),
                "product" to mapOf(
                    "id" to offer.productId, "name" to offer.name, "adult_image_content" to false,
                    "images" to mapOf("base_url" to "", "bucket" to "", "sizes" to emptyList<String>(), "hashes" to emptyList<String>(), "ext" to "jpg"),
                ),
            ) to (offer.price * amount to offer.shipping)
        }
        val subTotal = items.sumOf { it.second.first.toDouble() }.toFloat()
        val shipping = items.maxOfOrNull { it.second.second } ?: 0f
        return gson.toJson(
            mapOf(
                "offers" to items.map { it.first },
                "summary" to mapOf(
                    "shipping" to price(shipping), "taxes" to price(subTotal * 19 / 119),
                    "total" to price(subTotal + shipping), "sub_total" to price(subTotal),
                ),
            )
        )
    }

    private fun readJson(body: String): JsonObject? =
        runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()

    private fun unauthorized() = StubResponse(401, """{"error":"no session"}""")
}
