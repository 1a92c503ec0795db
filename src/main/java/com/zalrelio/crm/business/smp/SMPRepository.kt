/*
 * Fetches ad banners and claims coupons through SMPService on the IO dispatcher, keyed by the
 * account's user id and the home store country code. Both calls return an IllegalArgumentException
 * failure when the id is blank, and turn any thrown exception into a failed Result. getAdBanners
 * publishes the ads that have an image to adBanners, or null when an exception is thrown;
 * updateBanners lets callers replace that value directly.
 */
package com.zalrelio.crm.business.smp

import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.coroutine.DispatcherHelper
import com.zalrelio.crm.business.smp.model.AdGcn
import com.zalrelio.crm.business.smp.model.AdsResponse
import com.zalrelio.crm.business.smp.networking.SMPService
import com.zalrelio.ui.teaser.Ad
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

class SMPRepository(
    private var accountData: AccountData,
    private var smpService: SMPService,
    private var dispatcherHelper: DispatcherHelper
) {

    /**
     * Null means no banner list has been published yet, or the last fetch threw.
     */
    private val _adBanners: MutableStateFlow<List<Ad>?> = MutableStateFlow(null)

    val adBanners: StateFlow<List<Ad>?> = _adBanners.asStateFlow()

    suspend fun claimCoupon(gcn: String): Result<AdGcn> = withContext(dispatcherHelper.ioDispatcher) {
        try {
            val userId = accountData.cidaasUserId
            // A blank id returns a failure without calling the service.
            if (userId.isBlank()) {
                return@withContext Result.failure(
                    IllegalArgumentException("Missing Cidaas id")
                )
            }
            smpService.claimCoupon(
                userId = userId,
                country = StoreDataCacheProxy.homeStoreCountryCode,
                gcn = gcn
            )
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun getAdBanners(count: Int = 4): Result<AdsResponse> =
        withContext(dispatcherHelper.ioDispatcher) {
            try {
                val userId = accountData.cidaasUserId
                if (userId.isBlank()) {
                    return@withContext Result.failure(
                        IllegalArgumentException("Missing Cidaas id")
                    )
                }
                // A failed Result from the service still emits, because getOrNull yields null, so
                // observers see the same value as after an exception.
                smpService.getAdBanners(
                    userId = userId,
                    country = StoreDataCacheProxy.homeStoreCountryCode,
                    count = count
                ).also {
                    // Only banners with an image are published
                    _adBanners.emit(it.getOrNull()?.ads?.filter { ad -> !ad.imageUrl.isNullOrEmpty() })
                }
            } catch (e: Exception) {
                _adBanners.emit(null)
                Result.failure(e)
            }
        }

    /**
     * Replaces the published list as given, without the image filter that getAdBanners applies.
     */
    suspend fun updateBanners(ads: List<Ad>?) {
        _adBanners.emit(ads)
    }
}
