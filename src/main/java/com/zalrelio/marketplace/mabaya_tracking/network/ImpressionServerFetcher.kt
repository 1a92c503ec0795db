/*
 * Sends a single server-side impression request built from one MabayaTrackingData and wraps the
 * outcome in a Result. Because the Retrofit method returns Response<Unit>, an HTTP error status
 * does not throw.
 */
package com.zalrelio.marketplace.mabaya_tracking.network

import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingData
import com.zalrelio.marketplace.mabaya_tracking.network.service.MabayaTrackingApi
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class ImpressionServerFetcher(private val mabayaTrackingApi: MabayaTrackingApi) {
    /**
     * Server variant: cookie goes out as gUserId. Cancellation is rethrown to the caller;
     * other failures are returned as Result.failure.
     */
    suspend operator fun invoke(trackingData: MabayaTrackingData): Result<Response<Unit>> = try {
        // Only six fields go out, and position is sent as pos; cpc, locationId and placement are
        // never sent.
        mabayaTrackingApi.getImpressionServer(
            storeHash = trackingData.storeHash,
            adInfo = trackingData.adInfo,
            cookie = trackingData.cookie,
            userId = trackingData.userId,
            platform = trackingData.platform,
            pos = trackingData.position
        ).let { Result.success(it) }
    } catch (e: CancellationException) {
        // If cancellation were swallowed here, the caller's coroutine would carry on after its
        // scope was cancelled.
        throw e
    } catch (e: Throwable) {
        // This catches any Throwable, Errors included, not only I/O failures.
        Result.failure(e)
    }
}
