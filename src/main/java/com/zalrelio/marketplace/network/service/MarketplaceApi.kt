/*
 * Declares the marketplace REST endpoints as a Retrofit interface whose suspend functions are
 * called from coroutines. Methods returning Response expose the HTTP status to the caller without
 * throwing. Methods returning a bare response type yield the parsed body and, per Retrofit, throw
 * HttpException on non-2xx replies. A single shared implementation is obtained through
 * getInstance, which builds it once from RestApiFactory_ for the given Application and caches it
 * in a volatile field.
 */
package com.zalrelio.marketplace.network.service

import android.app.Application

import com.zalrelio.marketplace.account.data.AccountResponse
import com.zalrelio.marketplace.api.coupons.data.model.CouponModifyResponse
import com.zalrelio.marketplace.api.coupons.data.model.CouponsModifyRequest
import com.zalrelio.marketplace.brand.network.BrandsResponse
import com.zalrelio.marketplace.buy_again.network.OrderHistoryResponse
import com.zalrelio.marketplace.campaign.blackweek.data.BlackWeekTimerResponse
import com.zalrelio.marketplace.cart.network.CartResponse
import com.zalrelio.marketplace.category_tree.network.CategoryListResponse
import com.zalrelio.marketplace.checkout.network.PurchaseSummaryResponse
import com.zalrelio.marketplace.home.network.BestSellersRecommendationsResponse
import com.zalrelio.marketplace.home.network.CategoriesRecommendationsResponse
import com.zalrelio.marketplace.home.network.CategoriesRecommenderRequestBody
import com.zalrelio.marketplace.network.dto.AccessTokenRequestBody
import com.zalrelio.marketplace.network.dto.AddToCartRequestBody
import com.zalrelio.marketplace.network.dto.ProductSellerResponse
import com.zalrelio.marketplace.offer.data.OffersResponse
import com.zalrelio.marketplace.recommendation.network.RecommendationListResponse
import com.zalrelio.marketplace.search.network.SearchSuggestionListResponse
import com.zalrelio.marketplace.search.network.SearchTrendyTermsResponse
import com.zalrelio.marketplace.wishlist.network.WishlistResponse
import com.zalrelio.network.rest.RestApiFactory_

import kotlin.jvm.Volatile

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MarketplaceApi {

    /**
     * Response<Unit> lets the caller read the status code and headers of the login reply while
     * ignoring any body.
     */
    @POST("/auth/login")
    suspend fun login(@Body requestBody: AccessTokenRequestBody): Response<Unit>

    /**
     * Same pattern as login: success is judged from the Response status, not from a parsed body.
     */
    @GET("/auth/session")
    suspend fun getSession(): Response<Unit>

    @GET("/brands")
    suspend fun getBrands(): BrandsResponse

    /**
     * Retrofit repeats a list query once per element, so categoryIds [3, 7] sends
     * cat_ids[]=3&cat_ids[]=7, and an empty list sends no parameter.
     */
    @GET("/products/recommend/best-seller")
    suspend fun getBestsellers(@Query("cat_ids[]")  categoryIds: List<Int>): BestSellersRecommendationsResponse

    @GET("/products/recommend/black-friday")
    suspend fun getBlackFridayRecommenders(): RecommendationListResponse

    /**
     * Same list encoding as getBestsellers, under the unit_ids[] key.
     */
    @GET("/recommend/last-seen")
    suspend fun getLastSeenProducts(@Query("unit_ids[]") itemIds: List<String>): RecommendationListResponse

    /**
     * The id is URL-encoded before being placed into the path.
     */
    @GET("/categories/list/{id}")
    suspend fun getCategories(@Path(value = "id") id: String): CategoryListResponse

    @GET("/black-friday/timer")
    suspend fun getBlackFridayTimer(): BlackWeekTimerResponse

    @GET("/sellers/{id}")
    suspend fun getSeller(@Path(value = "id") id: String): ProductSellerResponse

    @GET("/carts/self")
    suspend fun getCart(): CartResponse

    @POST("/carts/self/offers")
    suspend fun addToCart(@Body requestBody: AddToCartRequestBody): CartResponse

    @GET("/accounts/self")
    suspend fun getAccount(): AccountResponse

    @POST("/recommend/categories")
    suspend fun getRecommendedCategories(@Body requestBody: CategoriesRecommenderRequestBody): CategoriesRecommendationsResponse

    @GET("/search/trend_terms")
    suspend fun getTrendingSearchTerms(): SearchTrendyTermsResponse

    @GET("/search/suggestions")
    suspend fun getSuggestions(@Query("search_term") searchTerm: String): SearchSuggestionListResponse

    @GET("/wishlist")
    suspend fun getWishlist(@Query("offer_ids[]") offerIds: List<String>): WishlistResponse

    /**
     * Retrofit drops a null query value, so passing null requests the orders without a limit
     * parameter.
     */
    @GET("/orders")
    suspend fun getOrderHistory(@Query("limit") limit: Int?): OrderHistoryResponse

    @GET("/checkout/purchase-summary/{transferCode}")
    suspend fun getPurchaseSummary(@Path(value = "transferCode") transferCode: String): PurchaseSummaryResponse

    @GET("/products/{id}/offers")
    suspend fun getOffers(@Path(value = "id") productId: String): OffersResponse

    @GET("/products/recommend/similar")
    suspend fun getSimilarProductRecommenders(@Query("product_id") productId: String, @Query("limit") limit: Int): RecommendationListResponse

    @GET("/products/recommend/sponsored")
    suspend fun getSponsoredRecommenders(@Query("product_id") productId: String, @Query("limit") limit: Int): RecommendationListResponse

    /**
     * Unlike the other endpoints this path has no leading slash, so Retrofit resolves it against
     * the base URL's path instead of the host root; status selects the final segment.
     */
    @POST("coupons/{status}")
    suspend fun modifyMpCoupon(
        @Path("status") status: String?,
        @Body body: CouponsModifyRequest
    ): Response<CouponModifyResponse>

    companion object {
        // Volatile makes the instance written inside the lock visible to threads doing the
        // unlocked first read.
        @Volatile
        private var instance: MarketplaceApi? = null

        // Double-checked locking: only synchronize when no instance exists yet
        fun getInstance(app: Application): MarketplaceApi {
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two clients.
                instance ?: RestApiFactory_.getInstance_(app).createClientApi<MarketplaceApi>(MarketplaceApi::class.java)
                    .also { instance = it }
            }
        }
    }

}
