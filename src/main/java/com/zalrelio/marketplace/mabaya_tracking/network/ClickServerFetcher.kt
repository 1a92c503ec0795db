package com.zalrelio.marketplace.mabaya_tracking.network

import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingData
import com.zalrelio.marketplace.mabaya_tracking.network.service.MabayaTrackingApi
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/**
 * This matches ImpressionServerFetcher apart from the endpoint.
 */
class ClickServerFetcher(private val mabayaTrackingApi: MabayaTrackingApi) {
    /**
     * The cookie field is sent as gUserId, not as cookies. Swapping it with userId would mix the
     * two identifiers. Cancellation is rethrown; every other Throwable is caught.
     */
    suspend operator fun invoke(trackingData: MabayaTrackingData): Result<Response<Unit>> = try {
        mabayaTrackingApi.getClickServer(
            storeHash = trackingData.storeHash,
            cookie = trackingData.cookie,
            userId = trackingData.userId,
            adInfo = trackingData.adInfo,
            platform = trackingData.platform,
            pos = trackingData.position
        ).let { Result.success(it) }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
