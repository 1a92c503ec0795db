/*
 * Stand-in for the payments SDK's back end (profiles, PIN, payment methods, pay tokens, PSP
 * enrollment), which can't be had here. It keeps one wallet per access token (the Bearer token the
 * SDK sends) and answers the SDK's requests from it: a profile is created, gets a PIN, is blocked
 * after five wrong PINs (the SDK shows 5 - failedAttempts tries left), is unblocked through an OTP;
 * cards are added through the PSP enrollment page and listed, renamed, made default and deleted; a
 * pay token is issued only for a method of the wallet and with no PIN token but the last valid PIN's. The
 * app's own mobile-payment API (user-profile, paymentMethods, psp token and SCA) answers from the
 * same wallet.
 */
package stubserver.handlers

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer

class PaymentsHandler : StubHandler {

    class Card(
        val id: String,
        val brand: String,
        val number: String,
        var alias: String?,
        var isDefault: Boolean,
        val expiry: java.time.YearMonth,
    ) {
        fun isExpired(today: java.time.LocalDate = java.time.LocalDate.now()) = expiry.atEndOfMonth().isBefore(today)

        /** Still valid but ends within the next 30 days. */
        fun isAboutToExpire(today: java.time.LocalDate = java.time.LocalDate.now()) =
            !isExpired(today) && expiry.atEndOfMonth().isBefore(today.plusDays(30))
    }

    class Wallet {
        var created = false
        var pin: String? = null
        var blocked = false
        var failedAttempts = 0
        var pinToken: String? = null
        var otp: String? = null
        var otpToken: String? = null
        var payActive = false
        var addressId: String? = null
        val cards = mutableListOf<Card>()
        val enrollments = mutableSetOf<String>()
        val payTokens = mutableListOf<String>()
        /** Tries left to confirm the default payment method (its expiry) when the PIN is forgotten. */
        var hintAttempts = HINT_ATTEMPTS
        /** The features the back end turns on for this profile, by name. */
        val features = mutableMapOf("ForgotPin" to true, "RecentPurchaseQR" to true)
        /** Payments (pay tokens) waiting for the customer's strong authentication, and whether they got it. */
        val scaChallenges = linkedMapOf<String, Boolean>()
    }

    /** Wallets by access token. */
    val wallets = ConcurrentHashMap<String, Wallet>()

    fun register(): PaymentsHandler {
        listOf("/bff/", "/user-profiles/", "/payment-methods/", "/psp/", "/user-profile/", "/paymentMethods/").forEach { StubServer.register(it, this) }
        return this
    }

    /** The OTP last sent to the customer of this token (what the customer reads on the phone). */
    fun sentOtp(accessToken: String): String? = wallets[accessToken]?.otp

    override fun handle(request: StubRequest): StubResponse? {
        val token = request.header("Authorization")?.removePrefix("Bearer ")?.takeIf { it.isNotBlank() }
            ?: return StubResponse(401, """{"error":"unauthorized"}""")
        val wallet = wallets.getOrPut(token) { Wallet() }
        val parts = request.path.trim('/').split('/')
        synchronized(wallet) {
            return when {
                parts.size == 6 && parts[0] == "bff" && parts[5] == "profile" && request.method == "GET" ->
                    getProfile(wallet)
                parts.size >= 4 && parts[0] == "user-profiles" -> userProfiles(wallet, request, parts.drop(4))
                parts.size >= 4 && parts[0] == "payment-methods" -> paymentMethods(wallet, request, parts.drop(4))
                parts.size == 7 && parts[0] == "psp" && parts[5] == "enrollment" -> enrollment(wallet, request, parts)
                parts.size >= 4 && parts[0] == "user-profile" -> mpayProfile(wallet, request, parts.drop(4))
                parts.size >= 4 && parts[0] == "paymentMethods" -> mpayPaymentMethods(wallet, request, parts.drop(4))
                parts.size == 5 && parts[0] == "psp" && parts[4] == "token" && request.method == "GET" ->
                    enrollment(wallet, request, parts.take(4) + listOf("mpay", "enrollment", "url"))
                parts.size == 6 && parts[0] == "psp" && parts[4] == "sca" && request.method == "GET" -> {
                    if (parts[5] !in wallet.payTokens) StubResponse(404, "")
                    else StubResponse(200, JsonObject().apply {
                        addProperty("returnUrl", StubServer.baseUrl() + parts.joinToString("/") + "/confirm")
                    }.toString())
                }
                else -> null
            }
        }
    }

    private fun userProfiles(wallet: Wallet, request: StubRequest, rest: List<String>): StubResponse? {
        val body = request.json()
        return when {
            rest.isEmpty() && request.method == "POST" -> {
                if (wallet.created) StubResponse(409, """{"error":"profile exists"}""")
                else { wallet.created = true; StubResponse(201, "{}") }
            }
            rest.isEmpty() && request.method == "DELETE" -> {
                if (!wallet.created) StubResponse(404, "")
                else { wallets.entries.removeIf { it.value === wallet }; StubResponse(204, "") }
            }
            rest == listOf("pin") && request.method == "POST" -> {
                val pin = body?.string("pin")
                when {
                    !wallet.created -> StubResponse(404, "")
                    wallet.pin != null -> StubResponse(409, """{"error":"pin exists"}""")
                    !pin.isValidPin() -> StubResponse(400, """{"error":"invalid pin"}""")
                    else -> { wallet.pin = pin; wallet.failedAttempts = 0; StubResponse(201, "{}") }
                }
            }
            rest == listOf("pin") && request.method == "PUT" -> {
                val pin = body?.string("pin")
                val pinToken = request.header("Pin-Token")
                val otpToken = request.header("OTP-Token")
                when {
                    !wallet.created || wallet.pin == null -> StubResponse(404, "")
                    !pin.isValidPin() -> StubResponse(400, """{"error":"invalid pin"}""")
                    otpToken != null && otpToken == wallet.otpToken -> {
                        wallet.pin = pin; wallet.blocked = false; wallet.failedAttempts = 0
                        wallet.otpToken = null; StubResponse(200, "{}")
                    }
                    pinToken != null && pinToken == wallet.pinToken && !wallet.blocked -> {
                        wallet.pin = pin; wallet.pinToken = null; StubResponse(200, "{}")
                    }
                    else -> StubResponse(400, """{"error":"token not valid"}""")
                }
            }
            rest == listOf("pin", "validate") && request.method == "POST" -> validatePin(wallet, body?.string("pin"))
            rest == listOf("send-otp") && request.method == "POST" -> {
                if (!wallet.created) StubResponse(404, "")
                else { wallet.otp = (100000 + (Math.random() * 900000).toInt()).toString(); StubResponse(200, "{}") }
            }
            rest == listOf("validate-otp") && request.method == "POST" -> {
                val otp = body?.string("otp")
                if (wallet.otp != null && otp == wallet.otp) {
                    wallet.otp = null
                    wallet.otpToken = UUID.randomUUID().toString()
                    StubResponse(200, JsonObject().apply { addProperty("token", wallet.otpToken) }.toString())
                } else StubResponse(404, "")
            }
            rest == listOf("address") && request.method == "PUT" -> {
                val id = body?.string("id")
                if (!wallet.created || id.isNullOrBlank()) StubResponse(400, "")
                else { wallet.addressId = id; StubResponse(200, "{}") }
            }
            rest == listOf("check-mail-validated") && request.method == "GET" ->
                StubResponse(200, """{"isMailVerified":${wallet.created}}""")
            rest == listOf("send-validation-email") && request.method == "POST" ->
                StubResponse(200, """{"isMailSent":${wallet.created}}""")
            rest.size == 2 && rest[1] == "activate" && request.method == "PUT" -> {
                val active = body?.get("isActive")?.takeIf { it.isJsonPrimitive }?.asBoolean
                when {
                    !wallet.created -> StubResponse(404, "")
                    active == null -> StubResponse(400, "")
                    else -> { wallet.payActive = active; StubResponse(200, """{"hasLidlPayActive":$active}""") }
                }
            }
            else -> null
        }
    }

    /** The PIN check (a wrong PIN costs a try; the last one blocks the profile). */
    fun validatePin(wallet: Wallet, pin: String?): StubResponse = when {
        !wallet.created || wallet.pin == null -> StubResponse(422, """{"status":"ProfileNotConfigured"}""")
        wallet.blocked -> StubResponse(422, """{"status":"ProfileBlocked"}""")
        pin == wallet.pin -> {
            wallet.failedAttempts = 0
            wallet.pinToken = UUID.randomUUID().toString()
            StubResponse(200, JsonObject().apply {
                addProperty("status", "Valid"); addProperty("failedAttempts", 0); addProperty("token", wallet.pinToken)
            }.toString())
        }
        else -> {
            wallet.failedAttempts++
            wallet.pinToken = null
            if (wallet.failedAttempts >= MAX_PIN_ATTEMPTS) wallet.blocked = true
            StubResponse(200, """{"status":"InvalidPin","failedAttempts":${wallet.failedAttempts}}""")
        }
    }

    private fun getProfile(wallet: Wallet): StubResponse {
        if (!wallet.created) return StubResponse(404, "")
        val profile = JsonObject().apply {
            addProperty(
                "status",
                when {
                    wallet.blocked -> "Blocked"
                    wallet.pin == null -> "NotConfigured"
                    else -> "Configured"
                }
            )
            addProperty("paymentType", "Card")
            addProperty("addressId", wallet.addressId)
            addProperty("countryHasOnlyStore", false)
            addProperty("hasLidlPayActive", wallet.payActive)
            add("cards", cardsJson(wallet))
            add("ibans", JsonArray())
            add("errors", JsonArray())
            add("features", JsonArray().apply {
                wallet.features.forEach { (name, on) ->
                    add(JsonObject().apply { addProperty("name", name); addProperty("enable", on) })
                }
            })
        }
        return StubResponse(200, profile.toString())
    }

    private fun paymentMethods(wallet: Wallet, request: StubRequest, rest: List<String>): StubResponse? {
        return when {
            rest.isEmpty() && request.method == "GET" -> {
                if (!wallet.created) StubResponse(404, "")
                else StubResponse(200, JsonObject().apply {
                    add("cards", cardsJson(wallet)); add("ibans", JsonArray())
                }.toString())
            }
            rest.isEmpty() && request.method == "PATCH" -> {
                val body = request.json()
                val card = wallet.cards.firstOrNull { it.id == body?.string("paymentMethodId") }
                    ?: return StubResponse(404, "")
                card.alias = body?.string("alias")
                if (body?.get("isDefault")?.asBoolean == true) {
                    wallet.cards.forEach { it.isDefault = it === card }
                }
                StubResponse(200, "{}")
            }
            rest == listOf("default-payment-method-info") && request.method == "GET" -> {
                // The hint of the forgotten-PIN screen: the default card, masked; none gives 404.
                val card = wallet.cards.firstOrNull { it.isDefault } ?: return StubResponse(404, "")
                StubResponse(200, JsonObject().apply {
                    addProperty("number", card.number); addProperty("paymentType", "Card")
                }.toString())
            }
            rest == listOf("validate-default-payment-method-info") && request.method == "POST" ->
                validateDefaultInfo(wallet, request.json()?.string("defaultPaymentMethodInfo"))
            rest.size == 2 && rest[0] == "payment-methods" && request.method == "DELETE" -> {
                if (wallet.cards.removeIf { it.id == rest[1] }) StubResponse(200, "{}") else StubResponse(404, "")
            }
            rest.size == 2 && rest[1] == "qr" && request.method == "POST" -> payQr(wallet, request)
            else -> null
        }
    }

    /** The app's mobile-payment profile: registered with its first PIN, then Active once it has a card. */
    private fun mpayProfile(wallet: Wallet, request: StubRequest, rest: List<String>): StubResponse? {
        val body = request.json()
        return when {
            rest.isEmpty() && request.method == "GET" -> StubResponse(200, JsonObject().apply {
                addProperty("status", when {
                    !wallet.created || wallet.pin == null -> "NotConfigured"
                    wallet.blocked -> "Inactive"
                    wallet.cards.isEmpty() -> "NoCardsAvailable"
                    else -> "Active"
                })
                addProperty("paymentType", "Card")
                addProperty("addressId", wallet.addressId)
            }.toString())
            rest == listOf("pin") && request.method == "POST" -> {
                val pin = body?.string("pin")
                when {
                    wallet.pin != null -> StubResponse(409, """{"error":"pin exists"}""")
                    !pin.isValidPin() -> StubResponse(400, """{"error":"invalid pin"}""")
                    else -> {
                        wallet.created = true; wallet.pin = pin; wallet.failedAttempts = 0
                        wallet.pinToken = UUID.randomUUID().toString()
                        StubResponse(201, JsonObject().apply { addProperty("token", wallet.pinToken) }.toString())
                    }
                }
            }
            rest == listOf("pin") && request.method == "PUT" -> when {
                wallet.pin == null -> StubResponse(404, "")
                body?.string("currentPin") != wallet.pin -> StubResponse(400, """{"error":"pin not valid"}""")
                !body?.string("newPin").isValidPin() -> StubResponse(400, """{"error":"invalid pin"}""")
                else -> { wallet.pin = body?.string("newPin"); StubResponse(200, "{}") }
            }
            rest == listOf("pin") && request.method == "DELETE" -> {
                if (wallets.entries.removeIf { it.value === wallet }) StubResponse(204, "") else StubResponse(404, "")
            }
            rest == listOf("pin", "validate") && request.method == "POST" ->
                if (wallet.pin == null) StubResponse(200, """{"status":"ProfileNotFound","failedAttempts":0}""")
                else validatePin(wallet, body?.string("pin"))
            else -> null
        }
    }

    private fun mpayPaymentMethods(wallet: Wallet, request: StubRequest, rest: List<String>): StubResponse? {
        val cards = { StubResponse(200, JsonObject().apply { add("cards", cardsJson(wallet)) }.toString()) }
        return when {
            rest.isEmpty() && request.method == "GET" -> if (wallet.created) cards() else StubResponse(404, "")
            rest == listOf("qr") && request.method == "POST" -> payQr(wallet, request)
            rest.size == 1 && request.method == "DELETE" ->
                if (wallet.cards.removeIf { it.id == rest[0] }) cards() else StubResponse(404, "")
            else -> null
        }
    }

    /**
     * A pay code for a valid card of the wallet. A Pin-Token sent must be the last valid PIN's; none is needed: the
     * SDK's card path and the app's own restore of an active payment ask no PIN and send the token of the phone's last
     * PIN check, empty when it had none (the payment's PIN is asked on its SCA page).
     */
    private fun payQr(wallet: Wallet, request: StubRequest): StubResponse {
        val body = request.json()
        val pinToken = request.header("Pin-Token").orEmpty()
        val card = wallet.cards.firstOrNull { it.id == body?.string("paymentMethodId") }
        return when {
            pinToken.isNotEmpty() && pinToken != wallet.pinToken ->
                StubResponse(401, """{"error":"pin token not valid"}""")
            card == null || card.isExpired() -> StubResponse(422, """{"error":"payment method not valid"}""")
            body?.string("loyaltyId").isNullOrBlank() -> StubResponse(400, "")
            else -> {
                val payToken = "PAY-" + UUID.randomUUID().toString().replace("-", "").take(20).uppercase()
                wallet.payTokens += payToken
                StubResponse(200, JsonObject().apply { addProperty("paymentQR", payToken) }.toString())
            }
        }
    }

    /**
     * GET .../enrollment/url opens an enrollment; the PSP page it names takes the card data
     * (POST brand, number, expiry MM/YY, alias) and adds the card to the wallet, naming the address the page goes on to.
     */
    private fun enrollment(wallet: Wallet, request: StubRequest, parts: List<String>): StubResponse? {
        return when {
            parts[6] == "url" && request.method == "GET" -> {
                if (!wallet.created) return StubResponse(404, "")
                val session = UUID.randomUUID().toString()
                wallet.enrollments += session
                val page = StubServer.baseUrl() + parts.take(6).joinToString("/") + "/" + session
                StubResponse(200, JsonObject().apply {
                    addProperty("returnUrl", page)
                    add("scaUrls", JsonArray().apply { add(page + "/done") })
                }.toString())
            }
            request.method == "POST" -> {
                if (!wallet.enrollments.remove(parts[6])) return StubResponse(404, "")
                val body = request.json()
                val number = body?.string("number").orEmpty().filter { it.isDigit() }
                val brand = body?.string("brand")
                val expiry = runCatching {
                    java.time.YearMonth.parse(body?.string("expiry"), java.time.format.DateTimeFormatter.ofPattern("MM/yy"))
                }.getOrNull()
                if (number.length !in 12..19 || brand !in BRANDS || expiry == null) {
                    return StubResponse(400, """{"error":"card not valid"}""")
                }
                val card = Card(
                    id = UUID.randomUUID().toString(),
                    brand = brand!!,
                    number = "**** " + number.takeLast(4),
                    alias = body?.string("alias"),
                    isDefault = wallet.cards.isEmpty(),
                    expiry = expiry,
                )
                wallet.cards += card
                // the page then goes on to its session's success address, which the SDK's web view watches for ("/ok")
                StubResponse(200, JsonObject().apply {
                    addProperty("id", card.id)
                    addProperty("redirectUrl", StubServer.baseUrl() + parts.joinToString("/") + "/ok")
                }.toString())
            }
            else -> null
        }
    }

    /**
     * The customer proves the wallet is theirs by the expiry (MMYY) of the default card; each wrong
     * answer costs a try, and the last one blocks the profile.
     */
    private fun validateDefaultInfo(wallet: Wallet, info: String?): StubResponse {
        val card = wallet.cards.firstOrNull { it.isDefault }
        return when {
            !wallet.created || card == null -> StubResponse(422, """{"status":"ProfileNotConfigured"}""")
            wallet.blocked -> StubResponse(422, """{"status":"ProfileBlocked"}""")
            info == card.expiry.format(java.time.format.DateTimeFormatter.ofPattern("MMyy")) -> {
                wallet.hintAttempts = HINT_ATTEMPTS
                StubResponse(200, """{"status":"Valid","remainingAttempts":${HINT_ATTEMPTS}}""")
            }
            else -> {
                wallet.hintAttempts--
                if (wallet.hintAttempts <= 0) wallet.blocked = true
                StubResponse(200, """{"status":"Invalid","remainingAttempts":${wallet.hintAttempts}}""")
            }
        }
    }

    private fun cardsJson(wallet: Wallet) = JsonArray().apply {
        wallet.cards.forEach { card ->
            add(JsonObject().apply {
                addProperty("brand", card.brand)
                addProperty("number", card.number)
                addProperty("id", card.id)
                addProperty("alias", card.alias)
                addProperty("isDefault", card.isDefault)
                addProperty("isExpired", card.isExpired())
                addProperty("isAboutToExpire", card.isAboutToExpire())
            })
        }
    }

    private fun StubRequest.json(): JsonObject? =
        runCatching { JsonParser.parseString(body).asJsonObject }.getOrNull()

    private fun JsonObject.string(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString

    private fun String?.isValidPin() = this != null && length in 4..6 && all { it.isDigit() }

    companion object {
        const val MAX_PIN_ATTEMPTS = 5
        const val HINT_ATTEMPTS = 3
        private val BRANDS = setOf("VISA", "MC", "MAESTRO", "AMEX", "DINERS")
    }
}
