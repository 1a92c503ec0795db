/*
 * Stand-in for the payments back end's PSP endpoints of the wallet and pay screens, which can't be
 * had here: the pre-authorisation amount and the pre-authorisation of a payment method (e-charging
 * pays through it), and the last transaction a till accepted. It answers from the wallets that
 * PaymentsHandler keeps (cards, the token of the last valid PIN, the pay tokens it issued) and keeps
 * the pre-authorisations and accepted transactions itself. A pre-authorisation waits for its SCA
 * page (/psp/v2/sca/{id}, served here), whose ok, ko and cancel links settle it. A payment waiting
 * for strong customer authentication (the wallet's SCA challenges) gets it on the SDK's SCA page with
 * the payment PIN.
 */
package stubserver.handlers

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import stubserver.jwtClaims

class PaymentsWalletHandler(private val payments: PaymentsHandler) : StubHandler {

    class PreAuth(val id: String, val cardId: String, val amount: String, val reference: String, val hours: Int) {
        /** PendingSca until the customer answers the SCA page: then Authorized, Refused or Cancelled. */
        var status = "PendingSca"
        val at: LocalDateTime = LocalDateTime.now()

        /** Holds its amount on the card while pending or authorised, for its hours. */
        fun isOpen() = status in OPEN && at.plusHours(hours.toLong()).isAfter(LocalDateTime.now())
    }

    class Transaction(
        val payToken: String, val cardNumber: String, val totalSum: Double, val merchantCode: String, val till: String,
        val at: LocalDateTime = LocalDateTime.now(),
    )

    /** Pre-authorisations granted, by access token. */
    val preAuths = ConcurrentHashMap<String, MutableList<PreAuth>>()

    /** Transactions the tills accepted, by access token (the last one is the wallet's last purchase). */
    val transactions = ConcurrentHashMap<String, MutableList<Transaction>>()

    fun register(): PaymentsWalletHandler {
        listOf("/psp/v2/", "/psp/v3/").forEach { StubServer.register(it, this) }
        return this
    }

    /**
     * A till redeems a pay token the wallet was issued (once): it becomes the wallet's last accepted
     * transaction. Returns false for a token no wallet holds or one already used.
     */
    fun acceptAtTill(payToken: String, totalSum: Double, merchantCode: String = "0815", till: String = "3"): Boolean {
        val (token, wallet) = payments.wallets.entries.firstOrNull { payToken in it.value.payTokens }?.toPair()
            ?: return false
        synchronized(wallet) {
            if (transactions[token].orEmpty().any { it.payToken == payToken }) return false
            val card = wallet.cards.firstOrNull { it.isDefault } ?: return false
            transactions.getOrPut(token) { mutableListOf() } += Transaction(payToken, card.number, totalSum, merchantCode, till)
        }
        return true
    }

    override fun handle(request: StubRequest): StubResponse? {
        // The SCA page is opened in the customer's browser, with no access token: found by its id.
        if (request.path.startsWith("/psp/v2/sca/") && request.method == "GET") return sca(request.path.split('/').drop(4))
        val parts = request.path.trim('/').split('/')
        if (parts.size == 8 && parts[5] == "payments" && parts[7] == "sca") return scaPage(request, parts)
        val token = request.header("Authorization")?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }
            ?: return StubResponse(401, """{"error":"unauthorized"}""")
        return when {
            parts.size == 6 && parts[4] == "transactions" && parts[5] == "last-accepted" && request.method == "GET" ->
                lastAccepted(token)
            parts.size == 7 && parts[5] == "preauthorizations" && parts[6] == "configuration" && request.method == "GET" ->
                preAuthConfig(token)
            parts.size == 6 && parts[5] == "preauth" && request.method == "POST" -> preAuth(token, request)
            else -> null
        }
    }

    private fun lastAccepted(token: String): StubResponse {
        val last = transactions[token]?.lastOrNull() ?: return StubResponse(404, "")
        return StubResponse(200, JsonObject().apply {
            addProperty("bankTransactionId", last.payToken)
            addProperty("currency", CURRENCY)
            addProperty("cardNo", last.cardNumber)
            addProperty("date", last.at.format(DateTimeFormatter.ofPattern("dd.MM.yyyy")))
            addProperty("hour", last.at.format(DateTimeFormatter.ofPattern("HH:mm")))
            addProperty("merchantCode", last.merchantCode)
            addProperty("terminal", "T-" + last.till)
            addProperty("till", last.till)
            addProperty("authorizationCode", last.payToken.takeLast(6))
            addProperty("validationCode", last.payToken.take(8))
            addProperty("totalSum", last.totalSum)
        }.toString())
    }

    private fun preAuthConfig(token: String): StubResponse {
        val wallet = payments.wallets[token]?.takeIf { it.created } ?: return StubResponse(404, "")
        return synchronized(wallet) {
            if (wallet.blocked) StubResponse(422, """{"status":"ProfileBlocked"}""")
            else StubResponse(200, JsonObject().apply {
                addProperty("amount", PREAUTH_AMOUNT); addProperty("currency", CURRENCY)
            }.toString())
        }
    }

    /**
     * Grants a pre-authorisation of the configured amount on a card of the wallet, with the token of
     * the last valid PIN; a missing or stale PIN token, an unknown or expired card, a blocked profile
     * and a card whose open (pending or authorised) pre-authorisations would pass MAX_OPEN_AMOUNT are
     * refused with a 422 error body, a malformed request with 400. A granted one awaits its SCA.
     */
    private fun preAuth(token: String, request: StubRequest): StubResponse {
        val wallet = payments.wallets[token]?.takeIf { it.created } ?: return StubResponse(404, "")
        val body = runCatching { JsonParser.parseString(request.body).asJsonObject }.getOrNull()
        val methodId = body?.get("paymentMethodId")?.takeIf { it.isJsonPrimitive }?.asString
        val reference = body?.get("reference")?.takeIf { it.isJsonPrimitive }?.asString
        val hours = body?.get("preAuthHours")?.takeIf { it.isJsonPrimitive }?.asInt
        if (methodId.isNullOrBlank() || reference.isNullOrBlank() || hours == null || hours !in 1..MAX_HOURS) {
            return StubResponse(400, error("BadRequest", "request not valid"))
        }
        synchronized(wallet) {
            val card = wallet.cards.firstOrNull { it.id == methodId }
            return when {
                wallet.blocked -> StubResponse(422, error("ProfileBlocked", "profile blocked"))
                wallet.pinToken == null || request.header("Pin-Token") != wallet.pinToken ->
                    StubResponse(422, error("PinTokenNotValid", "pin token not valid"))
                card == null || card.isExpired() -> StubResponse(422, error("PaymentMethodNotValid", "payment method not valid"))
                preAuths[token].orEmpty().filter { it.cardId == card.id && it.isOpen() }
                    .sumOf { it.amount.toBigDecimal() } + PREAUTH_AMOUNT.toBigDecimal() > MAX_OPEN_AMOUNT.toBigDecimal() ->
                    StubResponse(422, error("AmountNotAllowed", "amount above the card's pre-authorisation limit"))
                else -> {
                    val preAuth = PreAuth(UUID.randomUUID().toString(), card.id, PREAUTH_AMOUNT, reference, hours)
                    preAuths.getOrPut(token) { mutableListOf() } += preAuth
                    val page = StubServer.baseUrl() + "psp/v2/sca/" + preAuth.id
                    StubResponse(200, JsonObject().apply {
                        addProperty("preAuthId", preAuth.id)
                        addProperty("status", preAuth.status)
                        addProperty("amount", preAuth.amount)
                        addProperty("currency", CURRENCY)
                        addProperty("redirectUrl", page)
                        addProperty("successUrl", "$page/ok")
                        addProperty("errorUrl", "$page/ko")
                        addProperty("cancelUrl", "$page/cancel")
                    }.toString())
                }
            }
        }
    }

    /**
     * The SCA page of a pending pre-authorisation, with links to confirm, refuse and cancel it; each
     * link settles it once and answers with its outcome. An unknown or settled one gives 404.
     */
    private fun sca(parts: List<String>): StubResponse? {
        val id = parts.firstOrNull() ?: return null
        val preAuth = preAuths.values.flatten().firstOrNull { it.id == id }
            ?: return StubResponse(404, "")
        synchronized(preAuth) {
            if (preAuth.status != "PendingSca") return StubResponse(404, "")
            val outcome = when (parts.getOrNull(1)) {
                null -> return StubResponse(200, "<html><body><p>${preAuth.amount} $CURRENCY</p>" +
                    listOf("ok", "ko", "cancel").joinToString("") { "<a href=\"$id/$it\">$it</a> " } +
                    "</body></html>", "text/html")
                "ok" -> "Authorized"
                "ko" -> "Refused"
                "cancel" -> "Cancelled"
                else -> return null
            }
            preAuth.status = outcome
            return StubResponse(200, "<html><body>$outcome</body></html>", "text/html")
        }
    }

    /**
     * The SDK's SCA page (.../{customer}/payments/{clientId}/sca), opened in its web view without a token: the
     * customer is the client id, the subject of her wallets' access tokens. It shows the customer's first payment that
     * waits for authentication and asks for the payment PIN; the PIN its script posts is checked as the PIN check does
     * (a wrong one costs a try), and a valid one authenticates the payment and names the page's success address, which
     * the SDK's web view watches for ("/ok").
     */
    private fun scaPage(request: StubRequest, parts: List<String>): StubResponse? {
        // the customer's wallets are those of her tokens (each token the app held has one): the one with a waiting payment
        val wallet = payments.wallets.entries.filter { jwtClaims(it.key)?.get("sub") == parts[6] }.map { it.value }
            .firstOrNull { synchronized(it) { false in it.scaChallenges.values } } ?: return StubResponse(404, "")
        synchronized(wallet) {
            val payment = wallet.scaChallenges.entries.firstOrNull { !it.value }?.key ?: return StubResponse(404, "")
            return when (request.method) {
                "GET" -> StubResponse(200, "<html><body><p>$payment</p><form onsubmit=\"fetch(location.href, {method: 'POST', " +
                    "body: JSON.stringify({pin: this.pin.value})}).then(r => r.json()).then(a => { if (a.redirectUrl) " +
                    "location.href = a.redirectUrl }); return false\"><input type=\"password\" name=\"pin\" " +
                    "inputmode=\"numeric\"></form></body></html>", "text/html")
                "POST" -> {
                    val pin = runCatching { JsonParser.parseString(request.body).asJsonObject }.getOrNull()
                        ?.get("pin")?.takeIf { it.isJsonPrimitive }?.asString
                    val valid = wallet.pin != null && !wallet.blocked && pin == wallet.pin
                    val checked = payments.validatePin(wallet, pin)
                    if (!valid) checked
                    else {
                        wallet.scaChallenges[payment] = true
                        StubResponse(200, JsonObject().apply {
                            addProperty("redirectUrl", StubServer.baseUrl() + parts.joinToString("/") + "/ok")
                        }.toString())
                    }
                }
                else -> null
            }
        }
    }

    private fun error(status: String, title: String) = JsonObject().apply {
        addProperty("status", status)
        add("errors", JsonArray().apply {
            add(JsonObject().apply { addProperty("type", status); addProperty("title", title) })
        })
    }.toString()

    companion object {
        const val PREAUTH_AMOUNT = "50.00"
        const val CURRENCY = "EUR"
        const val MAX_HOURS = 72
        /** The most a card may hold in open pre-authorisations at once. */
        const val MAX_OPEN_AMOUNT = "150.00"
        private val OPEN = setOf("PendingSca", "Authorized")
    }
}
