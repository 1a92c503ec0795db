/*
 * Sends each Mabaya click or impression to two endpoints in turn, first a server call and then a
 * pixel call. This goes through four fetchers that share one MabayaTrackingApi. The companion
 * builds a single process-wide instance on first use with double-checked locking, and the Hilt
 * module hands that instance out.
 */
package com.zalrelio.marketplace.mabaya_tracking.data

import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingData
import com.zalrelio.marketplace.mabaya_tracking.domain.MabayaTrackingRepository
import com.zalrelio.marketplace.mabaya_tracking.network.ClickPixelFetcher
import com.zalrelio.marketplace.mabaya_tracking.network.ClickServerFetcher
import com.zalrelio.marketplace.mabaya_tracking.network.ImpressionPixelFetcher
import com.zalrelio.marketplace.mabaya_tracking.network.ImpressionServerFetcher
import com.zalrelio.marketplace.mabaya_tracking.network.service.MabayaTrackingApi

class MabayaTrackingRepositoryImpl(
    private val clickServerFetcher: ClickServerFetcher,
    private val clickPixelFetcher: ClickPixelFetcher,
    private val impressionServerFetcher: ImpressionServerFetcher,
    private val impressionPixelFetcher: ImpressionPixelFetcher
) : MabayaTrackingRepository {

    /**
     * The fetchers run one after the other. If the server fetcher throws, the pixel fetcher is
     * never reached and the exception reaches the caller.
     */
    override suspend fun trackClick(data: MabayaTrackingData) {
        clickServerFetcher(data)
        clickPixelFetcher(data)
    }

    /**
     * Same server-then-pixel order as trackClick, using the impression fetchers.
     */
    override suspend fun trackImpression(data: MabayaTrackingData) {
        impressionServerFetcher(data)
        impressionPixelFetcher(data)
    }

    companion object {
        /**
         * Volatile makes a write by one thread visible to the unlocked first read in getInstance
         * on other threads.
         */
        @Volatile
        private var instance: MabayaTrackingRepositoryImpl? = null

        fun getInstance(): MabayaTrackingRepositoryImpl {
            // The first check skips the lock once the instance exists. The second check inside
            // synchronized stops two threads that both saw null from each building an instance.
            return instance ?: synchronized(this) {
                instance ?: run {
                    val api = MabayaTrackingApi.getInstance()
                    // instance is assigned only after construction finishes, inside the lock.
                    MabayaTrackingRepositoryImpl(
                        clickServerFetcher = ClickServerFetcher(api),
                        clickPixelFetcher = ClickPixelFetcher(api),
                        impressionServerFetcher = ImpressionServerFetcher(api),
                        impressionPixelFetcher = ImpressionPixelFetcher(api)
                    ).also { instance = it }
                }
            }
        }
    }
}
