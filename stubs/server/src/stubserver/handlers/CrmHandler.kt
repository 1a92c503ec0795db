/*
 * Stand-in for the loyalty (CRM) back end that part crm-core calls (LoyaltyCustomerApi, CouponsAPI,
 * LoyaltyCardAPI): loyalty customers with their account, points and physical cards, and their coupons.
 * It keeps the customers and coupons it is given; fetches read them, coupon events activate or
 * deactivate a coupon (activation costs the coupon's loyalty points), cards are added and removed.
 * A customer's requests need the Bearer access token issued to that customer (its subject is the customer in the
 * path) and not yet expired, else 401; unknown customers, coupons and cards get 404.
 * Coupons end the given number of days after they are put; the coupons answer lists them by target
 * (store, marketplace) and the customer's partner benefits beside them. Receipts are kept newest first
 * and handed out a page (start, limit) at a time, with their sum and taxes computed from their items; a customer
 * who takes digital receipts ("digitalReceipt") gets the receipt's printed text too (Base64, as the till prints
 * it: the store, one line an item, the sum).
 * The marketplace coupons API (LoyaltyMpCouponsAPI, on the marketplace's base URL) serves the customer its Bearer token
 * names: `POST coupons/{status}` (activate, deactivate, burn, earn) changes a marketplace coupon as the coupon events
 * do; one marketplace coupon is active at a time, so activating one first deactivates the one active. Its
 * personalisation consent state is what the customer last sent (false before).
 * Each store's loyalty information (its images by key, its articles; data API, Basic authorization) is what was put
 * for it; unknown stores get 404.
 * Ad banners (the ads API on the loyalty back end): each customer's ads of a country are what was put for them, served
 * up to the number the request asks for; the ads' tracking (impressions, views, clicks) is kept for ads served to the
 * customer whose token it carries.
 */
package stubserver.handlers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import stubserver.bearerClaims
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap

class CrmHandler : StubHandler {

    private val gson = Gson()
    private val mapType = object : TypeToken<MutableMap<String, Any?>>() {}.type

    /** Customers by user name, each as the JSON object the API returns (LoyaltyCustomerResponse's keys). */
    val customers = ConcurrentHashMap<String, MutableMap<String, Any?>>()

    /** Coupons of each user name by gcn (CouponResponse's keys; "status" 1 is active). */
    val coupons = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Any?>>>()

    fun register(): CrmHandler = apply {
        StubServer.register("/api/customers/", this)
        StubServer.register("/api/Customers/", this)
        StubServer.register("/api/v3/customers/", this)
        StubServer.register("/api/v2/customers/", this)
        StubServer.register("/api/v1/loyalty/", this)
        StubServer.register("/api/ads/", this)
        StubServer.register("/coupons/", this)
        listOf("impressions", "views", "clicks").forEach { StubServer.register("/v1/$it", this) }
    }

    /** Ads of each user name and country ("user/DE"), as the ads API returns them (Ad's keys), in the order put. */
    val ads = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** The ads' tracking events received: kind ("impressions", "views", "clicks") to ad id, oldest first. */
    val adEvents: MutableList<Pair<String, String>> = java.util.concurrent.CopyOnWriteArrayList()

    /** An ad of [country] for the user: a coupon to claim when it has a [gcn], a link when a [targetUrl], else a notice. */
    fun putAd(userName: String, country: String, adId: String, description: String, gcn: String? = null, targetUrl: String? = null) {
        ads.getOrPut("$userName/$country") { java.util.Collections.synchronizedList(mutableListOf()) }.add(mapOf(
            "adId" to adId, "description" to description, "gcn" to gcn, "targetURL" to targetUrl,
            "pictureURL" to "${StubServer.baseUrl()}ads/$adId.png",
        ))
    }

    /** Loyalty information of each store id: "images" (key to an image's fields) and "loyaltyArticles". */
    val loyaltyInfo = ConcurrentHashMap<String, Map<String, Any?>>()

    fun putLoyaltyImages(storeId: String, vararg images: Pair<String, String>) {
        loyaltyInfo[storeId] = mapOf(
            "images" to images.associate { (key, url) -> key to mapOf("bannerId" to key, "androidImage" to url) },
            "loyaltyArticles" to emptyList<Any>(), "disclaimerDetail" to "",
        )
    }

    fun putCustomer(userName: String, contactId: String, cardNumber: String, points: Double) {
        customers[userName] = mutableMapOf(
            "contactId" to contactId,
            "Status" to 0,
            "digitalReceipt" to false,
            "loyaltyAccount" to mutableMapOf<String, Any?>(
                "cardnumber" to cardNumber,
                "extendedCardnumber" to cardNumber,
                "qrCardnumber" to cardNumber,
                "points" to points,
                "physicalCards" to mutableListOf<Map<String, Any?>>(),
            ),
        )
    }

    /** A coupon of the user; a marketplace coupon's [forwardLink] leads to its product or page. */
    fun putCoupon(userName: String, gcn: String, loyaltyPoints: Int, targetType: Int = 4, daysValid: Long = 7, forwardLink: String? = null) {
        val end = LocalDateTime.now(ZoneOffset.UTC).plusDays(daysValid).truncatedTo(ChronoUnit.SECONDS)
        coupons.getOrPut(userName) { ConcurrentHashMap() }[gcn] = mutableMapOf(
            "gcn" to gcn, "name" to "coupon $gcn", "status" to 0, "loyaltyPoints" to loyaltyPoints,
            "exchangeRuleNumber" to "rule-$gcn", "couponTarget" to targetType, "targetType" to targetType,
            "endDate" to end.toString(), "forwardLink" to forwardLink,
        )
    }

    /** Receipts of each user name (Transaction's keys), newest first. */
    val receipts = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /**
     * A receipt of the given items (name to price in cents, one each) at the given store, taxed at [taxRate] percent
     * (the answer gives the rate in hundredths of a percent, as its amounts in cents: 7 % is 700).
     */
    fun putReceipt(userName: String, id: String, storeName: String, vararg items: Pair<String, Int>, taxRate: Int = 7) {
        val sum = items.sumOf { it.second }
        val net = sum * 100 / (100 + taxRate)
        receipts.getOrPut(userName) { java.util.Collections.synchronizedList(mutableListOf()) }.add(0, mapOf(
            "id" to id, "receiptNumber" to id, "timestamp" to LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS).toString(),
            "store" to mapOf("id" to "store-$storeName", "name" to storeName), "sum" to sum, "currency" to "EUR",
            "positions" to items.mapIndexed { i, (name, price) ->
                mapOf("id" to "$id-${i + 1}", "pos" to i + 1, "name" to name, "quantity" to 1.0, "total" to price)
            },
            "taxes" to listOf(mapOf("taxRate" to taxRate * 100, "preTax" to sum, "totalNet" to net, "totalTax" to sum - net)),
            "receiptText" to if (customers[userName]?.get("digitalReceipt") != true) null else
                java.util.Base64.getEncoder().encodeToString((listOf(storeName) +
                    items.map { (name, price) -> "$name %d,%02d EUR".format(price / 100, price % 100) } +
                    "SUMME %d,%02d EUR".format(sum / 100, sum % 100)).joinToString("\n", postfix = "\n").toByteArray()),
        ))
    }

    /**
     * Partner benefits of each user name by gcn (PartnerCoupon's keys), redeemable from the day before they are put
     * for [daysValid] days, [percentOff] % off; burning one (points) reveals its code.
     */
    val partnerBenefits = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Any?>>>()

    fun putPartnerBenefit(userName: String, gcn: String, partnerName: String, loyaltyPoints: Int, daysValid: Long = 7, percentOff: Int = 10) {
        val now = LocalDateTime.now(ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS)
        partnerBenefits.getOrPut(userName) { ConcurrentHashMap() }[gcn] = mutableMapOf(
            "gcn" to gcn, "name" to "$partnerName benefit", "partnerName" to partnerName, "status" to 0,
            "loyaltyPoints" to loyaltyPoints, "exchangeRuleNumber" to "rule-$gcn", "facevalue" to percentOff, "facevalueType" to "PERCENT",
            "partnerCouponRedemptionStartDate" to now.minusDays(1).toString(),
            "partnerCouponRedemptionEndDate" to now.plusDays(daysValid).toString(),
        )
    }

    override fun handle(request: StubRequest): StubResponse? {
        val (route, args) = ROUTES.firstNotNullOfOrNull { (regex, name) ->
            regex.find(request.path)?.let { name to it.groupValues.drop(1) }
        } ?: return null
        if (route == "tracking") return track(args[0], request)
        if (route == "loyalty") {
            // The data API's Basic authorization, as the app's DataMapper sends it.
            if (request.header("Authorization")?.startsWith("Basic ") != true) return StubResponse(401, """{"errorCode":"unauthorized"}""")
            return loyaltyInfo[args[0]]?.let { StubResponse(200, gson.toJson(it)) } ?: error(404, "unknown store ${args[0]}")
        }
        if (route == "mpcoupon" || route == "consent") return marketplaceCoupons(route, args[0], request)
        if (request.bearerClaims()?.get("sub") != args[0]) {
            return StubResponse(401, """{"errorCode":"unauthorized"}""")
        }
        val customer = customers[args[0]] ?: return error(404, "unknown customer ${args[0]}")
        return synchronized(customer) {
            when (route to request.method) {
                "customer" to "POST" -> fetchCustomer(customer, request)
                "customer" to "PATCH" -> patchCustomer(customer, request)
                "coupons" to "GET" -> listCoupons(args[0])
                "events" to "POST" -> couponEvents(args[0], customer, request)
                "addcard" to "POST" -> addCard(customer, request)
                "card" to "DELETE" -> removeCard(customer, args[1])
                "transactions" to "GET" -> listReceipts(args[0], request)
                "ads" to "POST" -> listAds(args[0], args[1], request)
                else -> StubResponse(405, """{"errorCode":"method not allowed"}""")
            }
        }
    }

    private fun fetchCustomer(customer: MutableMap<String, Any?>, request: StubRequest): StubResponse {
        val body = parse(request.body) ?: return error(400, "body is not a JSON object")
        if ((body["CountryCode"] as? String).isNullOrBlank()) return error(400, "CountryCode missing")
        body["PreferredStore"]?.let { customer["preferredStore"] = it }
        return StubResponse(200, gson.toJson(customer))
    }

    private fun patchCustomer(customer: MutableMap<String, Any?>, request: StubRequest): StubResponse {
        val body = parse(request.body) ?: return error(400, "body is not a JSON object")
        val unknown = body.keys - PATCHABLE
        if (unknown.isNotEmpty()) return error(400, "fields not patchable: $unknown")
        customer.putAll(body)
        return StubResponse(200, gson.toJson(customer))
    }

    private fun listCoupons(userName: String): StubResponse {
        val all = coupons[userName]?.values.orEmpty().sortedBy { it["gcn"].toString() }
        fun of(target: Int) = mapOf("coupons" to all.filter { (it["couponTarget"] as Number).toInt() == target })
        val partner = mapOf("coupons" to partnerBenefits[userName]?.values.orEmpty().sortedBy { it["gcn"].toString() })
        return StubResponse(200, gson.toJson(mapOf("storeCoupons" to of(4), "marketplaceCoupons" to of(10), "partnerCoupons" to partner)))
    }

    @Suppress("UNCHECKED_CAST")
    private fun couponEvents(userName: String, customer: MutableMap<String, Any?>, request: StubRequest): StubResponse {
        val body = parse(request.body) ?: return error(400, "body is not a JSON object")
        val events = body["events"] as? List<Map<String, Any?>> ?: return error(400, "events missing")
        val account = customer["loyaltyAccount"] as MutableMap<String, Any?>
        var code: String? = null
        for (event in events) {
            val coupon = coupons[userName]?.get(event["gcn"]) ?: partnerBenefits[userName]?.get(event["gcn"])
                ?: return error(404, "unknown coupon ${event["gcn"]}")
            apply(account, coupon, (event["eventtype"] as? Number)?.toInt())?.let { return it }
            if (coupon["status"] == 1) code = coupon["couponCode"] as String
        }
        return StubResponse(200, gson.toJson(mapOf("points" to (account["points"] as Number).toInt(), "couponCode" to code)))
    }

    /** One coupon event of [type] on [coupon], paid from or back to [account]: null when done, else the error answer. */
    private fun apply(account: MutableMap<String, Any?>, coupon: MutableMap<String, Any?>, type: Int?): StubResponse? {
        val cost = (coupon["loyaltyPoints"] as Number).toDouble()
        val points = (account["points"] as Number).toDouble()
        when (type) {
            ACTIVATE, BURN -> {
                if (coupon["status"] == 1) return error(409, "coupon already active")
                if (points < cost) return error(409, "not enough loyalty points", NOT_ENOUGH_POINTS)
                account["points"] = points - cost
                coupon["status"] = 1
                coupon["couponCode"] = "code-${coupon["gcn"]}"
            }
            DEACTIVATE, EARN -> {
                if (coupon["status"] != 1) return error(409, "coupon not active")
                account["points"] = points + cost
                coupon["status"] = 0
            }
            else -> return error(400, "unknown eventtype $type")
        }
        return null
    }

    /** Personalisation consent state of each user name, as the customer last sent it. */
    val couponConsents = ConcurrentHashMap<String, Boolean>()

    /** The marketplace coupons API: the customer is the one the Bearer token names. */
    @Suppress("UNCHECKED_CAST")
    private fun marketplaceCoupons(route: String, arg: String, request: StubRequest): StubResponse {
        val userName = request.bearerClaims()?.get("sub") as? String ?: return StubResponse(401, """{"errorCode":"unauthorized"}""")
        val customer = customers[userName] ?: return error(404, "unknown customer $userName")
        val body = if (request.method == "POST") parse(request.body) ?: return error(400, "body is not a JSON object") else null
        if (route == "consent") return when (arg to request.method) {
            "state" to "GET" -> StubResponse(200, gson.toJson(mapOf("state" to (couponConsents[userName] ?: false))))
            "update" to "POST" -> (body!!["state"] as? Boolean)?.let { state ->
                couponConsents[userName] = state
                StubResponse(200, gson.toJson(mapOf("id" to userName, "name" to "personalize-consent", "message" to "state $state")))
            } ?: error(400, "state missing")
            else -> StubResponse(405, """{"errorCode":"method not allowed"}""")
        }
        if (request.method != "POST") return StubResponse(405, """{"errorCode":"method not allowed"}""")
        val gcn = body!!["coupon_number"] ?: return error(400, "coupon_number missing")
        return synchronized(customer) {
            val mine = coupons[userName].orEmpty().values.filter { (it["couponTarget"] as Number).toInt() == MARKETPLACE }
            val coupon = mine.firstOrNull { it["gcn"] == gcn } ?: return@synchronized error(404, "unknown marketplace coupon $gcn")
            if (body["exchange_rule_number"] != coupon["exchangeRuleNumber"]) return@synchronized error(400, "exchange rule does not match")
            val type = MP_STATUSES.getValue(arg)
            val account = customer["loyaltyAccount"] as MutableMap<String, Any?>
            if ((type == ACTIVATE || type == BURN) && coupon["status"] != 1) {
                mine.filter { it["status"] == 1 }.forEach { active -> apply(account, active, DEACTIVATE)?.let { return@synchronized it } }
            }
            apply(account, coupon, type)
                ?: StubResponse(200, gson.toJson(mapOf("points" to (account["points"] as Number).toInt(), "couponCode" to coupon["couponCode"])))
        }
    }

    private fun listReceipts(userName: String, request: StubRequest): StubResponse {
        val start = request.query["start"]?.toIntOrNull()?.takeIf { it >= 0 } ?: return error(400, "start missing")
        val limit = request.query["limit"]?.toIntOrNull()?.takeIf { it > 0 } ?: return error(400, "limit missing")
        return StubResponse(200, gson.toJson(receipts[userName].orEmpty().toList().drop(start).take(limit)))
    }

    private fun listAds(userName: String, country: String, request: StubRequest): StubResponse {
        val count = (parse(request.body)?.get("numberAds") as? Number)?.toInt()?.takeIf { it > 0 } ?: return error(400, "numberAds missing")
        return StubResponse(200, gson.toJson(mapOf("ads" to ads["$userName/$country"].orEmpty().toList().take(count))))
    }

    private fun track(kind: String, request: StubRequest): StubResponse {
        val user = request.bearerClaims()?.get("sub") as? String ?: return StubResponse(401, """{"errorCode":"unauthorized"}""")
        val body = parse(request.body) ?: return error(400, "body is not a JSON object")
        if ((body["eventTime"] as? String).isNullOrBlank()) return error(400, "eventTime missing")
        val adId = body["adId"] as? String
        if (ads.filterKeys { it.startsWith("$user/") }.values.none { list -> list.any { it["adId"] == adId } }) return error(404, "unknown ad $adId")
        adEvents += kind to adId!!
        return StubResponse(200, "")
    }

    @Suppress("UNCHECKED_CAST")
    private fun addCard(customer: MutableMap<String, Any?>, request: StubRequest): StubResponse {
        val number = parse(request.body)?.get("extendedcardnumber") as? String
        if (number.isNullOrBlank() || !number.all { it.isDigit() }) return error(400, "card number invalid")
        val cards = (customer["loyaltyAccount"] as MutableMap<String, Any?>)["physicalCards"] as MutableList<Any?>
        if (cards.any { (it as Map<*, *>)["extendedCardnumber"] == number }) return error(409, "card already added")
        cards.add(mapOf("extendedCardnumber" to number))
        return StubResponse(200, "\"token-$number-${cards.size}\"")
    }

    @Suppress("UNCHECKED_CAST")
    private fun removeCard(customer: MutableMap<String, Any?>, number: String): StubResponse {
        val cards = (customer["loyaltyAccount"] as MutableMap<String, Any?>)["physicalCards"] as MutableList<Any?>
        if (!cards.removeIf { (it as Map<*, *>)["extendedCardnumber"] == number }) return error(404, "unknown card $number")
        return StubResponse(200, "")
    }

    private fun parse(body: String): MutableMap<String, Any?>? =
        runCatching { gson.fromJson<MutableMap<String, Any?>>(body, mapType) }.getOrNull()

    private fun error(code: Int, message: String, errorCode: Int = code) =
        StubResponse(code, gson.toJson(mapOf("errorCode" to errorCode, "errorMessage" to message)))

    companion object {
        private const val ACTIVATE = 0
        private const val DEACTIVATE = 1
        private const val EARN = 4
        private const val BURN = 5
        private const val MARKETPLACE = 10
        private val MP_STATUSES = mapOf("activate" to ACTIVATE, "deactivate" to DEACTIVATE, "burn" to BURN, "earn" to EARN)
        /** The loyalty back end's error code for an activation the customer's points don't cover. */
        private const val NOT_ENOUGH_POINTS = 29
        private val PATCHABLE = setOf("digitalReceipt", "preferredStore", "permissions", "birthdate", "mobilephone")
        private val ROUTES = listOf(
            Regex("^/api/[cC]ustomers/([^/]+)$") to "customer",
            Regex("^/api/customers/([^/]+)/coupons$") to "coupons",
            Regex("^/api/v3/customers/([^/]+)/events$") to "events",
            Regex("^/api/customers/([^/]+)/addcard$") to "addcard",
            Regex("^/api/customers/([^/]+)/cards/([^/]+)$") to "card",
            Regex("^/api/v2/customers/([^/]+)/transactions$") to "transactions",
            Regex("^/api/v1/loyalty/([^/]+)$") to "loyalty",
            Regex("^/api/ads/([^/]+)/([^/]+)$") to "ads",
            Regex("^/v1/(impressions|views|clicks)$") to "tracking",
            Regex("^/coupons/(activate|deactivate|burn|earn)$") to "mpcoupon",
            Regex("^/coupons/personalize-consent/(state|update)$") to "consent",
        )
    }
}
