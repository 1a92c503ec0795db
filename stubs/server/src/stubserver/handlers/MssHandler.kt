/*
 * Stand-in for the app's own self-scanning back end (the basket service the mss screens call:
 * start, add, change quantity, remove, read and finish a basket). It keeps the baskets it starts,
 * prices them from the self-scanning catalogue (SelfscanHandler.products), gives each item its notes (minimum age,
 * security tag), asks which pack a product sold in packs is taken in, and answers each call from the basket's state.
 * It also answers the item catalogue's crates (the catalogue's empty crates) and tells the basket to remind of a crate
 * while it holds a crate-eligible item (minimum age over 17 and a deposit) and no crate. The app's
 * CoreConfig.selfScanningBaseUrl is pointed at baseUrl().
 */
package stubserver.handlers

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import java.math.BigDecimal
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

object MssHandler : StubHandler {
    private const val API = "/mss/"
    private const val BASKET = "myscan/v2/Basket/"
    private const val CATALOG_ITEMS = "itemcatalog/v1/ItemCatalog/CatalogItems"

    class Line(val id: String, val barcode: String, val product: SelfscanHandler.Product, var quantity: Int)

    class Basket(val id: String, val customerId: String, val storeId: String) {
        val lines: MutableList<Line> = mutableListOf()
        var state: String = "Started"
        var transferredBasketId: String? = null
    }

    /** Baskets started, by id. */
    val baskets: MutableMap<String, Basket> = ConcurrentHashMap()
    private val basketCounter = AtomicInteger()
    private val lineCounter = AtomicInteger()
    private val json = Json { ignoreUnknownKeys = true }

    /** Starts the server if needed, registers this handler and returns the app's self-scanning base URL. */
    fun install(): String {
        StubServer.start()
        StubServer.register(API, this)
        return baseUrl()
    }

    fun baseUrl(): String = StubServer.baseUrl() + API.trimStart('/')

    fun reset() {
        baskets.clear()
    }

    override fun handle(request: StubRequest): StubResponse? {
        if (request.method != "POST") return null
        val path = request.path.removePrefix(API)
        val operation = path.takeIf { it.startsWith(BASKET) || it == CATALOG_ITEMS }?.removePrefix(BASKET) ?: return null
        val body = runCatching { json.parseToJsonElement(request.body).jsonObject }.getOrNull()
            ?: return error(400, "InvalidRequest")
        if (operation == CATALOG_ITEMS) return catalogItems(body)
        if (operation == "Start") return start(body)
        val basket = body.string("basketId")?.let { baskets[it] } ?: return error(404, "BasketNotFound")
        return when (operation) {
            "GetBasket" -> ok(basket)
            "Add" -> add(basket, body)
            "UpdateQuantity" -> updateQuantity(basket, body)
            "Remove" -> remove(basket, body)
            "Finish" -> finish(basket, body)
            else -> null
        }
    }

    private fun JsonObject.string(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

    private fun error(code: Int, resultMessage: String, itemMessage: String? = null) = StubResponse(
        code,
        buildJsonObject {
            put("resultMessage", resultMessage)
            itemMessage?.let { put("itemMessage", it) }
        }.toString(),
    )

    private fun start(body: JsonObject): StubResponse {
        val customerId = body.string("customerId").orEmpty()
        val storeId = body.string("storeId").orEmpty()
        if (customerId.isEmpty() || storeId.isEmpty()) return error(400, "InvalidRequest")
        val basket = Basket("B-${basketCounter.incrementAndGet()}", customerId, body.string("language").orEmpty() + storeId)
        baskets[basket.id] = basket
        return ok(basket)
    }

    private fun add(basket: Basket, body: JsonObject): StubResponse {
        if (basket.state == "Finished") return error(422, "BasketFinished")
        val scanned = body.string("barcode").orEmpty()
        val scannedProduct = SelfscanHandler.products.firstOrNull { scanned in it.barcodes }
            ?: return error(422, "UnknownItem", "The barcode $scanned is not known")
        // a product sold in packs (its catalogue's choices): the request names the pack, else the back end asks for one
        val product = if (scannedProduct.choices.isEmpty()) scannedProduct else {
            val capacity = (body["packaging"] as? JsonObject)?.get("capacity")?.jsonPrimitive?.intOrNull
                ?: return packagingRequired(scannedProduct)
            val itemNr = scannedProduct.choices.firstOrNull { it.second == capacity }?.first
                ?: return error(422, "PackagingNotAvailable")
            SelfscanHandler.products.first { it.itemNr == itemNr }
        }
        val barcode = if (product === scannedProduct) scanned else product.barcodes.first()
        val quantity = body["quantity"]?.jsonPrimitive?.intOrNull ?: 1
        val line = basket.lines.firstOrNull { it.barcode == barcode }?.also { it.quantity += quantity }
            ?: Line("I-${lineCounter.incrementAndGet()}", barcode, product, quantity).also { basket.lines += it }
        basket.state = "Shopping"
        return ok(basket, line)
    }

    /** The packs [product] is sold in: a single one ("None") and the multipacks, each with its capacity and code. */
    private fun packagingRequired(product: SelfscanHandler.Product) = StubResponse(
        422,
        buildJsonObject {
            put("resultMessage", "PackagingRequired")
            put("availablePackagings", buildJsonArray {
                product.choices.forEach { (itemNr, capacity) ->
                    add(buildJsonObject {
                        put("type", if (capacity == 1) "None" else "Multipack")
                        put("capacity", capacity)
                        put("barcode", SelfscanHandler.products.first { it.itemNr == itemNr }.barcodes.first())
                        put("packagingId", itemNr)
                    })
                }
            })
        }.toString(),
    )

    private fun updateQuantity(basket: Basket, body: JsonObject): StubResponse {
        val line = basket.lines.firstOrNull { it.id == body.string("viewItemId") } ?: return error(422, "ItemNotFound")
        val quantity = body["quantity"]?.jsonPrimitive?.intOrNull ?: return error(400, "InvalidRequest")
        if (quantity < 1) return error(400, "InvalidQuantity")
        line.quantity = quantity
        return ok(basket)
    }

    private fun remove(basket: Basket, body: JsonObject): StubResponse {
        // a basket handed to the till keeps its items
        if (basket.state == "Finished") return error(422, "RemovalNotAllowed")
        val line = basket.lines.firstOrNull { it.id == body.string("viewItemId") && it.barcode == body.string("barcode") }
            ?: return error(422, "ItemNotFound")
        basket.lines -= line
        return ok(basket)
    }

    /**
     * Hands the basket to the checkout whose end-of-trip code was scanned; secured or age-checked items ask for a rescan.
     * The checkout code: the till's code, then the customer's card and the basket (`card;basket`, as the app's
     * MSSCheckoutQRHelper reads it).
     */
    private fun finish(basket: Basket, body: JsonObject): StubResponse {
        val eotBarcode = body.string("eotBarcode").orEmpty()
        if (eotBarcode.isEmpty()) return error(400, "InvalidRequest")
        if (basket.lines.isEmpty()) return error(422, "BasketEmpty")
        basket.state = "Finished"
        basket.transferredBasketId = "$eotBarcode:${basket.customerId};${basket.id}"
        return StubResponse(
            200,
            buildJsonObject {
                put("basketId", basket.id)
                put("transferredBasketId", basket.transferredBasketId)
                put("basketState", basket.state)
                put("rescanMessage", basket.lines.any { it.product.secured || it.product.minimumAge > 0 })
            }.toString(),
        )
    }

    /** One page ([paging] items, page [page] from 0) of the catalogue's items of a category: "Crates" are its empty crates. */
    private fun catalogItems(body: JsonObject): StubResponse {
        val paging = body["paging"]?.jsonPrimitive?.intOrNull ?: return error(400, "InvalidRequest")
        val page = body["page"]?.jsonPrimitive?.intOrNull ?: 0
        val items = SelfscanHandler.products.filter { body.string("category") == "Crates" && it.emptyCrate }
        return StubResponse(
            200,
            buildJsonObject {
                put("CatalogItems", buildJsonArray {
                    items.drop(page * paging).take(paging).forEach { product ->
                        add(buildJsonObject {
                            put("Barcode", product.barcodes.first())
                            put("Descriptions", buildJsonArray {
                                add(buildJsonObject { put("Type", "Short"); put("Description", product.description) })
                            })
                        })
                    }
                })
            }.toString(),
        )
    }

    private fun money(value: BigDecimal) = JsonPrimitive(value.setScale(2).toDouble())

    private fun itemView(line: Line) = buildJsonObject {
        val quantity = BigDecimal(line.quantity)
        val gross = line.product.unitPrice * quantity
        val discount = (line.product.promotionSaving ?: BigDecimal.ZERO) * quantity
        put("id", line.id)
        put("barcode", line.barcode)
        put("shortDescription", line.product.description)
        put("quantity", line.quantity)
        put("price", buildJsonObject {
            put("grossPrice", money(gross))
            put("itemDiscount", money(discount))
            put("netPrice", money(gross - discount))
            put("deposit", money((line.product.deposit ?: BigDecimal.ZERO) * quantity))
        })
        // the product's notes as the basket row reads them: its minimum age, and the anti-theft message of a secured one
        if (line.product.minimumAge > 0) put("attributes", buildJsonObject { put("ageRequired", line.product.minimumAge) })
        if (line.product.secured) put("messages", buildJsonObject { put("additionalProp1", buildJsonObject { put("number", 4) }) })
        put("activatedPromotions", buildJsonArray {
            line.product.promotionText?.let { text ->
                add(buildJsonObject {
                    put("shortDescription", text)
                    put("discount", money(discount))
                })
            }
        })
    }

    private fun ok(basket: Basket, added: Line? = null): StubResponse {
        var gross = BigDecimal.ZERO
        var discount = BigDecimal.ZERO
        var deposit = BigDecimal.ZERO
        for (line in basket.lines) {
            val quantity = BigDecimal(line.quantity)
            gross += line.product.unitPrice * quantity
            discount += (line.product.promotionSaving ?: BigDecimal.ZERO) * quantity
            deposit += (line.product.deposit ?: BigDecimal.ZERO) * quantity
        }
        return StubResponse(
            200,
            buildJsonObject {
                put("basketId", basket.id)
                put("basketState", basket.state)
                added?.let { put("addedItemView", itemView(it)) }
                // the crate reminder: a crate-eligible item (the app's rule: minimum age over 17 and a deposit), no crate
                put("attributes", buildJsonObject {
                    put("showAddCrateBanner", basket.lines.any { it.product.minimumAge > 17 && (it.product.deposit ?: BigDecimal.ZERO) > BigDecimal.ZERO } &&
                        basket.lines.none { it.product.emptyCrate })
                })
                put("basketView", buildJsonObject {
                    put("items", buildJsonArray { basket.lines.forEach { add(itemView(it)) } })
                    put("totalQuantity", basket.lines.sumOf { it.quantity })
                    put("price", buildJsonObject {
                        put("grossPrice", money(gross))
                        put("itemDiscount", money(discount))
                        put("netPrice", money(gross - discount + deposit))
                        put("deposit", money(deposit))
                    })
                })
            }.toString(),
        )
    }
}
