/*
 * Sends ad view, impression and click tracking events to a REST API: each method wraps the ad id
 * and timestamp in TrackData and runs the call through the injected coroutine caller, whose result
 * is returned as a Result.
 */
package com.zalrelio.crm.business.smp.tracking

import com.zalrelio.network.rest.CoroutineRestCaller
import com.zalrelio.network.rest.RestApiFactory
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@SuppressWarnings("TooManyFunctions")
@EBean
open class SMPTrackingService {

    @Bean
    internal lateinit var coroutineRestCaller: CoroutineRestCaller

    @Bean
    internal lateinit var factory: RestApiFactory

    /**
     * Built on first use from the injected factory, so the factory bean must be set before any
     * track call.
     */
    private val smpAPI by lazy {
        factory.createClientApi(SMPTrackingApi::class.java)
    }

    suspend fun trackView(adId: String, timestamp: String): Result<Unit> =
            coroutineRestCaller {
                smpAPI.trackView(TrackData(adId, timestamp))
            }

    suspend fun trackImpression(adId: String, timestamp: String): Result<Unit> =
        coroutineRestCaller {
            smpAPI.trackImpression(TrackData(adId, timestamp))
        }

    suspend fun trackClick(adId: String, timestamp: String): Result<Unit> =
        coroutineRestCaller {
            smpAPI.trackClick(TrackData(adId, timestamp))
        }
}
