/*
 * Declares Retrofit endpoints for marketplace coupons and for the coupon personalisation consent.
 * Every call is a suspend function, so it must run inside a coroutine. Each response type is one
 * of the Gson-annotated classes in entity.gson.
 */
package com.zalrelio.crm.business.coupons

import com.zalrelio.crm.business.coupons.entity.gson.CouponResponseWrapper
import com.zalrelio.crm.business.coupons.entity.gson.CouponsPersonalisationConsentStateResponse
import com.zalrelio.crm.business.coupons.entity.gson.CouponsPersonalisationUpdateStateResponse
import com.zalrelio.crm.business.coupons.entity.gson.CouponsUpdatedPointsResponse
import com.zalrelio.crm.business.coupons.entity.gson.MpCouponBody
import com.zalrelio.crm.business.coupons.entity.gson.UpdateConsentStateRequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface LoyaltyMpCouponsAPI {

    @GET("/coupons/marketplaceCoupons")
    suspend fun getBffMarketplaceCoupons(): CouponResponseWrapper

    /**
     * status is substituted into the last path segment. The response carries the points and coupon
     * code that result from the change.
     */
    @POST("coupons/{status}")
    suspend fun modifyMpCoupon(
        @Path("status") status: String?,
        @Body body: MpCouponBody
    ): CouponsUpdatedPointsResponse

    /**
     * Reads the consent flag that the update endpoint below changes.
     */
    @GET("/coupons/personalize-consent/state")
    suspend fun getCouponPersonalisationConsentState(): CouponsPersonalisationConsentStateResponse

    @POST("/coupons/personalize-consent/update")
    suspend fun updateCouponPersonalisationConsentState(
        @Body body: UpdateConsentStateRequestBody
    ): CouponsPersonalisationUpdateStateResponse
}
