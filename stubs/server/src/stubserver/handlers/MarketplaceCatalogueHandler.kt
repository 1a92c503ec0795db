/*
 * Stand-in for the marketplace's catalogue back end that part mp-features2 calls through MarketplaceApi: the
 * category tree (GET /categories/list/{id}), the brands of the home page (GET /brands) and the black week campaign
 * timer (GET /black-friday/timer). It keeps the categories it is given (each with its parent), the brands, and the
 * campaign's start and end, and answers each request from them:
 * - a category list holds the children of the asked category (the app asks for "1", its top category, first),
 *   each with has_children and level (its depth below the top category, which is 0) from the tree and its image
 *   as the image service's hashes, and the asked category itself as current_category; an unknown id is 404;
 * - the timer gives the seconds from now to the start and the end, and whether now lies between them; 404 while no
 *   campaign is set;
 * - the bestsellers (GET /products/recommend/best-seller?cat_ids[]=...) of the asked category (the request's last
 *   cat_ids[] value, as the stub server keeps one value a query key): the category and its bestseller offers, each
 *   with its product; a category without bestsellers gives an empty list.
 */
package stubserver.handlers

import com.google.gson.Gson
import stubserver.StubHandler
import stubserver.StubRequest
import stubserver.StubResponse
import stubserver.StubServer
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.concurrent.CopyOnWriteArrayList

class MarketplaceCatalogueHandler : StubHandler {

    private val gson = Gson()

    class Category(val id: String, val name: String, val title: String, val parentId: String?, val imageHash: String?)

    class Brand(val key: String, val name: String, val imageUrl: String?)

    class Campaign(val start: Instant, val end: Instant, val eventType: String)

    /** A bestseller offer of a category: its offer id, product id and name, price and seller. */
    class Bestseller(val categoryId: String, val offerId: String, val productId: String, val name: String, val price: Float, val sellerId: String)

    val categories = CopyOnWriteArrayList<Category>()
    val brands = CopyOnWriteArrayList<Brand>()
    val bestsellers = CopyOnWriteArrayList<Bestseller>()

    @Volatile
    var campaign: Campaign? = null

    fun register(): MarketplaceCatalogueHandler = apply {
        StubServer.register("/categories/list/", this)
        StubServer.register("/brands", this)
        StubServer.register("/black-friday/timer", this)
        StubServer.register("/products/recommend/best-seller", this)
    }

    override fun handle(request: StubRequest): StubResponse? {
        if (request.method != "GET") return null
        return when {
            request.path.startsWith("/categories/list/") -> categoryList(request.path.removePrefix("/categories/list/"))
            request.path == "/brands" -> ok(mapOf("brands" to brands.map { mapOf("image_url" to it.imageUrl, "key" to it.key, "name" to it.name) }))
            request.path == "/black-friday/timer" -> timer()
            request.path == "/products/recommend/best-seller" -> bestsellers(request.query["cat_ids[]"])
            else -> null
        }
    }

    private fun categoryList(id: String): StubResponse {
        val current = categories.firstOrNull { it.id == id }
            ?: return StubResponse(404, """{"error":"unknown category $id"}""")
        val children = categories.filter { it.parentId == current.id }
        return ok(
            mapOf(
                "current_category" to json(current),
                "categories" to children.map { json(it) },
                "total" to children.size,
            )
        )
    }

    private fun json(category: Category): Map<String, Any?> = mapOf(
        "has_children" to categories.any { it.parentId == category.id },
        "id" to category.id,
        "image" to category.imageHash?.let {
            mapOf(
                "base_url" to StubServer.baseUrl() + "images", "bucket" to "categories",
                "sizes" to listOf("100x100", "300x300", "original"), "hashes" to listOf(it), "ext" to "png",
            )
        },
        "level" to level(category),
        "name" to category.name,
        "parent_id" to category.parentId,
        "title" to category.title,
    )

    private fun bestsellers(categoryId: String?): StubResponse {
        val category = categories.firstOrNull { it.id == categoryId }
            ?: return StubResponse(404, """{"error":"unknown category $categoryId"}""")
        val entries = bestsellers.filter { it.categoryId == category.id }.map {
            val price = mapOf("amount" to it.price, "currency" to "EUR")
            mapOf(
                "offer" to mapOf(
                    "amount" to 1, "condition" to "NEW", "id" to it.offerId, "price" to price,
                    "seller" to mapOf("id" to it.sellerId, "name" to it.sellerId, "is_direct_seller" to false),
                    "shipping" to mapOf("price" to mapOf("amount" to 0f, "currency" to "EUR"), "type" to "PACKAGE"),
                    "status" to "AVAILABLE",
                ),
                "product" to mapOf(
                    "id" to it.productId, "name" to it.name, "adult_image_content" to false,
                    "images" to mapOf("base_url" to "", "bucket" to "", "sizes" to emptyList<String>(), "hashes" to emptyList<String>(), "ext" to "jpg"),
                ),
            )
        }
        return ok(mapOf("best_sellers_recommendations" to listOf(mapOf("category" to json(category), "recommendations" to entries))))
    }

    private fun level(category: Category): Int =
        generateSequence(category) { c -> categories.firstOrNull { it.id == c.parentId } }.count() - 1

    private fun timer(): StubResponse {
        val campaign = campaign ?: return StubResponse(404, """{"error":"no campaign"}""")
        val now = Instant.now()
        return ok(
            mapOf(
                "end_date" to DATE.format(campaign.end),
                "end_in_seconds" to maxOf(0, campaign.end.epochSecond - now.epochSecond),
                "start_date" to DATE.format(campaign.start),
                "start_in_seconds" to maxOf(0, campaign.start.epochSecond - now.epochSecond),
                "is_black_week_active" to (!now.isBefore(campaign.start) && now.isBefore(campaign.end)),
                "event_type" to campaign.eventType,
            )
        )
    }

    private fun ok(body: Any) = StubResponse(200, gson.toJson(body))

    companion object {
        private val DATE = DateTimeFormatter.ISO_OFFSET_DATE_TIME.withZone(ZoneOffset.UTC)
    }
}
