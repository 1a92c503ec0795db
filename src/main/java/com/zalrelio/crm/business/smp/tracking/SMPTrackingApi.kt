/*
 * Retrofit endpoints that POST a TrackData body to impression, view and click paths relative to
 * the client's base URL.
 */
package com.zalrelio.crm.business.smp.tracking

import retrofit2.http.Body
import retrofit2.http.POST

interface SMPTrackingApi {

    @POST("v1/impressions")
    suspend fun trackImpression(@Body requestData: TrackData)

    @POST("v1/views")
    suspend fun trackView(@Body requestData: TrackData)

    @POST("v1/clicks")
    suspend fun trackClick(@Body requestData: TrackData)
}
