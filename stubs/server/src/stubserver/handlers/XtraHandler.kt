/*
 * Stand-in for the Xtra loyalty back end that part xtra calls (XtraApi under kapp/api/v1/loyalty and
 * kapp/api/v2/loyalty): each customer's points, store and marketplace coupons, products by category, partner
 * and brand benefits, points history and the home sliders' coupons and products. The customer is the one the bearer token was issued to (its "sub"
 * claim). Coupon events activate or deactivate a coupon; burning one costs its loyalty points (refused
 * with errorCode 29 when the points don't cover it; a partner benefit's code is revealed then), earning gives them back, and both are written to
 * the points history, which is handed out a page (1, 2, ...) at a time, newest first. Requests without a bearer
 * token get 401, unknown customers and coupons 404.
 */
package stubserver.handlers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import stubserver.jwtClaims
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap

class XtraHandler : StubHandler {

    class Customer(@Volatile var points: Int) {
        /** Coupons by gcn (CouponItem's keys; "status" 1 is active), each with its "channel" (STORE or MARKETPLACE). */
        val coupons = ConcurrentHashMap<String, MutableMap<String, Any?>>()
        /** Partner benefits by gcn (PartnerCouponItem's keys). */
        val partnerBenefits = ConcurrentHashMap<String, MutableMap<String, Any?>>()
        /** Xtra products by gcn (ProductItem's keys), each with its "categoryId" and category name ("category"). */
        val products = ConcurrentHashMap<String, MutableMap<String, Any?>>()
        /** Points history (LoyaltyHistoryResponse's keys), newest first. */
        val history: MutableList<Map<String, Any?>> = java.util.Collections.synchronizedList(mutableListOf())
    }

    private val gson = Gson()
    private val mapType = object : TypeToken<Map<String, Any?>>() {}.type

    /** Customers by the "sub" of their access token. */
    val customers = ConcurrentHashMap<String, Customer>()

    /** Entries a history page holds. */
    @Volatile var historyPageSize = 10

    fun register(): XtraHandler = apply {
        StubServer.register("/kapp/api/v1/loyalty/", this)
        StubServer.register("/kapp/api/v2/loyalty/", this)
    }

    fun putCustomer(sub: String, points: Int): Customer = Customer(points).also { customers[sub] = it }

    /** A coupon valid from yesterday for [daysValid] days; [loyaltyPoints] above 0 makes it one bought with points. */
    fun putCoupon(sub: String, gcn: String, loyaltyPoints: Int = 0, channel: String = "STORE", daysValid: Long = 7) {
        val now = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS)
        customers.getValue(sub).coupons[gcn] = mutableMapOf(
            "gcn" to gcn, "name" to "coupon $gcn", "status" to 0, "loyaltyPoints" to loyaltyPoints,
            "exchangeRuleNumber" to "rule-$gcn", "facevalue" to 10, "facevalueType" to "PERCENT", "currency" to "EUR",
            "startDate" to now.minusDays(1).toString(), "endDate" to now.plusDays(daysValid).toString(),
            "buttonActive" to true, "channel" to channel,
        )
    }

    /** A product of the category [categoryId] ([categoryName]) valid for a week; [loyaltyPoints] is what it costs. */
    fun putProduct(sub: String, categoryId: String, categoryName: String, gcn: String, loyaltyPoints: Int = 0) {
        val now = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS)
        customers.getValue(sub).products[gcn] = mutableMapOf(
            "gcn" to gcn, "name" to "product $gcn", "status" to 0, "loyaltyPoints" to loyaltyPoints,
            "exchangeRuleNumber" to "rule-$gcn", "categoryId" to categoryId, "category" to categoryName,
            "startDate" to now.minusDays(1).toString(), "endDate" to now.plusDays(7).toString(), "buttonActive" to true,
        )
    }

    fun putPartnerBenefit(sub: String, gcn: String, partnerName: String, loyaltyPoints: Int) {
        customers.getValue(sub).partnerBenefits[gcn] = mutableMapOf(
            "gcn" to gcn, "name" to "$partnerName benefit", "partnerCouponPartnerName" to partnerName, "status" to 0,
            "loyaltyPoints" to loyaltyPoints, "exchangeRuleNumber" to "rule-$gcn",
        )
    }

    override fun handle(request: StubRequest): StubResponse? {
        val route = request.path.substringAfter("/loyalty/")
        val sub = request.header("Authorization")?.removePrefix("Bearer ")?.let(::subject)
            ?: return StubResponse(401, """{"errorCode":401,"errorMessage":"unauthorized"}""")
        val customer = customers[sub] ?: return error(404, 404, "unknown customer")
        return synchronized(customer) {
            when {
                route == "coupons" && request.method == "GET" -> coupons(customer)
                route == "products" && request.method == "GET" -> products(customer)
                route == "coupon/modify" && request.method == "POST" -> modify(customer, request)
                route == "customer" && request.method == "GET" ->
                    ok(mapOf("loyaltyPoints" to customer.points, "lastUpdated" to System.currentTimeMillis()))
                route == "history" && request.method == "GET" -> history(customer, request.query["page"]?.toIntOrNull() ?: 1)
                route == "additionalbenefits" && request.method == "GET" -> ok(mapOf(
                    "partnerCoupons" to mapOf("coupons" to customer.partnerBenefits.values.sortedBy { it["gcn"].toString() }, "order" to 0),
                    "brandCoupons" to mapOf("coupons" to emptyList<Any>(), "order" to 1),
                ))
                // the home slider's products: all of the customer's, the app shows the first ones
                route == "slider/products" -> ok(mapOf("coupons" to customer.products.values.sortedBy { it["gcn"].toString() }, "more" to 0))
                route == "slider/store" || route == "slider/marketplace" -> {
                    val all = channel(customer, if (route.endsWith("store")) "STORE" else "MARKETPLACE")
                    ok(mapOf("coupons" to all.take(SLIDER_SIZE), "more" to (all.size - SLIDER_SIZE).coerceAtLeast(0)))
                }
                else -> null
            }
        }
    }

    private fun coupons(customer: Customer): StubResponse = ok(mapOf(
        "storeCoupons" to mapOf("coupons" to channel(customer, "STORE"), "order" to 0),
        "marketplaceCoupons" to mapOf("coupons" to channel(customer, "MARKETPLACE"), "order" to 1),
    ))

    /** The customer's products by category (CategorizedProductsApiResponse), categories in the order of their ids. */
    private fun products(customer: Customer): StubResponse = ok(mapOf(
        "productCategories" to customer.products.values.groupBy { it["categoryId"].toString() }.toSortedMap().entries
            .mapIndexed { order, (id, items) ->
                mapOf(
                    "categoryId" to id, "categoryName" to items.first()["category"], "order" to order,
                    "coupons" to items.sortedBy { it["gcn"].toString() },
                    "startDate" to items.first()["startDate"], "endDate" to items.first()["endDate"],
                )
            },
        "headlineDisclaimer" to null,
    ))

    private fun channel(customer: Customer, channel: String) = customer.coupons.values
        .filter { it["channel"] == channel && LocalDateTime.parse(it["endDate"].toString()).isAfter(LocalDateTime.now(ZoneOffset.UTC)) }
        .sortedBy { it["gcn"].toString() }

    @Suppress("UNCHECKED_CAST")
    private fun modify(customer: Customer, request: StubRequest): StubResponse {
        val body = runCatching { gson.fromJson<Map<String, Any?>>(request.body, mapType) }.getOrNull()
            ?: return error(400, 400, "body is not a JSON object")
        val events = body["Events"] as? List<Map<String, Any?>> ?: return error(400, 400, "Events missing")
        var couponCode: String? = null
        for (event in events) {
            val coupon = customer.coupons[event["Gcn"]] ?: customer.partnerBenefits[event["Gcn"]]
                ?: return error(404, 404, "unknown coupon ${event["Gcn"]}")
            val cost = (coupon["loyaltyPoints"] as Number).toInt()
            // the history's code of a coupon bought with points: store, marketplace or partner coupon
            val code = when (coupon["channel"]) { "STORE" -> 6; "MARKETPLACE" -> 7; else -> 8 }
            when ((event["EventType"] as? Number)?.toInt()) {
                ACTIVATE -> coupon["status"] = 1
                DEACTIVATE -> coupon["status"] = 0
                BURN -> {
                    if (cost > customer.points) return error(400, NOT_ENOUGH_LOYALTY_POINTS, "not enough loyalty points")
                    customer.points -= cost
                    coupon["status"] = 1
                    // a partner benefit bought with points reveals its code
                    if (coupon in customer.partnerBenefits.values) {
                        couponCode = "${coupon["gcn"]}-${customer.history.size + 1}".also { coupon["couponCode"] = it }
                    }
                    record(customer, -cost, code, transaction = 2)
                }
                EARN -> {
                    customer.points += cost
                    coupon["status"] = 0
                    record(customer, cost, code, transaction = 1)
                }
                else -> return error(400, 400, "unknown EventType ${event["EventType"]}")
            }
        }
        return ok(mapOf("points" to customer.points, "couponCode" to couponCode))
    }

    /** A points entry (collected when positive, redeemed when negative), now, as the newest of the history. */
    fun putHistoryEntry(sub: String, points: Int, code: Int, transaction: Int = 1, blocked: Boolean = false) =
        record(customers.getValue(sub), points, code, transaction, blocked)

    private fun record(customer: Customer, points: Int, code: Int, transaction: Int = 1, blocked: Boolean = false) {
        customer.history.add(0, mapOf(
            "blocked" to blocked, "code" to code, "transaction" to transaction,
            "createdOn" to LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString(),
            "points" to (if (points > 0) "+$points" else "$points"),
        ))
    }

    /** Page 1 is the newest [historyPageSize] entries. */
    private fun history(customer: Customer, page: Int): StubResponse {
        val all = customer.history.toList()
        val from = ((page - 1).coerceAtLeast(0) * historyPageSize).coerceAtMost(all.size)
        return ok(mapOf("loyaltyHistory" to all.subList(from, (from + historyPageSize).coerceAtMost(all.size)), "loyaltySavings" to null))
    }

    /** The "sub" claim of a JWT access token, or null for one that isn't. */
    private fun subject(token: String): String? = jwtClaims(token)?.get("sub") as? String

    private fun ok(body: Any) = StubResponse(200, gson.toJson(body))

    private fun error(status: Int, code: Int, message: String) =
        StubResponse(status, gson.toJson(mapOf("errorCode" to code, "errorMessage" to message)))

    companion object {
        const val ACTIVATE = 0
        const val DEACTIVATE = 1
        const val EARN = 4
        const val BURN = 5
        const val NOT_ENOUGH_LOYALTY_POINTS = 29
        const val SLIDER_SIZE = 5
    }
}
