/*
 * Stand-in for the e-mobility back end the SDK calls (charge points, connectors, contracts, remote
 * start/stop, charge logs, favourites, coupons, acceptance, country configuration). It keeps charge
 * points and their connectors, the sessions started on them and each user's favourites, stamps,
 * coupons and consent, and answers from that state. Every answer is wrapped the way the SDK reads
 * it: {"isSuccess":..,"content":..,"errorType":..}. User calls need "Authorization: Bearer <token>": one of
 * [tokens], or the app's live access token from the identity provider (its subject is the user). A charge starts on
 * a pre-authorisation it holds or one the payments back end ([payments], when given) authorised for the user, or, for
 * a German home store, the authorisation of a payment through Bluecode ([bluecode], when given) that its merchant side
 * ([bluecodeMerchant]) registered and the user's wallet approved.
 */
package stubserver.handlers

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import stubserver.bearerClaims
import stubserver.jwtClaims
import java.time.Instant
import java.util.UUID

class EmobilityHandler(
    private val payments: PaymentsWalletHandler? = null,
    private val bluecode: BluecodeHandler? = null,
) : StubHandler {

    class Connector(
        val connectorId: String,
        val evseId: String,
        val plug: String, // Mode_3, Mode_4, CHAdeMO
        val current: String, // AC, DC
        val maxPower: Float,
        var status: String, // Available, Occupied, Unavailable
    )

    class ChargePoint(
        val id: String,
        val latitude: Double,
        val longitude: Double,
        val provider: String,
        val name: String,
        val address: String,
        val connectors: List<Connector>,
    )

    class Session(
        val transactionId: String,
        val chargePoint: ChargePoint,
        val connector: Connector,
        val tagId: String,
        val rateShort: String,
        val rate: String,
        val startedAt: Instant,
        var status: String, // Started, Stopped
        var endedAt: Instant? = null,
        val preAuth: PreAuth? = null,
    )

    /** A pre-authorisation the payment side granted a user, for an amount; one charge may use it. */
    class PreAuth(val id: String, val user: String, val amount: Float, var usedBy: String? = null)

    /** Countries the back end serves, with their pre-authorisation. */
    val countries = mutableMapOf("DE" to Triple(50.0f, "EUR", 12))

    val chargePoints = mutableListOf(
        ChargePoint(
            "cp-1", 48.137, 11.575, "Zalrelio", "Store Centre", "Main Street 1",
            listOf(
                Connector("c-1", "DE*ZAL*E1", "Mode_3", "AC", 22f, "Available"),
                Connector("c-2", "DE*ZAL*E2", "Mode_4", "DC", 150f, "Occupied"),
            )
        ),
        ChargePoint(
            "cp-2", 48.2, 11.6, "Lidl", "Store North", "North Road 5",
            listOf(Connector("c-3", "DE*ZAL*E3", "CHAdeMO", "DC", 50f, "Available"))
        ),
    )

    /** Tokens the back end accepts, and each token's user. */
    val tokens = mutableMapOf("token-1" to "user-1")

    /** Pre-authorisations the back end knows, by id. */
    val preAuths = mutableMapOf("pre-1" to PreAuth("pre-1", "user-1", 50.0f))

    val sessions = linkedMapOf<String, Session>()
    val favorites = mutableMapOf<String, MutableList<String>>()
    val accepted = mutableMapOf<String, JsonObject>()
    val activeCoupons = mutableMapOf<String, MutableSet<String>>()
    val coupons = mutableListOf("promo-1", "promo-2")

    /** The oldest SDK version the back end still serves; an older SDK is sent to the update screen. */
    var minSupportedSdkVersion = "1.0.0"

    private val gson = Gson()

    /**
     * Registers this handler on the app's one server for the SDK's own paths (its configuration, each served
     * country's calls), beside the data API's other routes under /api/.
     */
    fun register(): EmobilityHandler = apply {
        StubServer.register("/api/v1/configuration/", this)
        countries.keys.forEach { country -> (1..4).forEach { StubServer.register("/api/v$it/$country/", this) } }
    }

    @Synchronized
    override fun handle(request: StubRequest): StubResponse? {
        val parts = request.path.trim('/').split('/')
        if (parts.size < 3 || parts[0] != "api") return null
        // api/v1/configuration/{country}
        if (parts[2] == "configuration" && parts.size == 4) {
            return countryConfiguration(parts[3])
        }
        val country = parts[2]
        if (country !in countries) return failure(404)
        val rest = parts.drop(3)
        // A token of its own, or the identity provider's access token (AccountKitHandler's) of the app's customer.
        val user = request.header("Authorization")?.removePrefix("Bearer ")?.let { tokens[it] }
            ?: request.bearerClaims()?.get("sub") as? String
        return when {
            rest == listOf("cps") && request.method == "GET" -> ok(JsonObject().apply {
                add("chargePoints", JsonArray().apply { chargePoints.forEach { add(chargePointJson(it)) } })
            })
            rest.size == 2 && rest[0] == "cp" && request.method == "GET" ->
                chargePoints.find { it.id == rest[1] }?.let { ok(detailsJson(it)) } ?: failure(404)
            rest.size == 2 && rest[0] == "connector" && request.method == "GET" ->
                findConnector(rest[1])?.let { (cp, c) -> ok(connectorJson(cp, c)) } ?: failure(404)
            user == null -> StubResponse(401, """{"error":"unauthorised"}""")
            rest.size == 2 && rest[0] == "contract" && request.method == "GET" ->
                contract(user, rest[1], request.query["promotionId"]?.takeIf { it.isNotEmpty() })
            rest == listOf("remote-start") && request.method == "POST" -> remoteStart(user, country, request.body)
            rest == listOf("remote-stop") && request.method == "POST" -> remoteStop(user, request.body)
            rest.size == 2 && rest[0] == "charge-log" && request.method == "POST" ->
                sessions[rest[1]]?.takeIf { it.tagId == tagOf(user) }?.let { ok(chargeLogJson(it)) } ?: failure(404)
            rest == listOf("charge-logs") && request.method == "GET" -> ok(JsonObject().apply {
                add("chargeLogs", JsonArray().apply {
                    sessions.values.filter { it.tagId == tagOf(user) }.reversed().forEach { add(historyJson(it)) }
                })
            })
            rest.size == 2 && rest[0] == "summary" && request.method == "GET" ->
                sessions[rest[1]]?.takeIf { it.tagId == tagOf(user) && it.status == "Stopped" }
                    ?.let { ok(summaryJson(it)) } ?: failure(404)
            rest.size == 3 && rest[0] == "invoice" && rest[2] == "pdf" && request.method == "GET" ->
                sessions[rest[1]]?.takeIf { it.tagId == tagOf(user) && it.status == "Stopped" }
                    ?.let { ok(JsonObject().apply { addProperty("downloadLink", "invoices/${it.transactionId}.pdf") }) }
                    ?: failure(404)
            rest == listOf("pending-charges") && request.method == "POST" -> ok(JsonObject().apply {
                add("chargeLogsId", JsonArray().apply {
                    sessions.values.filter { it.tagId == tagOf(user) && it.status == "Started" }.forEach { add(it.transactionId) }
                })
            })
            rest == listOf("user") && request.method == "GET" -> ok(userJson(user))
            rest.size == 3 && rest[0] == "user" && rest[1] == "favorite" -> favorite(user, rest[2], request.method)
            rest == listOf("acceptance") && request.method == "GET" -> ok(JsonObject().apply {
                addProperty("areAcceptancesAccepted", (user in accepted).toString())
            })
            rest == listOf("user", "acceptance") && request.method == "POST" -> acceptance(user, request.body)
            rest == listOf("coupons") && request.method == "GET" -> ok(couponsJson(user))
            rest.size == 3 && rest[0] == "coupon" && request.method == "PATCH" -> coupon(user, rest[1], rest[2])
            else -> null
        }
    }

    private fun tagOf(user: String) = "tag-$user"

    private fun findConnector(evseOrId: String): Pair<ChargePoint, Connector>? =
        chargePoints.firstNotNullOfOrNull { cp ->
            cp.connectors.find { it.evseId == evseOrId || it.connectorId == evseOrId }?.let { cp to it }
        }

    private fun countryConfiguration(country: String): StubResponse {
        val (amount, currency, hours) = countries[country] ?: return failure(404)
        return ok(JsonObject().apply {
            addProperty("preAuthAmount", amount)
            addProperty("preAuthCurrency", currency)
            addProperty("minSupportedSdkVersion", minSupportedSdkVersion)
            addProperty("preAuthHours", hours)
            add("features", JsonObject().apply {
                addProperty("isCouponsEnabled", true)
                add("surveyUrl", JsonNull.INSTANCE)
                add("buyAndChargeLoop", JsonObject().apply {
                    addProperty("minAmountToSpend", 20f)
                    addProperty("discount", 10)
                })
            })
            add("refreshRates", JsonObject().apply {
                addProperty("chargeLogWaiting", 1)
                addProperty("chargeLogCharging", 5)
                addProperty("connectorsStatus", 30)
            })
            addProperty("hasAddressRequirement", false)
        })
    }

    private fun contract(user: String, connectorId: String, promotionId: String? = null): StubResponse {
        val (_, connector) = findConnector(connectorId) ?: return failure(404)
        // A promotion the user has activated lowers the rate the contract offers (10 % off).
        if (promotionId != null && promotionId !in activeCoupons[user].orEmpty()) return failure(400)
        val rate = if (promotionId != null) "0.44 EUR/kWh" else "0.49 EUR/kWh"
        return ok(JsonObject().apply {
            addProperty("contractId", "contract-${connector.connectorId}")
            addProperty("tagId", tagOf(user))
            addProperty("description", "${connector.current} ${connector.maxPower.toInt()} kW, 0.49 EUR/kWh")
            addProperty("shortDescription", rate)
        })
    }

    private fun remoteStart(user: String, country: String, body: String): StubResponse {
        val request = parse(body) ?: return StubResponse(400, """{"error":"bad body"}""")
        val (cp, connector) = request.string("connectorId")?.let { findConnector(it) } ?: return failure(404)
        // A charge starts only with the user's own card, a pre-authorisation and a free connector.
        if (request.string("cardTagId") != tagOf(user) || request.string("chargePointId") != cp.id) return failure(400)
        // The pre-authorisation must be one granted to this user for the country's amount, and unused.
        val preAuth = request.string("preAuthId")?.let { preAuths[it] ?: paymentsPreAuth(it, user) ?: bluecodePreAuth(it, user) }
            ?.takeIf { it.user == user && it.usedBy == null && it.amount >= countries.getValue(country).first }
            ?: return failure(402)
        if (connector.status != "Available") return failure(409)
        connector.status = "Occupied"
        val session = Session(
            "tx-" + UUID.randomUUID().toString().take(8), cp, connector, tagOf(user),
            request.string("rateShortDescription").orEmpty(), request.string("rateDescription").orEmpty(),
            Instant.now(), "Started", preAuth = preAuth
        )
        preAuth.usedBy = session.transactionId
        sessions[session.transactionId] = session
        return ok(JsonObject().apply { addProperty("transactionId", session.transactionId) })
    }

    /**
     * A pre-authorisation the payments back end authorised for the user (one of their access tokens) under this
     * reference, as the app's payment wrapper hands the reference on as its id; it becomes one this back end knows.
     */
    private fun paymentsPreAuth(reference: String, user: String): PreAuth? =
        payments?.preAuths?.entries?.filter { jwtClaims(it.key)?.get("sub") == user }?.flatMap { it.value }
            ?.find { it.reference == reference && it.status == "Authorized" }
            ?.let { PreAuth(reference, user, it.amount.toFloat()).also { preAuth -> preAuths[reference] = preAuth } }

    /** A charge's payment the merchant registered at Bluecode: its check-in code there and the authorisation it stands for. */
    class BluecodeTransaction(
        val id: String, val user: String, val reference: String, val evseId: String, val checkinCode: String,
        val authorizationId: String,
    )

    val bluecodeTransactions: MutableMap<String, BluecodeTransaction> = java.util.concurrent.ConcurrentHashMap()

    /**
     * The e-charging merchant's Bluecode side (the app's PrivaTra service URL; the SDK's requests carry
     * "X-Sdk-Host: merchant_transactions"): a charge (user_id, the charge's transaction_id, evse_id of a free connector)
     * is registered as a payment request at Bluecode for Germany's pre-authorisation amount, answered with its
     * transaction id, check-in code and authorisation id; a status request (transaction_id) answers the state of that
     * payment request: pending, approved, or failed once declined.
     */
    fun bluecodeMerchant(): StubHandler = StubHandler { request ->
        if (bluecode == null || request.method != "POST" || request.header("X-Sdk-Host") != "merchant_transactions") {
            return@StubHandler null
        }
        val body = parse(request.body) ?: return@StubHandler StubResponse(400, """{"error":"bad body"}""")
        val id = body.string("transaction_id")?.takeIf { it.isNotBlank() }
            ?: return@StubHandler StubResponse(400, """{"error":"transaction_id missing"}""")
        val evseId = body.string("evse_id")
        if (evseId == null) {
            val transaction = bluecodeTransactions[id] ?: return@StubHandler StubResponse(404, """{"error":"unknown transaction"}""")
            val state = when (bluecode.paymentRequests[transaction.checkinCode]?.state) {
                "pending" -> "pending"
                "approved" -> "approved"
                else -> "failed"
            }
            return@StubHandler StubResponse(200, gson.toJson(JsonObject().apply { addProperty("transaction_state", state) }))
        }
        val user = body.string("user_id")?.takeIf { it.isNotBlank() }
            ?: return@StubHandler StubResponse(400, """{"error":"user_id missing"}""")
        val (_, connector) = findConnector(evseId) ?: return@StubHandler StubResponse(404, """{"error":"unknown evse"}""")
        if (connector.status != "Available") return@StubHandler StubResponse(409, """{"error":"connector not available"}""")
        val code = bluecode.openPaymentRequest("e-charging ${connector.evseId}", countries.getValue("DE").first)
        val transaction = BluecodeTransaction(
            "bc-" + UUID.randomUUID().toString().take(8), user, id, connector.evseId, code, "auth-" + UUID.randomUUID(),
        )
        bluecodeTransactions[transaction.id] = transaction
        StubResponse(201, gson.toJson(JsonObject().apply {
            addProperty("transaction_id", transaction.id)
            addProperty("checkin_code", transaction.checkinCode)
            addProperty("acquirer_authorization_id", transaction.authorizationId)
        }))
    }

    /** The authorisation of a Bluecode payment the merchant registered for the user and the user's wallet approved. */
    private fun bluecodePreAuth(authorizationId: String, user: String): PreAuth? =
        bluecodeTransactions.values.find { it.authorizationId == authorizationId && it.user == user }
            ?.let { bluecode?.paymentRequests?.get(it.checkinCode) }?.takeIf { it.state == "approved" }
            ?.let { PreAuth(authorizationId, user, it.amount).also { preAuth -> preAuths[authorizationId] = preAuth } }

    private fun remoteStop(user: String, body: String): StubResponse {
        val transaction = parse(body)?.string("transaction") ?: return StubResponse(400, """{"error":"bad body"}""")
        val session = sessions[transaction]?.takeIf { it.tagId == tagOf(user) } ?: return failure(404)
        // Stopping a charge that is already over is answered with the back end's "already stopped".
        if (session.status != "Started") return failure(604)
        session.status = "Stopped"
        session.endedAt = Instant.now()
        session.connector.status = "Available"
        return ok(JsonNull.INSTANCE)
    }

    private fun favorite(user: String, chargePointId: String, method: String): StubResponse {
        if (chargePoints.none { it.id == chargePointId }) return failure(404)
        val list = favorites.getOrPut(user) { mutableListOf() }
        when (method) {
            "POST" -> if (chargePointId in list) return failure(409) else list += chargePointId
            "DELETE" -> if (!list.remove(chargePointId)) return failure(404)
            else -> return failure(405)
        }
        return ok(favoritesJson(user))
    }

    private fun acceptance(user: String, body: String): StubResponse {
        val request = parse(body) ?: return StubResponse(400, """{"error":"bad body"}""")
        val contact = request.get("contact")?.takeIf { it.isJsonObject }?.asJsonObject
        if (contact == null || contact.string("email").isNullOrBlank()) return failure(400)
        accepted[user] = contact
        return ok(JsonNull.INSTANCE)
    }

    private fun coupon(user: String, id: String, action: String): StubResponse {
        if (id !in coupons) return failure(404)
        val active = activeCoupons.getOrPut(user) { mutableSetOf() }
        when (action) {
            "activate" -> active += id
            "deactivate" -> active -= id
            else -> return failure(404)
        }
        return ok(JsonNull.INSTANCE)
    }

    private fun chargePointJson(cp: ChargePoint) = JsonObject().apply {
        addProperty("chargePointId", cp.id)
        addProperty("latitude", cp.latitude)
        addProperty("longitude", cp.longitude)
        addProperty("provider", cp.provider)
        addProperty("publicName", cp.name)
        addProperty("address", cp.address)
        add("connectors", JsonArray().apply {
            cp.connectors.forEach { c ->
                add(JsonObject().apply {
                    addProperty("connectorId", c.connectorId)
                    addProperty("status", c.status)
                    addProperty("evseId", c.evseId)
                    addProperty("chargePointType", c.current)
                    addProperty("maxPowerRating", c.maxPower)
                    addProperty("chargingModeType", c.plug)
                })
            }
        })
    }

    private fun detailsJson(cp: ChargePoint) = JsonObject().apply {
        addProperty("address", cp.address)
        addProperty("description", cp.name)
        addProperty("provider", cp.provider)
        addProperty("timeZone", "Europe/Berlin")
        addProperty("accessType", "Internal")
        add("regularHours", JsonArray().apply {
            (1..6).forEach { day ->
                add(JsonObject().apply {
                    addProperty("weekday", day); addProperty("begin", "07:00"); addProperty("end", "22:00")
                })
            }
        })
        add("store", JsonObject().apply {
            add("openingHours", JsonObject().apply {
                addProperty("isOpen", true); addProperty("from", "07:00"); addProperty("to", "22:00")
            })
        })
        add("connectors", JsonArray().apply {
            cp.connectors.forEach { c ->
                add(JsonObject().apply {
                    addProperty("connectorId", c.connectorId)
                    addProperty("evseId", c.evseId)
                    addProperty("description", "${c.current} ${c.maxPower.toInt()} kW")
                    addProperty("status", c.status)
                    addProperty("connectorType", c.plug)
                    addProperty("maxPowerRating", c.maxPower)
                    addProperty("chargePointType", c.current)
                })
            }
        })
    }

    private fun connectorJson(cp: ChargePoint, c: Connector) = JsonObject().apply {
        addProperty("chargePointId", cp.id)
        addProperty("connectorId", c.connectorId)
        addProperty("evseId", c.evseId)
        addProperty("description", "${c.current} ${c.maxPower.toInt()} kW")
        addProperty("status", c.status)
        addProperty("connectorType", c.plug)
        addProperty("maxPowerRating", c.maxPower)
        addProperty("chargePointType", c.current)
        addProperty("accessType", "Internal")
    }

    /** Energy grows with the minutes charged, 0.5 kWh a minute at 0.49 a kWh. */
    private fun energy(s: Session): Double {
        val end = s.endedAt ?: Instant.now()
        return ((end.toEpochMilli() - s.startedAt.toEpochMilli()) / 60000.0 * 0.5 * 100).toLong() / 100.0
    }

    private fun amount(s: Session) = (energy(s) * 0.49 * 100).toLong() / 100.0

    private fun chargeLogJson(s: Session) = JsonObject().apply {
        addProperty("chargeLogId", s.transactionId)
        addProperty("status", s.status)
        addProperty("dateStart", s.startedAt.toString())
        addProperty("totalAmount", amount(s))
        addProperty("currency", "EUR")
        addProperty("energyConsumption", energy(s))
        addProperty("creationDate", s.startedAt.toString())
        addProperty("accessType", "Internal")
    }

    private fun historyJson(s: Session) = JsonObject().apply {
        addProperty("id", s.transactionId)
        addProperty("chargePointDescription", s.chargePoint.name)
        addProperty("dateStart", s.startedAt.toString())
        s.endedAt?.let { addProperty("dateEnd", it.toString()) }
        addProperty("totalAmount", amount(s))
        addProperty("currency", "EUR")
        addProperty("energyConsumption", energy(s))
        addProperty("paymentStatus", paymentStatus(s))
        addProperty("creationDate", s.startedAt.toString())
        addProperty("isPendingCharge", s.status != "Stopped")
    }

    private fun summaryJson(s: Session) = JsonObject().apply {
        addProperty("energyConsumption", energy(s))
        addProperty("totalAmount", amount(s))
        addProperty("currency", "EUR")
        addProperty("dateStart", s.startedAt.toString())
        addProperty("dateEnd", s.endedAt.toString())
        addProperty("storeName", s.chargePoint.name)
        addProperty("storeAddress", s.chargePoint.address)
        addProperty("evseId", s.connector.evseId)
        addProperty("connectorType", s.connector.plug)
        addProperty("rateShortDescription", s.rateShort)
        addProperty("rateDescription", s.rate)
        addProperty("chargePointType", s.connector.current)
        addProperty("maxPowerRating", s.connector.maxPower)
        addProperty("paymentStatus", paymentStatus(s))
    }

    /**
     * A stopped charge is paid from its own pre-authorisation when that covers the amount; above it,
     * or with none the back end knows, the payment is not processed. A running charge is pending.
     */
    private fun paymentStatus(s: Session) = when {
        s.status != "Stopped" -> "Pending"
        s.preAuth != null && s.preAuth.usedBy == s.transactionId && amount(s) <= s.preAuth.amount -> "Paid"
        else -> "NotProcessed"
    }

    private fun favoritesJson(user: String) = JsonArray().apply {
        favorites[user].orEmpty().mapNotNull { id -> chargePoints.find { it.id == id } }.forEach { cp ->
            add(JsonObject().apply {
                addProperty("chargePointId", cp.id)
                addProperty("provider", cp.provider)
                addProperty("description", cp.name)
                addProperty("latitude", cp.latitude)
                addProperty("longitude", cp.longitude)
                addProperty("address", cp.address)
            })
        }
    }

    /** One stamp a finished charge, ten to a card. */
    private fun userJson(user: String) = JsonObject().apply {
        val finished = sessions.values.count { it.tagId == tagOf(user) && it.status == "Stopped" }
        add("stampcard", JsonObject().apply {
            addProperty("completed", finished % 10)
            addProperty("total", 10)
            addProperty("dateEnd", "2027-12-31T23:59:59.000Z")
        })
        add("favorites", favoritesJson(user))
        addProperty("areAcceptancesAccepted", user in accepted)
        addProperty("isInBuyAndChargeLoop", false)
    }

    private fun couponsJson(user: String) = JsonObject().apply {
        add("coupons", JsonArray().apply {
            coupons.forEach { id ->
                add(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("userPromotionId", id)
                    addProperty("discountTitle", "10 % off")
                    addProperty("expirationDate", "2027-12-31T23:59:59.000Z")
                    addProperty("isActive", id in activeCoupons[user].orEmpty())
                    addProperty("discountDescriptionShort", "10 %")
                })
            }
        })
    }

    private fun parse(body: String): JsonObject? =
        runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()

    private fun JsonObject.string(name: String): String? =
        get(name)?.takeIf { !it.isJsonNull }?.asString

    private fun ok(content: JsonElement) = StubResponse(200, gson.toJson(JsonObject().apply {
        addProperty("isSuccess", true)
        add("content", content)
        add("errorType", JsonNull.INSTANCE)
    }))

    /** The back end answers refusals with HTTP 200 and isSuccess false, the reason in errorType. */
    private fun failure(errorType: Int) = StubResponse(200, gson.toJson(JsonObject().apply {
        addProperty("isSuccess", false)
        add("content", JsonNull.INSTANCE)
        addProperty("errorType", errorType)
    }))
}
