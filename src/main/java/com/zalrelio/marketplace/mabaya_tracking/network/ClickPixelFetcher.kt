package com.zalrelio.marketplace.mabaya_tracking.network

import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingData
import com.zalrelio.marketplace.mabaya_tracking.network.service.MabayaTrackingApi
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * Pixel variant: the cookie field goes out under the cookies parameter, unlike the server variant.
 */
class ClickPixelFetcher(private val mabayaTrackingApi: MabayaTrackingApi) {
    /**
     * Cancellation is rethrown; every other Throwable becomes Result.failure instead of
     * propagating. A non-2xx response still counts as success, wrapped in the Response.
     */
    suspend operator fun invoke(trackingData: MabayaTrackingData): Result<Response<Unit>> = try {
        mabayaTrackingApi.getClickPixel(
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
