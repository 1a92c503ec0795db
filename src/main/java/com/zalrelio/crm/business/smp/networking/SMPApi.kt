package com.zalrelio.crm.business.smp.networking

import com.zalrelio.crm.business.smp.model.AdGcn
import com.zalrelio.crm.business.smp.model.AdsRequestBody
import com.zalrelio.crm.business.smp.model.AdsResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Interface with the [Retrofit] definition of the SMP API.
 */
internal interface SMPApi {

    /**
     * Claims a coupon and returns the resulting [AdGcn].
     */
    @POST("/api/ads/{cidaasID}/{countryCode}/events")
    suspend fun claimCoupon(
        @Path("cidaasID") cidaasId: String,
        @Path("countryCode") countryCode: String?,
        @Body body: AdGcn
    ): AdGcn

    /**
     * Request for banners,
     * cidaasID and countryCode should be inserted into the endpoint
     * and banners amount should be inserted into payload.
     */
    @POST("/api/ads/{cidaasID}/{countryCode}")
    suspend fun getAdBanners(
        @Path("cidaasID") cidaasId: String,
        @Path("countryCode") countryCode: String?,
        @Body body: AdsRequestBody
    ): AdsResponse
}
