/*
 * Stand-in for the loyalty games back end that part games calls (KlLoyaltyGameAPI, QualifioGameTokenAPI,
 * CouponUnlockApi): the wheel of fortune, the daily surprises calendar, the web games (their token, credits and
 * latest prize) and coupon unlock codes. It keeps players (by cidaasId, with their home country), the prizes of
 * each game and the unlock codes it is given, and decides each result by its rules on the request:
 * - a spin needs a credit and the player's country; it takes the next prize of the wheel in turn and costs a credit;
 * - the daily surprises calendar has one prize a day: past days are "Expired" unless opened, future days "Locked",
 *   today's box is open to assign once ("Opened" after);
 * - a web game token needs the campaign and a credit, costs the credit and assigns the campaign's next prize, which
 *   getlatestprize then hands back;
 * - an unlock code gives its coupon once a player while it is valid and under its limit, else the CRM error code
 *   (133 unknown, 57 expired, 117 already unlocked, 132 limit reached).
 * Requests without an Authorization header get 401; unknown players 404. The token call names no customer in its
 * path: its customer is the subject of the identity provider's access token it carries. Given the loyalty back end,
 * a coupon won on the wheel or unlocked becomes one of the player's coupons there (the coupons list shows it).
 */
package stubserver.handlers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import stubserver.jwtClaims
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap

class GamesHandler(private val loyalty: CrmHandler? = null) : StubHandler {

    private val gson = Gson()
    private val mapType = object : TypeToken<MutableMap<String, Any?>>() {}.type

    class Player(val country: String, var credits: Int, var extCredits: Int) {
        var spins = 0
        val openedDays = mutableSetOf<LocalDate>()
        val unlockedCodes = mutableSetOf<String>()
        var bonusPoints = 0
        val extPlays = mutableMapOf<String, Int>()
        val latestExtPrize = mutableMapOf<String, Map<String, Any?>>()
    }

    class UnlockCode(val coupon: Map<String, Any?>, val validTo: LocalDate, val limit: Int) {
        var unlocks = 0
    }

    /** Players by cidaasId. */
    val players = ConcurrentHashMap<String, Player>()

    /** Wheel segments in turn; each a prize: {"wonCoupon": {...}}, {"wonLoyaltyPoints": n} or {} (no prize). */
    val wheel = mutableListOf<Map<String, Any?>>()

    /** Prizes of the daily calendar, one a day from [calendarStart]: {"prizeType", "points"} or {"coupon": {...}}. */
    val calendar = mutableListOf<Map<String, Any?>>()
    var calendarStart: LocalDate = LocalDate.now()

    /** Prizes of each web game campaign, handed out in turn; same keys as the prize response. */
    val campaigns = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()

    /** Coupon unlock codes. */
    val codes = ConcurrentHashMap<String, UnlockCode>()

    fun register(): GamesHandler = apply {
        StubServer.register("/api/customers", this)
        StubServer.register("/api/v1/customers/", this)
        StubServer.register("/user/api/v1/qualifio/", this)
    }

    override fun handle(request: StubRequest): StubResponse? {
        val (route, args) = ROUTES.firstNotNullOfOrNull { (regex, name) ->
            regex.matchEntire(request.path)?.let { name to it.groupValues.drop(1) }
        } ?: return null
        val auth = request.header("Authorization")
        if (auth.isNullOrBlank()) return error(401, 0, "unauthorized")
        val id = if (route == "token") jwtClaims(auth.removePrefix("Bearer "))?.get("sub") as? String else args[0]
        val player = id?.let { players[it] } ?: return error(404, 0, "unknown customer $id")
        return synchronized(player) {
            when (route) {
                "rules" -> rules(player, args[1])
                "spin" -> spin(id!!, player, parse(request.body))
                "calendar" -> calendar(player, args[1])
                "assign" -> assign(player, parse(request.body))
                "extinfo" -> extInfo(player, request.query["countryCode"])
                "latestprize" -> latestPrize(player, request.query["extcampaignid"])
                "token" -> token(id!!, player, parse(request.body))
                "unlock" -> unlock(id!!, player, request.query["countryCode"], parse(request.body))
                else -> null
            }
        }
    }

    private fun rules(player: Player, country: String) = ok(
        mapOf(
            "customerIsQualified" to (country.equals(player.country, true) && wheel.isNotEmpty()),
            "gameType" to "WheelOfFortune", "availableCredits" to player.credits, "gameInfo" to "",
        )
    )

    private fun spin(id: String, player: Player, body: Map<String, Any?>?): StubResponse {
        if (!(body?.get("countryCode") as? String).equals(player.country, true)) return error(400, 62, "wrong country")
        if (wheel.isEmpty()) return error(404, 133, "no game")
        if (player.credits <= 0) return error(400, 120, "no credits left")
        player.credits--
        val prize = wheel[player.spins++ % wheel.size]
        (prize["wonLoyaltyPoints"] as? Number)?.let { player.bonusPoints += it.toInt() }
        @Suppress("UNCHECKED_CAST")
        (prize["wonCoupon"] as? Map<String, Any?>)?.let { grant(id, it) }
        return ok(mapOf("gameType" to "WheelOfFortune", "creditsLeft" to player.credits) + prize)
    }

    private fun calendar(player: Player, country: String): StubResponse {
        if (!country.equals(player.country, true)) return error(404, 133, "no calendar for $country")
        val today = LocalDate.now()
        val prizes = calendar.mapIndexed { i, prize ->
            val day = calendarStart.plusDays(i.toLong())
            val status = when {
                day in player.openedDays -> "Opened"
                day.isBefore(today) -> "Expired"
                day.isAfter(today) -> "Locked"
                else -> "Available"
            }
            prize + mapOf("prizeId" to "prize-$day", "date" to day.toString(), "status" to status)
        }
        return ok(
            mapOf(
                "gamificationFeature" to "DailySurprise", "name" to "Daily surprises", "countryCode" to player.country,
                "timestamp" to "${today}T00:00:00Z", "startDate" to calendarStart.toString(),
                "endDate" to calendarStart.plusDays((calendar.size - 1).toLong()).toString(), "prizes" to prizes,
            )
        )
    }

    private fun assign(player: Player, body: Map<String, Any?>?): StubResponse {
        val day = (body?.get("prizeId") as? String)?.removePrefix("prize-")?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
            ?: return error(400, 133, "unknown prize")
        val index = calendarStart.until(day).days
        if (index !in calendar.indices) return error(400, 133, "unknown prize")
        if (day in player.openedDays) return error(400, 117, "already opened")
        if (day != LocalDate.now()) return error(400, if (day.isBefore(LocalDate.now())) 57 else 63, "box not open today")
        player.openedDays += day
        val prize = calendar[index]
        val points = (prize["points"] as? Number)?.toInt()
        points?.let { player.bonusPoints += it }
        return ok(mapOf("coupon" to prize["coupon"], "partnerCoupon" to prize["partnerCoupon"], "bonusPoints" to points))
    }

    private fun extInfo(player: Player, country: String?) = ok(
        mapOf(
            "countryCode" to player.country, "customerIsQualified" to country.equals(player.country, true),
            "gameInfo" to "", "provider" to "Qualifio", "gameName" to campaigns.keys.firstOrNull(),
            "gameType" to "Qualifio", "gameValidTo" to LocalDate.now().plusDays(7).toString(),
            "availableCredits" to player.extCredits,
        )
    )

    private fun token(id: String, player: Player, body: Map<String, Any?>?): StubResponse {
        val campaign = body?.get("campaignId") as? String
        val prizes = campaign?.let { campaigns[it] } ?: return error(404, 133, "unknown campaign")
        if (player.extCredits <= 0) return error(400, 120, "no credits left")
        if (prizes.isEmpty()) return error(404, 133, "no prizes in $campaign")
        val played = player.extPlays.merge(campaign, 1, Int::plus)!! - 1
        player.extCredits--
        val prize = prizes[played % prizes.size]
        (prize["bonusPoints"] as? Number)?.let { player.bonusPoints += it.toInt() }
        player.latestExtPrize[campaign] = prize + mapOf("CountryCode" to player.country, "PrizeAssignedOn" to LocalDate.now().toString())
        return ok(mapOf("token" to "$campaign:$id:${player.extCredits}"))
    }

    private fun latestPrize(player: Player, campaign: String?): StubResponse =
        player.latestExtPrize[campaign]?.let { ok(it) } ?: error(404, 133, "no prize for $campaign")

    private fun unlock(id: String, player: Player, country: String?, body: Map<String, Any?>?): StubResponse {
        if (!country.equals(player.country, true)) return error(400, 62, "wrong country")
        val code = body?.get("code") as? String
        val entry = code?.let { codes[it] } ?: return error(400, 133, "unknown code")
        synchronized(entry) {
            if (code in player.unlockedCodes) return error(400, 117, "already unlocked")
            if (entry.validTo.isBefore(LocalDate.now())) return error(400, 57, "expired")
            if (entry.unlocks >= entry.limit) return error(400, 132, "limit reached")
            entry.unlocks++
            player.unlockedCodes += code
        }
        grant(id, entry.coupon)
        return ok(mapOf("coupon" to entry.coupon))
    }

    /** The coupon becomes one of the player's coupons at the loyalty back end, if there is one. */
    private fun grant(id: String, coupon: Map<String, Any?>) {
        (coupon["gcn"] as? String)?.let { gcn ->
            loyalty?.coupons?.getOrPut(id) { ConcurrentHashMap() }?.put(gcn, coupon.toMutableMap())
        }
    }

    private fun parse(body: String): Map<String, Any?>? = runCatching { gson.fromJson<MutableMap<String, Any?>>(body, mapType) }.getOrNull()

    private fun ok(body: Map<String, Any?>) = StubResponse(200, gson.toJson(body))

    private fun error(code: Int, errorCode: Int, message: String) =
        StubResponse(code, gson.toJson(mapOf("errorCode" to errorCode, "errorMessage" to message)))

    private companion object {
        val ROUTES = listOf(
            Regex("/api/v1/customers/([^/]+)/gamification/events") to "spin",
            Regex("/api/v1/customers/([^/]+)/gamification/([^/]+)") to "rules",
            Regex("/api/customers/([^/]+)/gamification/prizes/assign") to "assign",
            Regex("/api/customers/([^/]+)/gamification/([^/]+)") to "calendar",
            Regex("/api/customers/([^/]+)/extgamification/getlatestprize") to "latestprize",
            Regex("/api/customers/([^/]+)/extgamification") to "extinfo",
            Regex("/api/customers/([^/]+)/couponunlockcode/assign") to "unlock",
            Regex("/user/api/v1/qualifio/createToken") to "token",
        )
    }
}
