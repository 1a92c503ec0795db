/*
 * Declares a Retrofit service with two suspend calls: one reads a customer's coupons filtered by
 * type and country, and one posts a coupon-change event and gets back updated points.
 */
package com.zalrelio.crm.business.coupons.networking

import com.zalrelio.crm.business.coupons.entity.gson.CouponTypeWrapper
import com.zalrelio.crm.business.coupons.entity.gson.CouponsUpdatedPointsResponse
import com.zalrelio.crm.business.coupons.entity.gson.ModifyCouponsRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CouponsAPI {

    /**
     * Retrofit repeats couponType once per list element and leaves out a null countryCode.
     */
    @GET("/api/customers/{cidaasId}/coupons")
    suspend fun getNewCoupons(
        @Path("cidaasId") cidaasId: String?,
        @Query("countryCode") countryCode: String?,
        @Query("couponType") couponType: List<String>,
        @Query("version") version: String = "v10"
    ): CouponTypeWrapper

    /**
     * A non-2xx reply throws HttpException instead of returning.
     */
    @POST("/api/v3/customers/{username}/events")
    suspend fun modifyCoupons(
        @Path("username") username: String,
        @Body body: ModifyCouponsRequestBody
    ): CouponsUpdatedPointsResponse

}
