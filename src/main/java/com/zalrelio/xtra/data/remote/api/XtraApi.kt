/*
 * Declares the Retrofit endpoints of the loyalty service: coupons, points history, customer
 * points, products, slider content, additional benefits and coupon activation changes. Each one is
 * a suspend call. All except the history call return Response, so callers inspect the status and
 * body themselves instead of getting exceptions on HTTP error codes.
 */
package com.zalrelio.xtra.data.remote.api

import com.zalrelio.xtra.data.remote.model.BenefitsApiResponse
import com.zalrelio.xtra.data.remote.model.CategorizedProductsApiResponse
import com.zalrelio.xtra.data.remote.model.CouponApiResponse
import com.zalrelio.xtra.data.remote.model.CouponModificationRequestBody
import com.zalrelio.xtra.data.remote.model.CouponModificationResponse
import com.zalrelio.xtra.data.remote.model.CustomerLoyaltyResponse
import com.zalrelio.xtra.data.remote.model.LoyaltyPointsHistoryResponse
import com.zalrelio.xtra.data.remote.model.MoreProductsResponse
import com.zalrelio.xtra.data.remote.model.SliderCouponsResponse
import com.zalrelio.xtra.data.remote.model.SliderProductsResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

private const val BASE_PATH = "kapp/api/v1/loyalty"

/**
 * Only the categorized products call uses this version-two path.
 */
private const val BASE_PATH_V2 = "kapp/api/v2/loyalty"

interface XtraApi {

    /**
     * Callers that leave out type send type=all.
     */
    @GET("$BASE_PATH/coupons")
    suspend fun getCoupons(@Query("type") type: String = "all"): Response<CouponApiResponse>

    /**
     * This call returns the body directly, so Retrofit throws an HttpException on a non-2xx status
     * instead of handing back a Response.
     */
    @GET("$BASE_PATH/history")
    suspend fun getLoyaltyPointsHistory(@Query("page") page: String): LoyaltyPointsHistoryResponse

    @GET("$BASE_PATH/customer")
    suspend fun getCustomerLoyaltyPoints(): Response<CustomerLoyaltyResponse>

    @GET("$BASE_PATH_V2/products")
    suspend fun getCategorizedProducts(): Response<CategorizedProductsApiResponse>

    @GET("$BASE_PATH/slider/products")
    suspend fun getSliderProducts(): Response<SliderProductsResponse>

    @GET("$BASE_PATH/slider/marketplace")
    suspend fun getMarketplaceSliderCoupons(): Response<SliderCouponsResponse>

    @GET("$BASE_PATH/slider/store")
    suspend fun getStoreSliderCoupons(): Response<SliderCouponsResponse>

    @GET("$BASE_PATH/additionalbenefits")
    suspend fun getAdditionalBenefits(): Response<BenefitsApiResponse>

    /**
     * categoryId is substituted into the path and URL-encoded; the country code and page go in the
     * query string.
     */
    @GET("$BASE_PATH/moreproducts/{categoryId}")
    suspend fun getMoreProducts(
        @Path("categoryId") categoryId: String,
        @Query("countryCode") countryCode: String,
        @Query("page") page: String
    ): Response<MoreProductsResponse>

    /**
     * The body is serialized by the converter set on the Retrofit instance.
     */
    @POST("$BASE_PATH/coupon/modify")
    suspend fun modifyCouponActivation(
        @Body couponModificationBody: CouponModificationRequestBody
    ): Response<CouponModificationResponse>
}
