package com.zalrelio.marketplace.mabaya_tracking.network

import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingData
import com.zalrelio.marketplace.mabaya_tracking.network.service.MabayaTrackingApi
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

class ImpressionPixelFetcher(private val mabayaTrackingApi: MabayaTrackingApi) {
    /**
     * Pixel variant: cookie goes out as cookies. An HTTP error status still yields Result.success;
     * only thrown exceptions other than cancellation become failures.
     */
    suspend operator fun invoke(trackingData: MabayaTrackingData): Result<Response<Unit>> = try {
        mabayaTrackingApi.getImpressionPixel(
            storeHash = trackingData.storeHash,
            adInfo = trackingData.adInfo,
            cookie = trackingData.cookie,
            userId = trackingData.userId,
            platform = trackingData.platform,
            pos = trackingData.position
        ).let { Result.success(it) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
