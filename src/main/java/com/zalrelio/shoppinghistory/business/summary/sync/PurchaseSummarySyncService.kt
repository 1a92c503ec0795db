package com.zalrelio.shoppinghistory.business.summary.sync

import android.content.Context
import com.zalrelio.common.account.AccountData
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.sync.condition.SyncCondition
import com.zalrelio.common.sync.service.SyncService
import com.zalrelio.shoppinghistory.business.summary.PurchaseSummaryRepository

/**
 * Fetches the summary of the user's latest purchase in the home-store country into the
 * repository's cache, from which the teaser reads it. Needs a signed-in user and a home store.
 */
class PurchaseSummarySyncService(
    private val purchaseSummaryRepository: PurchaseSummaryRepository,
    private val accountData: AccountData,
    override val condition: SyncCondition = object : SyncCondition {
        override fun syncNeeded(context: Context) = true
    },
    override val forceDelete: Boolean = false
) : SyncService {

    override val serviceIdentifier: String
        get() = "PurchaseSummarySyncService"

    override fun doWork(context: Context): suspend () -> Unit = {
        val cidaasId = accountData.cidaasUserId
        val country = StoreDataCacheProxy.homeStoreCountryCode
        // cidaasUserId is empty when logged out
        if (cidaasId.isNotEmpty() && country != null) {
            purchaseSummaryRepository.getPurchaseSummary(cidaasId, country)
        }
    }
}
