/*
 * Builds the shopping-history teaser list: a single PurchaseSummary config, enabled only when the
 * extra-features manager reports enabled and the repository reports a new summary for the cached
 * home store country code.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.shoppinghistory

import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.GetTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser
import com.zalrelio.shoppinghistory.business.summary.PurchaseSummaryRepository

class ShoppingHistoryTeaserUseCase(
    private val xtraFeaturesManager: XtraFeaturesManager,
    private val purchaseSummaryRepository: PurchaseSummaryRepository
) : GetTeaserUseCase {
    override fun invoke(): List<HomeTeaser> {
        // Because && short-circuits, the repository is not queried when the manager reports
        // disabled.
        return listOf(
            ShoppingHistoryTeaserConfig.PurchaseSummary(xtraFeaturesManager.isXtraFeatureEnabled() && purchaseSummaryRepository.hasNewPurchaseSummary(StoreDataCacheProxy.homeStoreCountryCode))
        )
    }
}
