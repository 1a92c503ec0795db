/*
 * Stand-in for the back ends that part lists calls: the user API's shopping lists V2 (list, sync) and
 * offer alarms (create, list, count, by product, delete), the customer API's purchase summary,
 * the data API's recipes (categories, search, detail) and the auth API's shopping-list invitations (an owner's
 * invitation link with a fresh code; a code used by another user makes that user a member of the list). It keeps what it is given per signed-in user
 * (the Authorization header) and answers from that; requests without authorization get 401, bodies it
 * can't read 400.
 */
package stubserver.handlers

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

class ListsHandler : StubHandler {

    private val gson = Gson()
    private val nextId = AtomicInteger(1)

    /** Shopping lists V2 by user (Authorization header), then by list id; each with its items. */
    val shoppingLists = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()

    /** Offer alarms by user, then by alarm id. */
    val alarms = ConcurrentHashMap<String, MutableMap<String, JsonObject>>()

    /** The latest purchase of a customer in a country ("customerId/DE"), as the summary API returns it. */
    val purchases = ConcurrentHashMap<String, Map<String, Any?>>()

    /** Recipe categories by country code (lower case), recipes by id. */
    val recipeCategories = ConcurrentHashMap<String, List<Map<String, Any?>>>()
    val recipes = ConcurrentHashMap<String, Map<String, Any?>>()

    /** Invitation codes handed out, each to the owner (Authorization header) and list it was made for. */
    val invitations = ConcurrentHashMap<String, Pair<String, String>>()

    /** The shop's web address, under which the back end's invitation links lie (the app's manifest claims its path). */
    var webUrl = "https://www.shop.example"

    fun register(): ListsHandler = apply {
        StubServer.register("/user/api/v1/shoppinglistapi/", this)
        StubServer.register("/user/api/v2/shoppinglistapi/", this)
        StubServer.register("/user/api/v1/alarm", this)
        // CrmHandler holds "/api/customers/"; this shorter key matches the same paths and is tried after it (the
        // server tries longer prefixes first and goes on while a handler answers null), so both serve the customer API
        StubServer.register("/api/customers", this)
        StubServer.register("/data/api/v1/recipe", this)
        // MarketplaceHandler holds "/auth/"; this longer key is tried first and answers only the invitation paths
        StubServer.register("/auth/api/v1/auth/", this)
    }

    fun putPurchase(customerId: String, country: String, fields: Map<String, Any?>) {
        purchases["$customerId/${country.uppercase()}"] = fields
    }

    fun putRecipe(country: String, fields: Map<String, Any?>) {
        recipes[fields["recipeId"].toString()] = fields + ("country" to country.lowercase())
    }

    /**
     * A list of [owner]'s with [items] (own items, by title) that [member] joined, as the member's used invitation
     * leaves it: among both users' lists. The owner shows as [ownerName] (the name the owner's account gives), the
     * member as [memberName] if given. Its id.
     */
    fun putSharedList(
        owner: String, member: String, title: String, items: List<String>,
        ownerName: String = owner, memberName: String? = null,
    ): String {
        val id = "sl-${nextId.getAndIncrement()}"
        val list = JsonObject().apply {
            addProperty("id", id)
            addProperty("title", title)
            addProperty("deletion", false)
            addProperty("updatedAt", System.currentTimeMillis())
            add("owner", JsonObject().apply { addProperty("user", owner); addProperty("display", ownerName) })
            add("members", JsonArray().apply {
                add(JsonObject().apply { addProperty("user", member); memberName?.let { addProperty("display", it) } })
            })
            add("items", JsonArray().apply {
                items.forEachIndexed { i, item ->
                    add(JsonObject().apply {
                        addProperty("id", "item-${nextId.getAndIncrement()}")
                        addProperty("title", item)
                        addProperty("checked", false)
                        addProperty("deletion", false)
                        addProperty("numberOfItems", 1)
                        addProperty("ordinal", i)
                    })
                }
            })
        }
        listsOf(owner)[id] = list
        listsOf(member)[id] = list
        return id
    }

    override fun handle(request: StubRequest): StubResponse? {
        val path = request.path
        val user = request.header("Authorization")
        val route = ROUTES.firstOrNull { it.first.matches(path) } ?: return null
        if (user.isNullOrBlank()) return StubResponse(401, """{"error":"authorization missing"}""")
        val arg = route.first.find(path)!!.groupValues.getOrNull(1).orEmpty()
        return try {
            when (route.second to request.method) {
                "lists" to "GET" -> StubResponse(200, gson.toJson(listsOf(user).values.sortedBy { it["id"].asString }))
                "sync" to "PUT" -> sync(user, JsonParser.parseString(request.body).asJsonArray)
                "alarm" to "POST" -> createAlarm(user, JsonParser.parseString(request.body).asJsonObject)
                "alarms" to "GET" -> StubResponse(200, gson.toJson(alarmsOf(user).values.sortedBy { it["id"].asString }))
                "alarms" to "DELETE" -> alarmsOf(user).clear().let { StubResponse(204) }
                "alarmCount" to "GET" -> StubResponse(200, alarmsOf(user).size.toString())
                "alarmById" to "DELETE" -> alarmsOf(user).remove(arg)?.let { StubResponse(204) }
                    ?: StubResponse(404, """{"error":"no alarm $arg"}""")
                "alarmsByKlNr" to "GET" -> StubResponse(200, gson.toJson(alarmsOf(user).values
                    .filter { it.getAsJsonObject("identification")?.get("klNr")?.asString == arg }
                    .map { it["id"].asString }.sorted()))
                "summary" to "GET" -> summary(arg, request.query["countryCode"])
                "categories" to "GET" -> StubResponse(200, gson.toJson(recipeCategories[arg.lowercase()].orEmpty()))
                "recipes" to "POST" -> searchRecipes(arg, JsonParser.parseString(request.body).asJsonObject)
                "recipe" to "GET" -> recipes[arg]?.let { StubResponse(200, gson.toJson(it)) }
                    ?: StubResponse(404, """{"error":"no recipe $arg"}""")
                "invite" to "GET" -> invite(user, arg)
                "useInvite" to "GET" -> useInvite(user, request.query["code"], request.query["list"])
                else -> StubResponse(405, """{"error":"${request.method} not allowed here"}""")
            }
        } catch (e: RuntimeException) {
            // JSON that does not parse, or of another shape than the endpoint takes
            StubResponse(400, """{"error":"bad request body"}""")
        }
    }

    /** The owner's link to a list of theirs; a list of another user is 403, one nobody holds 404. */
    private fun invite(user: String, listId: String): StubResponse {
        if (listsOf(user)[listId] == null) {
            return if (shoppingLists.values.any { it.containsKey(listId) }) StubResponse(403, """{"error":"not the owner of $listId"}""")
            else StubResponse(404, """{"error":"no list $listId"}""")
        }
        val code = "inv-${nextId.getAndIncrement()}"
        invitations[code] = user to listId
        return StubResponse(200, "$webUrl/shoppinglist/invitation?code=$code&list=$listId", "text/plain")
    }

    /** A valid code for that list adds the user as a member and puts the list among the user's lists. */
    @Synchronized
    private fun useInvite(user: String, code: String?, listId: String?): StubResponse {
        val (owner, invited) = code?.let { invitations[it] } ?: return StubResponse(404, """{"error":"unknown code"}""")
        if (invited != listId) return StubResponse(400, """{"error":"code is for another list"}""")
        val list = listsOf(owner)[invited] ?: return StubResponse(404, """{"error":"no list $invited"}""")
        if (owner != user) {
            val members = list.getAsJsonArray("members") ?: JsonArray().also { list.add("members", it) }
            if (members.none { it.asJsonObject.string("user") == user }) members.add(JsonObject().apply { addProperty("user", user) })
            listsOf(user)[invited] = list
        }
        return StubResponse(200)
    }

    private fun listsOf(user: String) = shoppingLists.getOrPut(user) { ConcurrentHashMap() }
    private fun alarmsOf(user: String) = alarms.getOrPut(user) { ConcurrentHashMap() }

    /**
     * Takes the user's lists as the app has them: a list with a local (or no) id gets a server id and
     * carries the id it came with back in local_id; a list marked deleted is removed; a list the user
     * owns is the one its members have, and a member it no longer names loses it. A list that the
     * server holds in a newer state than the one sent is a conflict (409): nothing is stored and the
     * body holds the server's lists.
     */
    @Synchronized
    private fun sync(user: String, sent: JsonArray): StubResponse {
        val lists = listsOf(user)
        val incoming = sent.map { it.asJsonObject }
        val conflict = incoming.any { list ->
            val stored = list.string("id")?.let { lists[it] } ?: return@any false
            (stored.get("updatedAt")?.asLong ?: 0) > (list.get("updatedAt")?.takeUnless { it.isJsonNull }?.asLong ?: 0)
        }
        if (conflict) return StubResponse(409, gson.toJson(lists.values.sortedBy { it["id"].asString }))
        val answered = mutableListOf<JsonObject>()
        incoming.forEach { list ->
            if (list.string("title") == null) throw IllegalArgumentException("list without title")
            val sentId = list.string("id")
            if (list.get("deletion")?.takeUnless { it.isJsonNull }?.asBoolean == true) {
                sentId?.let { lists.remove(it) }
                return@forEach
            }
            val id = if (sentId == null || sentId.startsWith(LOCAL_PREFIX)) "sl-${nextId.getAndIncrement()}" else sentId
            val stored = list.deepCopy().apply {
                addProperty("id", id)
                remove("local_id")
                add("items", JsonArray().also { items ->
                    list.getAsJsonArray("items")?.forEach { item ->
                        val copy = item.asJsonObject.deepCopy()
                        if (copy.string("id")?.startsWith(LOCAL_PREFIX) != false) {
                            copy.addProperty("id", "item-${nextId.getAndIncrement()}")
                        }
                        items.add(copy)
                    }
                })
            }
            lists[id] = stored
            // the owner's list as its members have it; a member it no longer names is off it
            if (stored.get("owner")?.takeUnless { it.isJsonNull }?.asJsonObject?.string("user") == user) {
                val members = stored.get("members")?.takeUnless { it.isJsonNull }?.asJsonArray?.map { it.asJsonObject.string("user") }.orEmpty()
                shoppingLists.forEach { (other, theirs) ->
                    if (other != user && theirs.containsKey(id)) {
                        if (other in members) theirs[id] = stored else theirs.remove(id)
                    }
                }
            }
            answered += stored.deepCopy().apply { if (sentId != id) addProperty("local_id", sentId) }
        }
        // Lists of the user that this request did not name (made on another device) come back too.
        val named = answered.map { it["id"].asString }.toSet()
        lists.values.filter { it["id"].asString !in named }.forEach { answered += it.deepCopy() }
        return StubResponse(200, gson.toJson(answered.sortedBy { it["id"].asString }))
    }

    private fun createAlarm(user: String, alarm: JsonObject): StubResponse {
        val klNr = alarm.getAsJsonObject("identification")?.string("klNr")
            ?: return StubResponse(400, """{"error":"identification.klNr missing"}""")
        val stored = alarm.deepCopy().apply {
            addProperty("id", "alarm-${nextId.getAndIncrement()}")
            getAsJsonObject("identification").addProperty("klNr", klNr)
        }
        alarmsOf(user)[stored["id"].asString] = stored
        return StubResponse(200, gson.toJson(stored))
    }

    private fun summary(customerId: String, country: String?): StubResponse {
        if (country == null || !country.matches(Regex("^[A-Z]{2}$"))) {
            return StubResponse(400, """{"error":"countryCode must be two upper-case letters"}""")
        }
        return purchases["$customerId/$country"]?.let { StubResponse(200, gson.toJson(it)) }
            ?: StubResponse(404, """{"error":"no purchase"}""")
    }

    /**
     * Recipes of the country whose name or keywords hold the search text (an empty one holds all) and that pass
     * the request's filters (difficulty, longest duration, every intolerance tag, one of the categories, a
     * video), paged by offset and limit.
     */
    private fun searchRecipes(country: String, request: JsonObject): StubResponse {
        val search = request["search"]?.takeUnless(JsonElement::isJsonNull)?.asString
            ?: throw IllegalArgumentException("search missing")
        val limit = request["limit"].asInt
        val offset = request["offset"].asInt
        if (limit < 0 || offset < 0) return StubResponse(400, """{"error":"negative paging"}""")
        val difficulty = request.string("difficulty")
        val maxDuration = request["maxDuration"]?.asInt ?: 0
        val intolerances = request.strings("intolerances")
        val categories = request.strings("category")
        val videoOnly = request["videoOnly"]?.asBoolean == true
        val found = recipes.values.filter { it["country"] == country.lowercase() }
            .filter { r -> listOf("recipeName", "searchKeywords").any { r[it]?.toString()?.contains(search, true) == true } }
            .filter { r -> difficulty == null || difficulty.equals(r["difficulty"]?.toString(), true) }
            .filter { r -> maxDuration <= 0 || ((r["duration"] as? Number)?.toInt() ?: Int.MAX_VALUE) <= maxDuration }
            .filter { r -> (r["intolerances"] as? List<*>).orEmpty().containsAll(intolerances) }
            .filter { r -> categories.isEmpty() || (r["category"] as? List<*>).orEmpty().any { it in categories } }
            .filter { r -> !videoOnly || !r["videoUrl"]?.toString().isNullOrBlank() }
            .sortedBy { it["recipeId"].toString() }
        val page = found.drop(offset).take(limit)
        return StubResponse(200, gson.toJson(mapOf(
            "items" to page,
            "meta" to mapOf("totalCount" to found.size, "limit" to limit, "offset" to offset),
        )))
    }

    private fun JsonObject.string(name: String): String? =
        get(name)?.takeUnless(JsonElement::isJsonNull)?.asString?.takeUnless { it.isEmpty() }

    private fun JsonObject.strings(name: String): List<String> =
        get(name)?.takeUnless(JsonElement::isJsonNull)?.asJsonArray?.map { it.asString }.orEmpty()

    companion object {
        private const val LOCAL_PREFIX = "local_"
        private val ROUTES = listOf(
            Regex("^/user/api/v1/shoppinglistapi/shoppinglists$") to "lists",
            Regex("^/user/api/v2/shoppinglistapi/sync$") to "sync",
            Regex("^/user/api/v1/alarm$") to "alarm",
            Regex("^/user/api/v1/alarms$") to "alarms",
            Regex("^/user/api/v1/alarms/count$") to "alarmCount",
            Regex("^/user/api/v1/alarm/([^/]+)$") to "alarmById",
            Regex("^/user/api/v1/alarms/by-klnr/([^/]+)$") to "alarmsByKlNr",
            Regex("^/api/customers/([^/]+)/thankyoutransactiondata$") to "summary",
            Regex("^/data/api/v1/recipeCategories/([^/]+)$") to "categories",
            Regex("^/data/api/v1/recipes/([^/]+)$") to "recipes",
            Regex("^/data/api/v1/recipe/([^/]+)$") to "recipe",
            Regex("^/auth/api/v1/auth/shoppingList/([^/]+)/invite$") to "invite",
            Regex("^/auth/api/v1/auth/useInvite$") to "useInvite",
        )
    }
}
