/*
 * Stand-in for the payment SDK's token back end (part bluecode), which can't be had here. Answers,
 * under the prefix it is registered with, the public and e-card endpoints of the SDK's token HTTPS
 * client from the state it keeps: client certificates issued for certificate requests (signed by a
 * CA key made at run time), wallets with their onboarded cards, telemetry received, e-cards
 * activated and deactivated, scanned QR codes answered for the merchants it knows, onboarding pages
 * whose completion (the bank's form, posted with an IBAN) adds a card to the wallet, payment requests
 * a merchant opens (their check-in code) answered by a wallet's order approval, recurring tokens a merchant
 * requests for a mandate (its payment reference) confirmed by a wallet's signed consent. Wrong input gets an
 * error, not a canned success.
 */
package stubserver.handlers

import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.crypto.ECDSAVerifier
import com.nimbusds.jose.crypto.RSASSAVerifier
import org.json.JSONArray
import org.json.JSONObject
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import org.spongycastle.asn1.x500.X500Name
import org.spongycastle.cert.X509v3CertificateBuilder
import org.spongycastle.cert.jcajce.JcaX509CertificateConverter
import org.spongycastle.openssl.PEMParser
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder
import org.spongycastle.operator.jcajce.JcaContentVerifierProviderBuilder
import org.spongycastle.pkcs.PKCS10CertificationRequest
import java.io.StringReader
import java.math.BigInteger
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.cert.X509Certificate
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import java.util.Base64
import java.util.Date
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class BluecodeHandler(private val prefix: String = "/privatra/") : StubHandler {

    /** Wallet id -> ids of its onboarded cards. */
    val onboardedCards: MutableMap<String, MutableList<String>> = ConcurrentHashMap()

    /** Telemetry records received (the "data" entries), per endpoint. */
    val telemetry: MutableMap<String, MutableList<JSONObject>> = ConcurrentHashMap()

    /** e-card id -> its state ("active" or "deactivated"); serials map to their card id. */
    private val eCards = ConcurrentHashMap<String, String>()
    private val serials = ConcurrentHashMap<String, String>()

    override fun handle(request: StubRequest): StubResponse? {
        if (!request.path.startsWith(prefix)) return null
        val path = request.path.removePrefix(prefix).trimEnd('/')
        val parts = path.split('/')
        return when {
            parts.size == 1 && parts[0] == "clients" && request.method == "POST" -> createClient(request)
            parts.size == 1 && parts[0] == "wallet" && request.method == "POST" -> createWallet(request)
            parts.size == 1 && parts[0] == "wallet" && request.method == "GET" -> wallet(request)
            parts.size == 1 && parts[0] == "qr_code" && request.method == "POST" -> qrCode(request)
            parts.size == 2 && parts[0] == "orders" && parts[1] == "approve" && request.method == "POST" -> approveOrder(request)
            path == "user_confirmation/recurring_token/confirm" && request.method == "POST" -> confirmRecurringToken(request)
            parts.size == 1 && parts[0] == "onboarding" && request.method == "GET" -> startOnboarding(request)
            parts.size == 2 && parts[0] == "onboarding" && request.method == "POST" -> finishOnboarding(parts[1], request)
            parts.size == 3 && parts[0] == "public" && parts[1] == "telemetry" && request.method == "POST" ->
                telemetry(parts[2], request)
            parts.size == 3 && parts[0] == "public" && parts[1] == "onboarded_cards_count" && request.method == "GET" ->
                onboardedCount(parts[2], request)
            parts.size == 3 && parts[0] == "e_card" && parts[1] == "activation_token" && request.method == "GET" ->
                activationToken(parts[2])
            parts.size == 3 && parts[0] == "e_card" && parts[1] == "deactivate" && request.method == "POST" ->
                deactivate(parts[2])
            else -> null
        }
    }

    /** Certificate uuid -> the client certificate issued; the uuid is also the client's jwt subject. */
    val clients: MutableMap<String, X509Certificate> = ConcurrentHashMap()

    /** Wallet id -> the secret it was created with (base64), for wallets of issued clients only. */
    val wallets: MutableMap<String, String> = ConcurrentHashMap()

    private val caKeys: KeyPair by lazy { KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair() }

    /** Signs a valid PKCS#10 request; the answer carries the PEM certificate, its uuid and a client jwt. */
    private fun createClient(request: StubRequest): StubResponse {
        val csr = try {
            PEMParser(StringReader(JSONObject(request.body).getString("csr"))).readObject() as PKCS10CertificationRequest
        } catch (e: Exception) {
            return error(400, "csr must be a PEM certificate request")
        }
        if (!csr.isSignatureValid(JcaContentVerifierProviderBuilder().build(csr.subjectPublicKeyInfo))) {
            return error(422, "certificate request signature invalid")
        }
        val uuid = UUID.randomUUID().toString()
        val now = System.currentTimeMillis()
        val holder = X509v3CertificateBuilder(
            X500Name("CN=stub token ca"), BigInteger.valueOf(now), Date(now - 60_000L), Date(now + 365L * 24 * 3600_000L),
            csr.subject, csr.subjectPublicKeyInfo,
        ).build(JcaContentSignerBuilder("SHA256withRSA").build(caKeys.private))
        val certificate = JcaX509CertificateConverter().getCertificate(holder)
        clients[uuid] = certificate
        val pem = "-----BEGIN CERTIFICATE-----\n" +
            Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(certificate.encoded) +
            "\n-----END CERTIFICATE-----\n"
        return StubResponse(201, JSONObject().put("cert_uuid", uuid).put("cert", pem).put("jwt", "client.$uuid").toString())
    }

    /** A wallet for an issued client (its jwt in the Authorization header or X-JWT) and a non-empty secret. */
    private fun createWallet(request: StubRequest): StubResponse {
        val auth = listOfNotNull(request.header("Authorization"), request.header("X-JWT")).joinToString(" ")
        if (clients.keys.none { auth.contains(it) }) return error(401, "unknown client")
        val secret = try {
            JSONObject(request.body).getString("secret")
        } catch (e: Exception) {
            return error(400, "secret missing")
        }
        if (secret.isBlank()) return error(422, "secret empty")
        val walletId = UUID.randomUUID().toString()
        wallets[walletId] = secret
        clients.keys.filter { auth.contains(it) }.forEach { walletOfClient[it] = walletId }
        onboardedCards[walletId] = mutableListOf()
        return StubResponse(201, JSONObject().put("id", walletId).put("jwt", "wallet.$walletId").toString())
    }

    /** Certificate uuid -> the wallet its client created. */
    private val walletOfClient = ConcurrentHashMap<String, String>()

    /** Card id -> the offline payment codes issued for it (the same ones until the card goes). */
    val offlineBarcodes: MutableMap<String, List<String>> = ConcurrentHashMap()

    /** The wallet of the caller (its wallet jwt, or the signature of its client): its cards with their offline codes. */
    private fun wallet(request: StubRequest): StubResponse {
        val walletId = walletOf(request) ?: return error(401, "unknown wallet")
        val cards = JSONArray()
        onboardedCards[walletId].orEmpty().forEach { cardId ->
            val codes = offlineBarcodes.getOrPut(cardId) {
                List(3) { (1..20).joinToString("") { random.nextInt(10).toString() } }
            }
            cards.put(
                JSONObject().put("id", cardId).put("reference", cardId).put("state", "ACTIVE")
                    .put("display_name", "Card $cardId").put("contract_id", "contract-$cardId")
                    .put("timestamp", System.currentTimeMillis())
                    .put("offline_barcodes", JSONArray(codes.map { JSONObject().put("barcode", it) })),
            )
        }
        return StubResponse(200, JSONObject().put("id", walletId).put("cards", cards).toString())
    }

    private fun walletOf(request: StubRequest): String? {
        val auth = request.header("Authorization").orEmpty()
        return wallets.keys.firstOrNull { auth.contains("wallet.$it") }
            ?: walletOfClient.entries.firstOrNull { auth.contains(it.key) }?.value
    }

    private val random = java.security.SecureRandom()

    /** QR code content -> the merchant it belongs to; only these codes are known. */
    val merchantQrCodes: MutableMap<String, String> = ConcurrentHashMap()

    /** Wallet id -> the merchants it checked in at with a scanned QR code. */
    val checkIns: MutableMap<String, MutableList<String>> = ConcurrentHashMap()

    /**
     * A scanned QR code with the barcode (token) of the caller's card: an unknown code is not found;
     * a known one with a barcode none of the wallet's cards holds gets the "error" action, else the
     * check-in is kept and answered with the "success" action.
     */
    private fun qrCode(request: StubRequest): StubResponse {
        val walletId = walletOf(request) ?: return error(401, "unknown wallet")
        val body = try {
            JSONObject(request.body)
        } catch (e: Exception) {
            return error(400, "body must be JSON")
        }
        val merchant = merchantQrCodes[body.optString("qr_code")] ?: return error(404, "unknown qr code")
        val token = body.optString("token")
        if (onboardedCards[walletId].orEmpty().none { offlineBarcodes[it].orEmpty().contains(token) }) {
            return StubResponse(
                200,
                JSONObject().put("action", "error").put("title", merchant)
                    .put("message", "no card of this wallet holds the code").put("error_code", "no_active_card").toString(),
            )
        }
        checkIns.getOrPut(walletId) { mutableListOf() }.add(merchant)
        return StubResponse(200, JSONObject().put("action", "success").put("title", merchant).put("message", "checked in").toString())
    }

    /** A payment request a merchant opened, for an amount: "pending" until a wallet approves or declines it. */
    class PaymentRequest(val merchant: String, val amount: Float) {
        @Volatile var state = "pending"
        @Volatile var wallet: String? = null
    }

    /** Check-in code -> the payment request it stands for. */
    val paymentRequests: MutableMap<String, PaymentRequest> = ConcurrentHashMap()

    /** Opens a payment request for [merchant]; its check-in code (a number, as the wallet hands it back) is answered. */
    fun openPaymentRequest(merchant: String, amount: Float): String {
        val code = generateSequence { (1..12).joinToString("") { (if (it == 1) 1 + random.nextInt(9) else random.nextInt(10)).toString() } }
            .first { it !in paymentRequests }
        paymentRequests[code] = PaymentRequest(merchant, amount)
        return code
    }

    /**
     * A wallet's answer to an open payment request ("code", "state" confirmed or declined): only a wallet with an
     * onboarded card confirms, and a request is answered once.
     */
    private fun approveOrder(request: StubRequest): StubResponse {
        val walletId = walletOf(request) ?: return error(401, "unknown wallet")
        val body = try {
            JSONObject(request.body)
        } catch (e: Exception) {
            return error(400, "body must be JSON")
        }
        val paymentRequest = paymentRequests[body.optString("code")] ?: return error(404, "unknown payment request")
        val state = when (body.optString("state")) {
            "confirmed" -> if (onboardedCards[walletId].isNullOrEmpty()) return error(422, "no active card") else "approved"
            "declined" -> "declined"
            else -> return error(422, "state must be confirmed or declined")
        }
        synchronized(paymentRequest) {
            if (paymentRequest.state != "pending") return error(409, "payment request already answered")
            paymentRequest.wallet = walletId
            paymentRequest.state = state
        }
        return StubResponse(200, JSONObject().put("code", body.optString("code")).put("state", state).toString())
    }

    /** A recurring token a merchant requested for a mandate: pending until a wallet confirms it with its signed consent. */
    class RecurringToken(val merchant: String, val amountCents: Int, val currency: String, val reference: String) {
        val id: String = UUID.randomUUID().toString()
        val uniqueRequestId: String = UUID.randomUUID().toString()
        /** What the wallet signs (its consent): the merchant, the mandate's reference and amount. */
        val payloadToSign: String = JSONObject().put("merchant", merchant).put("reference", reference)
            .put("amount", amountCents).put("currency", currency).toString()
        @Volatile var state = "pending"
        @Volatile var wallet: String? = null
    }

    /** Payment reference of a mandate (the code the merchant hands the app) -> the recurring token requested for it. */
    val recurringTokens: MutableMap<String, RecurringToken> = ConcurrentHashMap()

    fun requestRecurringToken(merchant: String, amountCents: Int, currency: String, reference: String): RecurringToken =
        RecurringToken(merchant, amountCents, currency, reference).also { recurringTokens[reference] = it }

    /**
     * A wallet's consent to a recurring token (recurring_token_id, unique_request_id, signed_payload: the token's
     * payload signed with the key of the wallet's client certificate, its uuid as key id): confirmed once, by a
     * wallet with an onboarded card; answered with the merchant and the recurring amount.
     */
    private fun confirmRecurringToken(request: StubRequest): StubResponse {
        val walletId = walletOf(request) ?: return error(401, "unknown wallet")
        val body = runCatching { JSONObject(request.body) }.getOrNull() ?: return error(400, "body must be JSON")
        val token = recurringTokens.values.find { it.id == body.optString("recurring_token_id") }
            ?: return error(404, "unknown recurring token")
        if (token.uniqueRequestId != body.optString("unique_request_id")) return error(422, "unique_request_id does not match")
        val jws = runCatching { JWSObject.parse(body.optString("signed_payload")) }.getOrNull()
            ?: return error(400, "signed_payload must be a JWS")
        val keyId = jws.header.keyID
        val certificate = clients[keyId ?: ""]?.takeIf { walletOfClient[keyId] == walletId }
            ?: return error(401, "signed with a key not of this wallet")
        val verifier = when (val key = certificate.publicKey) {
            is RSAPublicKey -> RSASSAVerifier(key)
            is ECPublicKey -> ECDSAVerifier(key)
            else -> return error(422, "unsupported key")
        }
        if (!jws.verify(verifier)) return error(422, "signature invalid")
        val signed = JSONObject(jws.payload.toString())
        val expected = JSONObject(token.payloadToSign)
        if (expected.keys().asSequence().any { expected.get(it).toString() != signed.opt(it)?.toString() }) {
            return error(422, "signed payload differs from the request")
        }
        if (onboardedCards[walletId].isNullOrEmpty()) return error(422, "no active card")
        synchronized(token) {
            if (token.state != "pending") return error(409, "recurring token already answered")
            token.wallet = walletId
            token.state = "confirmed"
        }
        return StubResponse(
            200,
            JSONObject().put("type", "recurring_token_confirmed").put("merchant_name", token.merchant)
                .put("recurring_amount", token.amountCents)
                .put("currency_symbol", if (token.currency == "EUR") "€" else token.currency).toString(),
        )
    }

    private fun telemetry(endpoint: String, request: StubRequest): StubResponse {
        if (request.header("X-Sdk-Host").isNullOrBlank()) return error(400, "missing X-Sdk-Host")
        val data = try {
            JSONObject(request.body).getJSONArray("data")
        } catch (e: Exception) {
            return error(400, "body must be {\"data\": [...]}")
        }
        if (data.length() == 0) return error(422, "no telemetry records")
        val records = (0 until data.length()).map { data.getJSONObject(it) }
        if (records.any { it.optString("eventType").isBlank() }) return error(422, "eventType missing")
        telemetry.getOrPut(endpoint) { mutableListOf() }.addAll(records)
        return StubResponse(201, JSONObject().put("received", records.size).toString())
    }

    private fun onboardedCount(walletId: String, request: StubRequest): StubResponse {
        if (request.header("X-Sdk-Host").isNullOrBlank()) return error(400, "missing X-Sdk-Host")
        val cards = onboardedCards[walletId] ?: return error(404, "unknown wallet")
        return StubResponse(200, JSONObject().put("count", cards.size).toString())
    }

    /** The first request for a serial creates its e-card; a deactivated card gets no new token. */
    private fun activationToken(serial: String): StubResponse {
        if (serial != serial.lowercase() || serial.isBlank()) return error(400, "serial number must be lower case")
        val cardId = serials.getOrPut(serial) { UUID.randomUUID().toString() }
        if (eCards[cardId] == "deactivated") return error(409, "e-card deactivated")
        eCards[cardId] = "active"
        return StubResponse(
            200,
            JSONObject()
                .put("card_id", cardId)
                .put("scheme_id", "stub-scheme")
                .put("activation_token", UUID.randomUUID().toString())
                .toString(),
        )
    }

    private fun deactivate(cardId: String): StubResponse {
        return when (eCards[cardId]) {
            null -> error(404, "unknown e-card")
            "deactivated" -> error(409, "e-card already deactivated")
            else -> {
                eCards[cardId] = "deactivated"
                StubResponse(204)
            }
        }
    }

    /** Onboarding session id -> the wallet that started it and the callback it was started with. */
    val onboardingSessions: MutableMap<String, Pair<String, String>> = ConcurrentHashMap()

    /** An onboarding page on this server for the caller's wallet; its address carries the session. */
    private fun startOnboarding(request: StubRequest): StubResponse {
        val walletId = walletOf(request) ?: return error(401, "unknown wallet")
        val callback = request.query["callback_url"]?.takeIf { it.isNotBlank() } ?: return error(400, "callback_url missing")
        val session = UUID.randomUUID().toString()
        onboardingSessions[session] = walletId to callback
        val host = request.header("Host") ?: return error(400, "Host missing")
        return StubResponse(200, JSONObject().put("url", "https://$host${prefix}onboarding/$session").put("target", "webview").toString())
    }

    /**
     * The onboarding page's form, posted with an IBAN: a session ends once; it adds a card to the
     * wallet and sends the page on to the SDK's close address with the callback.
     */
    private fun finishOnboarding(session: String, request: StubRequest): StubResponse {
        val iban = request.query["iban"].orEmpty().ifBlank { runCatching { JSONObject(request.body).optString("iban") }.getOrDefault("") }
        if (!Regex("[A-Z]{2}[0-9]{2}[A-Z0-9]{10,30}").matches(iban)) return error(422, "iban invalid")
        val (walletId, callback) = onboardingSessions.remove(session) ?: return error(404, "unknown onboarding session")
        val cardId = "card-" + UUID.randomUUID().toString().take(8)
        onboardedCards.getOrPut(walletId) { mutableListOf() }.add(cardId)
        return StubResponse(200, JSONObject().put("card_id", cardId).put("redirect", "privatra://onboarding/done?nonce=$callback").toString())
    }

    private fun error(code: Int, message: String) =
        StubResponse(code, JSONObject().put("errors", JSONArray().put(message)).toString())
}
