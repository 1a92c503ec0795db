/*
 * Stand-in for the self-scanning back end (cart price calculation, products, empty crates, orders,
 * trip reporting and the till's farewell status) that the self-scanning SDK and the app call. It keeps a small product catalogue, prices
 * the carts it is sent from it, and stores the orders and reports it receives.
 * The SDK's base URL is pointed at baseUrl(), or at the server's root (the app's mock-server setting);
 * reporting is addressed from the host root (/api/...).
 */
package stubserver.handlers

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

object SelfscanHandler : StubHandler {
    private const val API = "/selfscan/api/"
    private const val REPORTING = "/api/v1/reporting/"
    private const val FAREWELL = "/api/v1/event/farewell/"

    /** One product of the catalogue; a promotion lowers the unit price by [promotionSaving]. */
    class Product(
        val itemNr: String,
        val description: String,
        val barcodes: List<String>,
        val unitPrice: BigDecimal,
        val promotionSaving: BigDecimal? = null,
        val promotionText: String? = null,
        val deposit: BigDecimal? = null,
        val minimumAge: Int = 0,
        val secured: Boolean = false,
        val emptyCrate: Boolean = false,
        /** Item numbers offered instead when this one is scanned (e.g. single bottle or six-pack). */
        val choices: List<Pair<String, Int>> = emptyList(),
    )

    val products: List<Product> = listOf(
        Product("10001", "Milk 1 l", listOf("4000000000011"), BigDecimal("1.19")),
        Product("10002", "Cola 1.5 l", listOf("4000000000028"), BigDecimal("1.49"), deposit = BigDecimal("0.25")),
        Product("10003", "Butter 250 g", listOf("4000000000035"), BigDecimal("2.29"), BigDecimal("0.50"), "Weekly offer"),
        Product("10004", "Red wine 0.75 l", listOf("4000000000042"), BigDecimal("5.99"), minimumAge = 16),
        Product("10005", "Razor blades", listOf("4000000000059"), BigDecimal("9.99"), secured = true),
        Product("_0000010", "Empty crate", listOf("_0000010"), BigDecimal("-1.50"), emptyCrate = true),
        Product(
            "10006", "Water 1.5 l", listOf("4000000000066"), BigDecimal("0.39"),
            choices = listOf("10006" to 1, "10007" to 6),
        ),
        Product("10007", "Water 6 x 1.5 l", listOf("4000000000073"), BigDecimal("2.19")),
        Product("10008", "Beer 0.5 l", listOf("4000000000080"), BigDecimal("0.89"), deposit = BigDecimal("0.10"), minimumAge = 18),
        Product("9901", "Crate 20 x 0.5 l", listOf("9901"), BigDecimal("-3.00"), emptyCrate = true),
        Product("9941", "Crate 10 x 0.5 l", listOf("9941"), BigDecimal("-2.00"), emptyCrate = true),
    )

    private const val ETAG = "\"catalogue-1\""

    /** Orders received, by id: the last request body sent for each. */
    val orders: MutableMap<String, JsonObject> = java.util.concurrent.ConcurrentHashMap()
    private val orderCounter = AtomicInteger()

    /** The till's outcome of each paid-for order ("PAID" or "RESCAN"), by order id; see [settle]. */
    val tillResults: MutableMap<String, String> = java.util.concurrent.ConcurrentHashMap()

    /** Reports received, oldest first. */
    val reports: MutableList<JsonObject> = CopyOnWriteArrayList()

    /** Cart requests answered, oldest first. */
    val cartRequests: MutableList<JsonObject> = CopyOnWriteArrayList()

    private val json = Json { ignoreUnknownKeys = true }

    /** Starts the server if needed, registers this handler and returns the SDK's base URL. */
    fun install(): String {
        StubServer.start()
        StubServer.register(API, this)
        StubServer.register(REPORTING, this)
        StubServer.register(FAREWELL, this)
        // the SDK's API from the server's root, where the app's mock-server setting points the SDK
        listOf("/v1/pcs/", "/v1/products/", "/v1/crates/", "/v1/sscs/").forEach { StubServer.register(it, this) }
        return baseUrl()
    }

    fun baseUrl(): String = StubServer.baseUrl() + API.trimStart('/')

    fun reset() {
        orders.clear()
        tillResults.clear()
        reports.clear()
        cartRequests.clear()
    }

    override fun handle(request: StubRequest): StubResponse? {
        val path = request.path.removePrefix(API).removePrefix("/").split('/')
        return when {
            request.path.startsWith(REPORTING) -> report(request)
            request.path.startsWith(FAREWELL) && request.method == "GET" -> farewell(request.path.removePrefix(FAREWELL).split('/'))
            path.take(2) == listOf("v1", "pcs") && path.size == 4 && path[3] == "cartPriceCalculation" && request.method == "POST" ->
                calculateCart(request)
            path.take(2) == listOf("v1", "products") && path.size == 5 && request.method == "GET" -> product(path[4])
            path.take(2) == listOf("v1", "products") && path.size == 4 && request.method == "GET" -> download(request)
            path.take(3) == listOf("v1", "crates", "empty") && path.size == 5 && request.method == "GET" -> crates()
            path.take(3) == listOf("v1", "sscs", "orders") && path.size == 5 && request.method == "POST" -> createOrder(request)
            path.take(3) == listOf("v1", "sscs", "orders") && path.size == 6 && request.method == "POST" -> updateOrder(path[5], request)
            else -> null
        }
    }

    private fun error(code: Int, type: String, itemNr: String? = null, barcode: String? = null) = StubResponse(
        code,
        buildJsonObject {
            put("errors", buildJsonArray {
                add(buildJsonObject {
                    put("type", type)
                    put("details", buildJsonObject {
                        itemNr?.let { put("itemNr", it) }
                        barcode?.let { put("barcode", it) }
                    })
                })
            })
        }.toString(),
    )

    private fun parse(body: String): JsonObject? = runCatching { json.parseToJsonElement(body).jsonObject }.getOrNull()

    private fun byBarcode(barcode: String) = products.firstOrNull { barcode in it.barcodes || it.itemNr == barcode }

    private fun money(value: BigDecimal) = JsonPrimitive(value.setScale(2))

    /**
     * Prices the sent lines: lines of one barcode are grouped into one, in the order they first
     * appear (newest first when resort is asked); an unknown barcode rejects the whole cart.
     */
    private fun calculateCart(request: StubRequest): StubResponse {
        val body = parse(request.body) ?: return error(400, "INVALID_REQUEST")
        val items = (body["items"] as? JsonArray) ?: return error(400, "INVALID_REQUEST")
        cartRequests += body
        val quantities = LinkedHashMap<String, Int>()
        for (element in items) {
            val item = element.jsonObject
            val barcode = item["barcode"]?.jsonPrimitive?.content ?: return error(400, "INVALID_REQUEST")
            val quantity = item["quantity"]?.jsonPrimitive?.intOrNull ?: return error(400, "INVALID_REQUEST")
            if (quantity <= 0) return error(400, "INVALID_REQUEST")
            byBarcode(barcode) ?: return error(400, "PRODUCT_NOT_FOUND", barcode = barcode)
            quantities[barcode] = (quantities[barcode] ?: 0) + quantity
        }
        val resort = body["resort"]?.jsonPrimitive?.booleanOrNull ?: false
        val lines = quantities.entries.toList().let { if (resort) it.reversed() else it }
        var total = BigDecimal.ZERO
        var savings = BigDecimal.ZERO
        val responseItems = buildJsonArray {
            for ((barcode, quantity) in lines) {
                val product = byBarcode(barcode)!!
                val count = BigDecimal(quantity)
                val oldTotal = product.unitPrice * count
                val saving = (product.promotionSaving ?: BigDecimal.ZERO) * count
                val lineTotal = oldTotal - saving
                val depositTotal = product.deposit?.times(count)
                total += lineTotal + (depositTotal ?: BigDecimal.ZERO)
                savings += saving
                add(buildJsonObject {
                    put("itemNr", product.itemNr)
                    put("barcode", barcode)
                    put("unitPrice", money(product.unitPrice))
                    put("quantity", quantity)
                    put("totalPrice", money(lineTotal))
                    put("bffPromotions", buildJsonArray {
                        if (product.promotionSaving != null) add(buildJsonObject {
                            put("type", "KDN")
                            put("color", "RED")
                            put("description", product.promotionText ?: "")
                            put("newTotalPrice", money(lineTotal))
                            put("newUnitPrice", money(product.unitPrice - product.promotionSaving))
                            put("oldTotalPrice", money(oldTotal))
                            put("savings", money(saving))
                        })
                    })
                    if (product.deposit != null) put("deposit", buildJsonObject {
                        put("itemNr", "D" + product.itemNr)
                        put("totalPrice", money(depositTotal!!))
                        put("unitPrice", money(product.deposit))
                        put("vatAmount", money(BigDecimal.ZERO))
                    })
                })
            }
        }
        val response = buildJsonObject {
            put("items", responseItems)
            put("total", money(total))
            put("totals", buildJsonArray {
                add(buildJsonObject {
                    put("type", "CUSTOMER_SAVINGS")
                    put("savings", money(savings))
                    put("total", money(total))
                })
            })
        }
        return StubResponse(200, response.toString())
    }

    private fun productJson(product: Product): JsonObject = buildJsonObject {
        put("itemNr", product.itemNr)
        put("description", product.description)
        put("scanCodes", buildJsonArray {
            product.barcodes.forEach { code -> add(buildJsonObject { put("description", product.description); put("scanCode", code) }) }
        })
        put("ageRestriction", buildJsonObject { put("minimumAge", product.minimumAge) })
        put("security", if (product.secured) JsonPrimitive("SECURED") else JsonNull)
        if (product.emptyCrate) put("productGroup", buildJsonObject { put("code", "empty-crates") })
        put("choices", choicesJson(product))
    }

    private fun choicesJson(product: Product) = JsonArray(product.choices.map { (itemNr, content) ->
        buildJsonObject {
            put("content", content)
            put("itemNr", itemNr)
            put("multipack", content > 1)
            put("quantity", 1)
        }
    })

    private fun product(itemNr: String): StubResponse {
        val product = products.firstOrNull { it.itemNr == itemNr } ?: return error(404, "PRODUCT_NOT_FOUND", itemNr = itemNr)
        return StubResponse(200, productJson(product).toString())
    }

    /**
     * The whole catalogue in its reduced form; 304 when the client sends this version's tag (the
     * stub server sends no response headers yet, so clients don't learn the tag from it).
     */
    private fun download(request: StubRequest): StubResponse {
        if (request.header("If-None-Match") == ETAG) return StubResponse(304)
        val body = buildJsonArray {
            products.forEach { product ->
                add(buildJsonObject {
                    put("description", product.description)
                    put("itemNr", product.itemNr)
                    put("minimumAge", product.minimumAge)
                    put("scanCodes", JsonArray(product.barcodes.map { JsonPrimitive(it) }))
                    put("security", if (product.secured) JsonPrimitive("SECURED") else JsonNull)
                    put("isEmptyCrate", product.emptyCrate)
                    put("choices", choicesJson(product))
                })
            }
        }
        return StubResponse(200, body.toString())
    }

    private fun crates(): StubResponse = StubResponse(
        200,
        JsonArray(products.filter { it.emptyCrate }.map { product ->
            buildJsonObject { put("description", product.description); put("itemNr", product.itemNr) }
        }).toString(),
    )

    /** An order needs scan data with at least one known item; its id is handed back. */
    private fun validOrder(body: JsonObject?): Boolean {
        val scanData = body?.get("scanData") as? JsonObject ?: return false
        val items = scanData["items"] as? JsonArray ?: return false
        return items.isNotEmpty() && items.all { element ->
            element.jsonObject["barcode"]?.jsonPrimitive?.content?.let(::byBarcode) != null
        }
    }

    private fun createOrder(request: StubRequest): StubResponse {
        val body = parse(request.body)
        if (!validOrder(body)) return error(400, "INVALID_ORDER")
        val id = "ORDER-" + orderCounter.incrementAndGet()
        orders[id] = body!!
        return StubResponse(200, buildJsonObject { put("id", id) }.toString())
    }

    private fun updateOrder(orderId: String, request: StubRequest): StubResponse {
        if (orderId !in orders) return error(404, "ORDER_NOT_FOUND")
        val body = parse(request.body)
        if (!validOrder(body)) return error(400, "INVALID_ORDER")
        orders[orderId] = body!!
        return StubResponse(200, buildJsonObject { put("id", orderId) }.toString())
    }

    private fun report(request: StubRequest): StubResponse {
        if (request.method != "POST") return error(405, "METHOD_NOT_ALLOWED")
        val body = parse(request.body) ?: return error(400, "INVALID_REPORT")
        val type = body["type"]?.jsonPrimitive?.content
        if (type !in setOf("TRIP_START", "PAYMENT_SUCCESSFUL") || body["tripId"] !is JsonPrimitive) return error(400, "INVALID_REPORT")
        reports += body
        return StubResponse(204)
    }

    /** The till scanned the order's code and finished it with [result] ("PAID" or "RESCAN"). */
    fun settle(orderId: String, result: String) {
        require(orderId in orders) { "no order $orderId" }
        tillResults[orderId] = result
    }

    /** The order's state at the till, for the app's farewell polling: OPEN until the till settles it. */
    private fun farewell(path: List<String>): StubResponse {
        if (path.size != 3) return error(404, "ORDER_NOT_FOUND")
        val orderId = path[2]
        if (orderId !in orders) return error(404, "ORDER_NOT_FOUND")
        return StubResponse(200, buildJsonObject { put("result", tillResults[orderId] ?: "OPEN") }.toString())
    }
}
