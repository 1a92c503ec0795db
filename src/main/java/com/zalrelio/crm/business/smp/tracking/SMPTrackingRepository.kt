/*
 * Reports SMP ad impressions, clicks and views: each method moves to the IO dispatcher, formats
 * the Date into a timestamp string with one shared formatter, and passes the ad id and that string
 * to SMPTrackingService. An exception thrown by the service call is returned as a failed Result
 * instead of propagating, so callers inspect the returned Result.
 */
package com.zalrelio.crm.business.smp.tracking

import com.zalrelio.common.coroutine.DispatcherHelper
import kotlinx.coroutines.withContext
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@EBean
open class SMPTrackingRepository {

    @Bean
    internal lateinit var dispatcherHelper: DispatcherHelper

    @Bean
    internal lateinit var smpService: SMPTrackingService

    /**
     * SimpleDateFormat keeps mutable state and is not thread-safe, so every use locks on it
     * because these methods may run concurrently on IO threads.
     */
    val dateFormatter: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.GERMAN)

    suspend fun trackImpression(adId: String, timestamp: Date): Result<Unit> = withContext(dispatcherHelper.ioDispatcher) {
        val formattedTimestamp = synchronized(dateFormatter) { dateFormatter.format(timestamp) }
        try {
            smpService.trackImpression(adId, formattedTimestamp)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun trackClick(adId: String, timestamp: Date): Result<Unit> = withContext(dispatcherHelper.ioDispatcher) {
        val formattedTimestamp: String = synchronized(dateFormatter) { dateFormatter.format(timestamp) }
        try {
            smpService.trackClick(adId, formattedTimestamp)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun trackView(adId: String, timestamp: Date): Result<Unit> = withContext(dispatcherHelper.ioDispatcher) {
        val formattedTimestamp: String = synchronized(dateFormatter) { dateFormatter.format(timestamp) }
        try {
            smpService.trackView(adId, formattedTimestamp)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
