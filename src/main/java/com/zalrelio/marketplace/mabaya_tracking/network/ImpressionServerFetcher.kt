package com.zalrelio.marketplace.mabaya_tracking.network

import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingData
import com.zalrelio.marketplace.mabaya_tracking.network.service.MabayaTrackingApi
import retrofit2.Response

class ImpressionServerFetcher(private val mabayaTrackingApi: MabayaTrackingApi) {
    /**
     * Server variant: cookie goes out as gUserId. Catching Throwable also swallows cancellation,
     * so the caller's coroutine keeps running.
     */
    suspend operator fun invoke(trackingData: MabayaTrackingData): Result<Response<Unit>> = try {
        mabayaTrackingApi.getImpressionServer(
            storeHash = trackingData.storeHash,
            adInfo = trackingData.adInfo,
            cookie = trackingData.cookie,
            userId = trackingData.userId,
            platform = trackingData.platform,
            pos = trackingData.position
        ).let { Result.success(it) }
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
