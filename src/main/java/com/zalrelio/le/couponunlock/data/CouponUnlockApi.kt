/*
 * Declares the Retrofit endpoint that assigns a coupon unlock code: a suspending POST with the
 * user id in the path, the country code as a query parameter, and the request as JSON body.
 */
package com.zalrelio.le.couponunlock.data

import com.zalrelio.le.couponunlock.data.model.CouponUnlockRequest
import com.zalrelio.le.couponunlock.data.model.CouponUnlockResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CouponUnlockApi {

    @POST("/api/customers/{cidaasId}/couponunlockcode/assign")
    suspend fun unlockCoupon(
        @Path("cidaasId") cidaasId: String?,
        @Query("countryCode") countryCode: String?,
        @Body request: CouponUnlockRequest,
    ): CouponUnlockResponse
}
