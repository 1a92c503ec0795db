/*
 * Stand-in for the marketplace back end that part mp-core's MarketplaceApi calls: the session
 * (anonymous, or logged in with the app's access token), the customer's cart (read, offers added),
 * the sellers of its offers, the signed-in customer's account and the search suggestions (offers whose
 * product names hold the term; the terms asked for most are the trending ones), and the marketplace site's search
 * results page (the offers whose names hold the term, filtered by seller and highest price, sorted by name or price). It keeps the offers it is
 * given (putOffer), a cart per session, the accounts it is given (by access token or user), how often each term
 * was searched, and answers from them:
 * a new session comes as the Set-Cookie ALTSESSID (the id also in the body), a login of a customer who has a
 * logged-in session answers that session; the session of a request is its Cookie's ALTSESSID, else its Authorization
 * header; the customer's orders page; the user profiles the marketplace consent reads and writes (block consent (mp));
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
import stubserver.bearerClaims
import stubserver.jwtClaims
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

    /** Refund balance and membership of each customer, by the access token the app signed in with or by its user (the token's sub). */
    val accounts = ConcurrentHashMap<String, Pair<Float, Boolean>>()

    /** How often each search term was asked for suggestions. */
    val searchCounts = ConcurrentHashMap<String, AtomicInteger>()

    /** Sessions handed out, with the access token of a logged-in one (null: anonymous; a ConcurrentHashMap holds no null). */
    val sessions: MutableMap<String, String?> = java.util.Collections.synchronizedMap(HashMap())

    fun register(): MarketplaceHandler = apply {
        (listOf("/auth/", "/carts/", "/sellers/", "/accounts/", "/search/") + searchCountries.map { "/$it/s/" })
            .forEach { StubServer.register(it, this) }
        registerCartRoutes()
        registerProductRoutes()
        registerConsentRoutes()
    }

    fun putOffer(offer: Offer, sellerName: String, sellerCountry: String = "DE") {
        offers[offer.id] = offer
        sellers[offer.sellerId] = sellerName to sellerCountry
    }

    override fun handle(request: StubRequest): StubResponse? {
        val path = request.path
        return when {
            request.method == "GET" && path == "/auth/session" -> keptSession(request) ?: newSession(null)
            request.method == "POST" && path == "/auth/login" -> {
                val token = readJson(request.body)?.get("access_token")?.takeIf { it.isJsonPrimitive }?.asString
                    ?: return StubResponse(400, """{"error":"access_token missing"}""")
                if (token.isBlank()) StubResponse(401, """{"error":"not logged in"}""") else keptLogin(token) ?: newSession(token)
            }
            path.startsWith("/sellers/") && request.method == "GET" -> seller(path.removePrefix("/sellers/"))
            path == "/carts/self" && request.method == "GET" ->
                session(request)?.let { StubResponse(200, cartJson(it)) } ?: unauthorized()
            path == "/carts/self/offers" && request.method == "POST" -> addToCart(request)
            path == "/accounts/self" && request.method == "GET" -> account(request)
            else -> search(request) ?: cartCheckoutWishlist(request) ?: productDetail(request) ?: consent(request)
        }
    }

    private fun newSession(token: String?): StubResponse {
        val id = "mp-session-${nextSession.getAndIncrement()}"
        sessions[id] = token
        return StubResponse(200, """{"session_id":"$id"}""", headers = mapOf("Set-Cookie" to "ALTSESSID=$id; Path=/; HttpOnly"))
    }

    /**
     * A login of a customer who has a logged-in session (the same user: the token's sub) answers that session, and so
     * keeps its cart and orders (the app logs in again with each refreshed token).
     */
    private fun keptLogin(token: String): StubResponse? {
        val sub = jwtClaims(token)?.get("sub") ?: return null
        val id = synchronized(sessions) {
            sessions.entries.firstOrNull { (_, kept) -> kept != null && jwtClaims(kept)?.get("sub") == sub }?.key
        } ?: return null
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
        val (refund, member) = accounts[token] ?: (jwtClaims(token)?.get("sub") as? String)?.let { accounts[it] } ?: (0f to false)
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

    // cart, checkout, wishlist (mp-cart)
    // The marketplace's web pages the app's web views open (under the web base URL, which the app points at this
    // server: /<country>/checkout/cart, /<country>/checkout, /<country>/checkout/confirmation/<order>), rendered from
    // the session's cart and orders, and the API those pages and the app call: an anonymous session refreshed with its
    // cookie kept (with its cart), an offer's amount in the cart changed
    // or the offer removed, an order placed (the session's cart becomes the order and is emptied; only a logged-in
    // session may order), the customer's orders.

    /** A refresh of a live anonymous session (its cookie on the request) keeps it, and so its cart. */
    private fun keptSession(request: StubRequest): StubResponse? {
        val id = session(request)?.takeIf { sessions.containsKey(it) && sessions[it] == null } ?: return null
        return StubResponse(200, """{"session_id":"$id"}""", headers = mapOf("Set-Cookie" to "ALTSESSID=$id; Path=/; HttpOnly"))
    }

    /** Orders placed by each customer (the access token of the logged-in session), newest last. */
    val orders = ConcurrentHashMap<String, MutableList<Pair<String, Map<String, Int>>>>()
    private val nextOrder = AtomicInteger(1)

    private fun registerCartRoutes() {
        listOf("/orders", "/checkout/").forEach { StubServer.register(it, this) }
        WEB_COUNTRIES.forEach { StubServer.register("/$it/checkout", this); StubServer.register("/$it/account/orders", this) }
    }

    private fun cartCheckoutWishlist(request: StubRequest): StubResponse? {
        val path = request.path
        val web = Regex("^/([a-z]{2})/checkout(/cart|/confirmation/([^/]+))?/?$").find(path)
        return when {
            web != null && request.method == "GET" -> when {
                web.groupValues[2] == "/cart" -> session(request)?.let { page("Cart", cartHtml(it)) } ?: unauthorized()
                web.groupValues[3].isNotEmpty() -> confirmationPage(request, web.groupValues[3])
                else -> checkoutPage(request)
            }
            path.startsWith("/carts/self/offers/") && request.method == "PATCH" -> changeAmount(request)
            path.startsWith("/carts/self/offers/") && request.method == "DELETE" -> removeFromCart(request)
            path == "/checkout/orders" && request.method == "POST" -> placeOrder(request)
            path == "/orders" && request.method == "GET" -> orderHistory(request)
            Regex("^/[a-z]{2}/account/orders/?$").matches(path) && request.method == "GET" -> ordersPage(request)
            else -> null
        }
    }

    /** The session's cart, or 404 when the offer is not in it. */
    private fun cartWith(request: StubRequest, offerId: String): Pair<String, MutableMap<String, Int>>? {
        val session = session(request) ?: return null
        val cart = carts[session] ?: return null
        return if (cart.containsKey(offerId)) session to cart else null
    }

    private fun changeAmount(request: StubRequest): StubResponse {
        session(request) ?: return unauthorized()
        val offerId = request.path.removePrefix("/carts/self/offers/")
        val amount = readJson(request.body)?.get("amount")?.takeIf { it.isJsonPrimitive }?.asInt
            ?: return StubResponse(400, """{"error":"amount missing"}""")
        if (amount <= 0) return StubResponse(400, """{"error":"amount must be positive"}""")
        val (session, cart) = cartWith(request, offerId) ?: return StubResponse(404, """{"error":"offer not in the cart"}""")
        cart[offerId] = amount
        return StubResponse(200, cartJson(session))
    }

    private fun removeFromCart(request: StubRequest): StubResponse {
        session(request) ?: return unauthorized()
        val offerId = request.path.removePrefix("/carts/self/offers/")
        val (session, cart) = cartWith(request, offerId) ?: return StubResponse(404, """{"error":"offer not in the cart"}""")
        cart.remove(offerId)
        return StubResponse(200, cartJson(session))
    }

    /** The customer of a logged-in session (its access token); an anonymous session has none. */
    private fun customer(request: StubRequest): String? = session(request)?.let { sessions[it] }

    /** The session's cart becomes an order of its customer and is emptied; what the confirmation page hands the app. */
    private fun placeOrder(request: StubRequest): StubResponse {
        val session = session(request) ?: return unauthorized()
        val customer = customer(request) ?: return StubResponse(403, """{"error":"log in to order"}""")
        val cart = carts[session].orEmpty().filterKeys { offers.containsKey(it) }
        if (cart.isEmpty()) return StubResponse(409, """{"error":"the cart is empty"}""")
        val id = "order-${nextOrder.getAndIncrement()}"
        orders.getOrPut(customer) { java.util.concurrent.CopyOnWriteArrayList() } += id to cart.toMap()
        carts.remove(session)
        val (merchandise, shipping) = sums(cart)
        return StubResponse(200, gson.toJson(mapOf(
            "id" to id, "currency" to "EUR", "gmv" to merchandise, "shipping_cost" to shipping,
            "confirmation_path" to "checkout/confirmation/$id",
        )))
    }

    /** Merchandise value and shipping (the dearest offer's) of amounts by offer. */
    private fun sums(amounts: Map<String, Int>): Pair<Float, Float> {
        val known = amounts.mapNotNull { (id, amount) -> offers[id]?.let { it to amount } }
        return known.sumOf { (offer, amount) -> (offer.price * amount).toDouble() }.toFloat() to
            (known.maxOfOrNull { it.first.shipping } ?: 0f)
    }

    private fun orderHistory(request: StubRequest): StubResponse {
        val customer = customer(request) ?: return unauthorized()
        val all = orders[customer].orEmpty().reversed().flatMap { it.second.entries }.mapNotNull { (offerId, amount) ->
            offers[offerId]?.let { offerJson(it, amount) }
        }
        val limit = request.query["limit"]?.toIntOrNull() ?: all.size
        return StubResponse(200, gson.toJson(mapOf("orders" to all.take(limit), "total" to all.size)))
    }

    private fun offerJson(offer: Offer, amount: Int): Map<String, Any> {
        val (sellerName, _) = sellers[offer.sellerId] ?: ("" to "")
        return mapOf(
            "offer" to mapOf(
                "amount" to amount, "condition" to "NEW", "id" to offer.id, "price" to price(offer.price),
                "seller" to mapOf("id" to offer.sellerId, "name" to sellerName, "is_direct_seller" to false),
                "shipping" to mapOf("price" to price(offer.shipping), "type" to "PACKAGE"), "status" to "AVAILABLE",
            ),
            "product" to mapOf(
                "id" to offer.productId, "name" to offer.name, "adult_image_content" to false,
                "images" to mapOf("base_url" to "", "bucket" to "", "sizes" to emptyList<String>(), "hashes" to emptyList<String>(), "ext" to "jpg"),
                "rating" to mapOf("average" to 0, "count" to 0),
            ),
        )
    }

    private fun money(amount: Float) = String.format(java.util.Locale.GERMANY, "%.2f €", amount)

    private fun itemsHtml(amounts: Map<String, Int>): String = amounts.mapNotNull { (id, amount) ->
        offers[id]?.let { """<li data-offer-id="${it.id}"><span class="name">${html(it.name)}</span> <span class="amount">$amount</span> × ${money(it.price)} = ${money(it.price * amount)}</li>""" }
    }.joinToString("\n")

    private fun sumsHtml(amounts: Map<String, Int>): String {
        val (merchandise, shipping) = sums(amounts)
        return """<p class="subtotal">${money(merchandise)}</p><p class="shipping">${money(shipping)}</p><p class="total">${money(merchandise + shipping)}</p>"""
    }

    private fun cartHtml(session: String): String {
        val cart = carts[session].orEmpty()
        return if (cart.isEmpty()) """<p class="empty">Your cart is empty</p>"""
        else "<ul class=\"cart\">\n${itemsHtml(cart)}\n</ul>\n${sumsHtml(cart)}"
    }

    private fun checkoutPage(request: StubRequest): StubResponse {
        val session = session(request) ?: return unauthorized()
        if (customer(request) == null) return page("Checkout", """<p class="login">Log in to check out</p>""", 401)
        val cart = carts[session].orEmpty()
        return page("Checkout", "<ul class=\"checkout\">\n${itemsHtml(cart)}\n</ul>\n${sumsHtml(cart)}")
    }

    private fun confirmationPage(request: StubRequest, orderId: String): StubResponse {
        val customer = customer(request) ?: return unauthorized()
        val order = orders[customer].orEmpty().firstOrNull { it.first == orderId }
            ?: return page("Order", """<p class="error">No such order</p>""", 404)
        return page("Order $orderId", "<p class=\"order\">$orderId</p>\n<ul class=\"order\">\n${itemsHtml(order.second)}\n</ul>\n${sumsHtml(order.second)}")
    }

    /** The customer's orders page (the profile's "my orders"): each order, newest first, with its lines and sums. */
    private fun ordersPage(request: StubRequest): StubResponse {
        val customer = customer(request) ?: return page("Orders", """<p class="login">Log in to see your orders</p>""", 401)
        val placed = orders[customer].orEmpty().reversed()
        if (placed.isEmpty()) return page("Orders", """<p class="empty">No orders yet</p>""")
        return page("Orders", placed.joinToString("\n") { (id, amounts) ->
            "<p class=\"order\">$id</p>\n<ul class=\"order\">\n${itemsHtml(amounts)}\n</ul>\n${sumsHtml(amounts)}"
        })
    }

    private fun page(title: String, body: String, code: Int = 200) = StubResponse(
        code, "<!DOCTYPE html>\n<html><head><title>${html(title)}</title></head><body>\n$body\n</body></html>", "text/html",
    )


    private companion object {
        /** The countries whose marketplace web pages this serves (the app's web base URL ends in the home country). */
        val WEB_COUNTRIES = listOf("de", "at")
    }
    // end of cart, checkout, wishlist (mp-cart)

    private fun readJson(body: String): JsonObject? =
        runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()

    private fun unauthorized() = StubResponse(401, """{"error":"no session"}""")

    // product detail (mp-pdp)
    // The product page the app's product detail web view opens (under the web base URL, which the app points at this
    // server: /<country>/product/<product id>/?id_unit=<offer id>): the product's name, the price and seller of the
    // offer asked for (else of its first offer), and its variants, the product's other offers kept here, each with the
    // address of its own page. The page's add to cart is the cart API above (POST /carts/self/offers with the page's
    // session cookie); a product without offers is 404.

    /** The countries whose product pages this server answers (the home store's in the tests). */
    private val pdpCountries = listOf("de")

    private fun registerProductRoutes() {
        pdpCountries.forEach { StubServer.register("/$it/product/", this) }
    }

    private fun productDetail(request: StubRequest): StubResponse? {
        val web = Regex("^/([a-z]{2})/product/([^/]+)/?$").find(request.path) ?: return null
        if (request.method != "GET") return null
        val country = web.groupValues[1]
        val productId = web.groupValues[2]
        val variants = offers.values.filter { it.productId == productId }.sortedBy { it.id }
        if (variants.isEmpty()) return StubResponse(404, "<html><body>no such product</body></html>", "text/html")
        val shown = variants.firstOrNull { it.id == request.query["id_unit"] } ?: variants.first()
        val html = buildString {
            append("<html><head><title>").append(shown.name).append("</title></head><body>")
            append("<h1>").append(shown.name).append("</h1>")
            append("<p class=\"price\">").append(String.format(java.util.Locale.ROOT, "%.2f", shown.price)).append(" EUR</p>")
            append("<p class=\"seller\">").append(sellers[shown.sellerId]?.first.orEmpty()).append("</p>")
            append("<button data-offer=\"").append(shown.id).append("\">add to cart</button><ul class=\"variants\">")
            variants.filter { it.id != shown.id }.forEach {
                append("<li><a href=\"/").append(country).append("/product/").append(productId)
                    .append("/?id_unit=").append(it.id).append("&vid=").append(it.id).append("\">")
                    .append(it.name).append("</a></li>")
            }
            append("</ul></body></html>")
        }
        return StubResponse(200, html, "text/html")
    }

    // consent (mp)
    // The identity provider's user profile as the marketplace reads and writes it (the app's UserInfoApi and CidaasApi,
    // under the identity provider's base URL): the user info of the bearer token's user (names, the custom fields that
    // hold the marketplace terms per country and the closing terms, the groups), and the profile update that sets those fields,
    // only for the token's own user. The app reads the consent from the user info it fetches with each new token, and
    // lets a signed-in user into the marketplace only with both names. Users without a profile here: 404.

    /** A user's profile: the names, the custom fields the profile updates set and the user's groups (their ids). */
    class UserProfile(val givenName: String, val familyName: String, val customFields: MutableMap<String, Any> = ConcurrentHashMap(),
        val groups: List<String> = emptyList())

    /** The user profiles by the identity provider's user id (the token's sub). */
    val users = ConcurrentHashMap<String, UserProfile>()

    private fun registerConsentRoutes() {
        StubServer.register("/users-srv/", this)
    }

    private fun consent(request: StubRequest): StubResponse? {
        if (!request.path.startsWith("/users-srv/")) return null
        val sub = request.bearerClaims()?.get("sub") as? String ?: return unauthorized()
        val user = users[sub] ?: return StubResponse(404, """{"error":"no such user"}""")
        return when {
            request.path == "/users-srv/userinfo" && request.method == "GET" -> StubResponse(200, gson.toJson(mapOf(
                "sub" to sub, "provider" to "self", "given_name" to user.givenName, "family_name" to user.familyName,
                "customFields" to user.customFields.toMap(), "groups" to user.groups.map { mapOf("sub" to sub, "groupId" to it, "roles" to emptyList<String>()) },
            )))
            request.path.startsWith("/users-srv/user/profile/") && request.method == "PUT" -> {
                if (request.path.removePrefix("/users-srv/user/profile/") != sub) return StubResponse(403, """{"error":"not your profile"}""")
                val body = readJson(request.body) ?: return StubResponse(400, """{"error":"unreadable body"}""")
                val fields = (body.get("customFields") ?: body.get("userInfoCustomFields"))?.takeIf { it.isJsonObject }?.asJsonObject
                    ?: return StubResponse(400, """{"error":"customFields missing"}""")
                fields.entrySet().filter { it.value.isJsonPrimitive && it.value.asJsonPrimitive.isBoolean }
                    .forEach { (key, value) -> user.customFields[key] = value.asBoolean }
                StubResponse(200, "{}")
            }
            else -> null
        }
    }
    // end of consent (mp)
}
