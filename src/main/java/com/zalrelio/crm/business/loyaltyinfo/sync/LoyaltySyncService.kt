/*
 * Defines the loyalty sync job, gated by LoyaltySyncCondition. Its sync function refreshes the
 * customer, the loyalty info and optionally the coupons, then stamps the last sync time. The
 * customer fetch runs in its own IO coroutine that is not awaited, so the timestamp can be written
 * before that fetch finishes.
 */
package com.zalrelio.crm.business.loyaltyinfo.sync

import android.content.Context
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.sync.condition.SyncCondition
import com.zalrelio.common.sync.service.SyncService
import com.zalrelio.crm.business.coupons.CouponsRepository_
import com.zalrelio.crm.business.customer.LoyaltyCustomerRepository_
import com.zalrelio.crm.business.loyaltyinfo.LoyaltyInfoRepository_
import com.zalrelio.ui.image.ImageCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import java.util.Date

class LoyaltySyncService(
    override val forceDelete: Boolean,
    private val registerPush: Boolean,
    private val imageCache: ImageCache
) : SyncService {

    override val serviceIdentifier: String
        get() = LoyaltySyncService::class.java.simpleName

    private val loyaltySyncCondition = LoyaltySyncCondition()

    override val condition: SyncCondition
        get() = loyaltySyncCondition

    override fun getSyncFunction(context: Context): suspend () -> Unit {
        return {
            // Runs in a fresh scope, so its failures do not reach this sync function, and
            // cancelling the sync does not cancel this fetch.
            CoroutineScope(Dispatchers.IO).launch {
                val lcs =
                    LoyaltyCustomerRepository_.getInstance_(context)
                lcs.fetchCustomer(registerPush)
            }

            val storeId = SettingsPersister_
                .getInstance_(context)
                .homeStoreId
            // Any exception from parsing or persisting is swallowed, so the sync still moves on to
            // the coupons and the timestamp.
            runCatching {
                val loyaltyInfoRepo =
                    LoyaltyInfoRepository_.getInstance_(context)
                loyaltyInfoRepo.parseAndPersist(storeId, imageCache)
            }

            // Comparing to true makes a null flag skip the coupon fetch.
            if (StoreDataCacheProxy.isLoyaltyCouponsEnabled == true) {
                coroutineScope {
                    CouponsRepository_.getInstance_(context)
                        .fetchCoupons()
                }
            }

            // Written even when the loyalty info step failed, which restarts the six-hour window
            // checked by LoyaltySyncCondition.
            SettingsPersister_
                .getInstance_(context)
                .lastLoyaltySync = Date()
        }
    }
}
