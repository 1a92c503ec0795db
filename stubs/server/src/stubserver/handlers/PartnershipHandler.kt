/*
 * Stand-in for the content-partnership (subscription) back end that part partnership calls:
 * the payment system's mandate registration (DisneyPlusAPI, behind an x-apikey header) and the
 * subscription API (SubscriptionAPI, behind the loyalty bearer token). It keeps the mandates it
 * registers and each user's subscriptions: a subscription is created only with a mandate of the same
 * user, one at a time; it books one payment of the mandate's amount, can change tier or option, is
 * canceled once, and the payment history lists the payments of the subscriptions not canceled.
 * A new subscription is pending until the user activates it at the partner: its code (GET) is the partner's activation
 * page, whose visit makes it active. A cancelation takes effect at the end of the month: the subscription is scheduled canceled. Given the loyalty
 * back end's customers, each change is written into the customer's content partnership (its subscriptions), as
 * the customer fetch then shows it. Given Bluecode's back end, a recurring Bluecode mandate requests a recurring token
 * there under its payment reference, and a subscription is created or changed on that mandate only once the user's
 * wallet confirmed the token.
 */
package stubserver.handlers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class PartnershipHandler(
    private val apiKey: String,
    private val customers: Map<String, MutableMap<String, Any?>>? = null,
    private val bluecode: BluecodeHandler? = null,
) : StubHandler {

    private val gson = Gson()
    private val mapType = object : TypeToken<Map<String, Any?>>() {}.type
    private val ids = AtomicInteger()

    class Mandate(val ssoId: String, val amountCents: Int, val currency: String, val paymentReference: String)

    class Subscription(
        val id: String,
        var tierPlanId: String,
        var optionId: String,
        var status: String,
        val code: String,
        val payments: MutableList<Map<String, Any?>>,
        val createdOn: String = LocalDateTime.now().withNano(0).toString(),
        var canceledOn: String? = null,
    )

    /** Mandates by session id. */
    val mandates = ConcurrentHashMap<String, Mandate>()

    /** Subscriptions of each identity-provider (user) id, by subscription id. */
    val subscriptions = ConcurrentHashMap<String, MutableMap<String, Subscription>>()

    fun register(): PartnershipHandler = apply {
        StubServer.register("/subscription/registerToken", this)
        StubServer.register("/api/contentPartnership/", this)
        StubServer.register(ACTIVATION, this)
    }

    override fun handle(request: StubRequest): StubResponse? {
        if (request.path == "/subscription/registerToken") {
            if (request.method != "POST") return error(405, "method not allowed")
            if (request.header("x-apikey") != apiKey) return error(401, "wrong api key")
            return registerMandate(request)
        }
        if (request.path.startsWith(ACTIVATION)) return activate(request.path.removePrefix(ACTIVATION))
        val parts = request.path.removePrefix("/api/contentPartnership/").split('/').filter { it.isNotEmpty() }
        if (parts.size !in 2..3 || parts[0] !in setOf("subscriptions", "payments")) return null
        if (request.header("Authorization").isNullOrBlank()) return error(401, "unauthorized")
        if (request.query["countryCode"].isNullOrBlank()) return error(400, "countryCode missing")
        val user = parts[1]
        val own = subscriptions.getOrPut(user) { ConcurrentHashMap() }
        return synchronized(own) {
            when {
                parts[0] == "payments" && parts.size == 2 && request.method == "GET" -> paymentHistory(own)
                parts[0] == "payments" -> error(405, "method not allowed")
                parts.size == 2 && request.method == "POST" -> create(user, own, request)
                parts.size == 2 -> error(405, "method not allowed")
                else -> {
                    val subscription = own[parts[2]] ?: return@synchronized error(404, "unknown subscription ${parts[2]}")
                    when (request.method) {
                        "GET" -> StubResponse(200, gson.toJson(mapOf("code" to StubServer.baseUrl() + ACTIVATION.drop(1) + subscription.code)))
                        "PATCH" -> update(user, subscription, request).also { if (it.code == 204) publish(user) }
                        "DELETE" -> cancel(subscription).also { if (it.code == 204) publish(user) }
                        else -> error(405, "method not allowed")
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun registerMandate(request: StubRequest): StubResponse {
        val body = parse(request.body) ?: return error(400, "body is not a JSON object")
        val sessionId = body["sessionId"] as? String
        val ssoId = body["ssoId"] as? String
        val amount = body["amount"] as? Map<String, Any?>
        val value = (amount?.get("value") as? Number)?.toDouble()
        if (sessionId.isNullOrBlank() || ssoId.isNullOrBlank()) return error(400, "sessionId and ssoId are needed")
        if (value == null || value <= 0) return error(400, "amount must be positive")
        val currency = amount["currency"] as? String ?: return error(400, "currency missing")
        val reference = "PR-${ssoId.hashCode().toUInt()}-${ids.incrementAndGet()}"
        mandates[sessionId] = Mandate(ssoId, Math.round(value * 100).toInt(), currency, reference)
        if (body["recurring"] == true && body["paymentMethod"] == "BLUE_CODE") {
            bluecode?.requestRecurringToken(body["name"] as? String ?: "content partnership", Math.round(value * 100).toInt(), currency, reference)
        }
        return StubResponse(200, gson.toJson(mapOf(
            "resultCode" to if (body["recurring"] == true) "RECURRING_REGISTERED" else "SINGLE_REGISTERED",
            "sessionId" to sessionId,
            "paymentReference" to reference,
        )))
    }

    private fun create(user: String, own: MutableMap<String, Subscription>, request: StubRequest): StubResponse {
        val body = parse(request.body) ?: return error(400, "body is not a JSON object")
        val mandate = mandateOf(user, body["SessionId"] as? String) ?: return error(409, "no mandate of this user for the session")
        if (!confirmed(mandate)) return error(409, "mandate not confirmed at Bluecode")
        val tier = body["TierPlanId"] as? String
        val option = body["OptionId"] as? String
        if (tier.isNullOrBlank() || option.isNullOrBlank()) return error(400, "TierPlanId and OptionId are needed")
        if (own.values.any { it.status != CANCELED }) return error(409, "the user already has a subscription")
        val id = "sub-${ids.incrementAndGet()}"
        own[id] = Subscription(id, tier, option, PENDING, "ACT-${id.uppercase()}-${user.length}${tier.length}", mutableListOf())
            .apply { payments += payment(mandate) }
        publish(user)
        return StubResponse(201)
    }

    private fun update(user: String, subscription: Subscription, request: StubRequest): StubResponse {
        val body = parse(request.body) ?: return error(400, "body is not a JSON object")
        if (subscription.status == CANCELED) return error(409, "subscription is canceled")
        // a change of payment option keeps the mandate: the app sends no session (or its empty one)
        val sessionId = (body["SessionId"] as? String)?.takeIf { it.isNotEmpty() }
        val mandate = sessionId?.let { mandateOf(user, it) ?: return error(409, "no mandate of this user for the session") }
        if (mandate != null && !confirmed(mandate)) return error(409, "mandate not confirmed at Bluecode")
        subscription.tierPlanId = body["TierPlanId"] as? String ?: return error(400, "TierPlanId missing")
        subscription.optionId = body["OptionId"] as? String ?: return error(400, "OptionId missing")
        mandate?.let { subscription.payments += payment(it) }
        return StubResponse(204)
    }

    /** The partner's activation page: its visit activates the pending subscription of the code. */
    private fun activate(code: String): StubResponse {
        val (user, own) = subscriptions.entries.firstOrNull { (_, own) -> own.values.any { it.code == code } }
            ?: return StubResponse(404, "<html><body>Unknown activation code</body></html>", "text/html")
        val subscription = synchronized(own) {
            own.values.first { it.code == code }.also { if (it.status == PENDING) it.status = ACTIVE }
        }
        if (subscription.status != ACTIVE) return StubResponse(409, "<html><body>Not activatable</body></html>", "text/html")
        publish(user)
        return StubResponse(200, "<html><body>Your subscription is activated</body></html>", "text/html")
    }

    private fun cancel(subscription: Subscription): StubResponse {
        if (subscription.status != ACTIVE) return error(409, "subscription already canceled")
        subscription.status = SCHEDULED_CANCELED
        subscription.canceledOn = LocalDateTime.now().withNano(0).toString()
        return StubResponse(204)
    }

    /** The customer's content partnership lists the user's subscriptions as they are now (each change calls it). */
    @Suppress("UNCHECKED_CAST")
    fun publish(user: String) {
        val own = subscriptions[user] ?: return
        val customer = customers?.get(user) ?: return
        synchronized(customer) {
            val partnership = customer["contentPartnership"] as? Map<String, Any?> ?: return
            customer["contentPartnership"] = partnership + ("subscriptions" to own.values.sortedBy { it.id }.map {
                mapOf("subscriptionId" to it.id, "status" to it.status, "tierPlanId" to it.tierPlanId,
                    "paymentOptionId" to it.optionId, "createdOn" to it.createdOn, "canceledOn" to it.canceledOn)
            })
        }
    }

    private fun paymentHistory(own: Map<String, Subscription>): StubResponse {
        val histories = own.values.sortedBy { it.id }.map {
            mapOf("tierPlanId" to it.tierPlanId, "paymentPlan" to it.optionId, "status" to it.status, "paymentHistory" to it.payments)
        }
        return StubResponse(200, gson.toJson(listOf(mapOf("partner" to "content-partner", "subscriptionHistories" to histories))))
    }

    /** Without Bluecode's back end every mandate counts; with it, only one whose recurring token a wallet confirmed. */
    private fun confirmed(mandate: Mandate) = bluecode == null || bluecode.recurringTokens[mandate.paymentReference]?.state == "confirmed"

    private fun mandateOf(user: String, sessionId: String?) = mandates[sessionId ?: ""]?.takeIf { it.ssoId == user }

    private fun payment(mandate: Mandate) = mapOf(
        "amount" to mandate.amountCents, "currency" to mandate.currency, "points" to 0,
        "date" to LocalDate.now().toString(), "discount" to 0,
    )

    private fun parse(body: String): Map<String, Any?>? = runCatching { gson.fromJson<Map<String, Any?>>(body, mapType) }.getOrNull()

    private fun error(code: Int, message: String) = StubResponse(code, gson.toJson(mapOf("errorCode" to message)))

    companion object {
        const val ACTIVE = "active"
        const val PENDING = "pending"
        const val ACTIVATION = "/partner/activate/"
        const val CANCELED = "canceled"
        const val SCHEDULED_CANCELED = "scheduledcanceled"
    }
}
