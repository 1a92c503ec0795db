/*
 * Retrofit endpoint that activates a partner coupon by posting the request body for a given user
 * and country.
 */
package com.zalrelio.crm.business.partnerbenefits.networking.service

import com.zalrelio.crm.business.partnerbenefits.networking.model.ActivatePartnerCouponRequest
import com.zalrelio.crm.business.partnerbenefits.networking.model.ActivatePartnerCouponResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface PartnerBenefitsAPI {

    /**
     * Both path segments are filled from the arguments, and Retrofit rejects a null countryCode
     * with an exception before sending.
     */
    @POST("/api/v1/customers/{username}/partnercoupons/{countryCode}/events")
    suspend fun activatePartnerCoupon(
        @Path("username") username: String,
        @Path("countryCode") countryCode: String?,
        @Body activatePartnerCouponRequest: ActivatePartnerCouponRequest,
    ): ActivatePartnerCouponResponse

}
