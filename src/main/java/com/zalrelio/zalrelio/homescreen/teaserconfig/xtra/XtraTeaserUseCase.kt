/*
 * Decides which extra-features teasers are enabled from constructor inputs: store features, active
 * feature flags, a features manager and three booleans. invoke returns eight configs in a fixed
 * order, one per XtraTeaserConfig subclass. Every config is false whenever the manager reports
 * extra features disabled, because each flag includes that check.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.xtra

import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.GetTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser

class XtraTeaserUseCase(
    private val storeFeatures: List<String>,
    private val activeFeatureFlags: List<String>,
    private val xtraFeaturesManagerImpl: XtraFeaturesManagerImpl,
    private val isMarketPlaceEnabled: Boolean,
    private val isLoyaltyCustomer: Boolean,
    private val isSmpEnabled: Boolean
) : GetTeaserUseCase {
    /**
     * Example: the manager is enabled, isMarketPlaceEnabled is false and storeFeatures lacks
     * "DailySurprises". Then StoreCoupons and OfferCarousel are true, while MarketplaceCoupons and
     * DailySurprise are false.
     */
    override fun invoke(): List<HomeTeaser> {
        return listOf(
            XtraTeaserConfig.StoreCoupons(enabled = xtraFeaturesManagerImpl.isXtraFeatureEnabled()),
            XtraTeaserConfig.MarketplaceCoupons(enabled = (isMarketPlaceEnabled && xtraFeaturesManagerImpl.isXtraFeatureEnabled())),
            XtraTeaserConfig.Products(enabled = (isLoyaltyCustomer && xtraFeaturesManagerImpl.isXtraFeatureEnabled())),
            XtraTeaserConfig.LoyaltyAd(enabled = (isSmpEnabled && xtraFeaturesManagerImpl.isXtraFeatureEnabled())),
            XtraTeaserConfig.DailySurprise(enabled = storeFeatures.contains(
                "DailySurprises") && xtraFeaturesManagerImpl.isXtraFeatureEnabled()),
            XtraTeaserConfig.WheelOfFortune(enabled = storeFeatures.contains(
                "Gamification") && xtraFeaturesManagerImpl.isXtraFeatureEnabled()),
            XtraTeaserConfig.QualifioGameTeaser(enabled = xtraFeaturesManagerImpl.isXtraFeatureEnabled() && hasQualifioEnabled()),
            XtraTeaserConfig.OfferCarousel(enabled = xtraFeaturesManagerImpl.isXtraFeatureEnabled())
        )
    }

    /**
     * True only when the remote config key is among the active flags and storeFeatures lists the
     * matching entry. Because of short-circuiting, it runs only after the manager check passes.
     */
    private fun hasQualifioEnabled(): Boolean {
        return activeFeatureFlags.contains(RemoteConfigKeys.LE_QUALIFIO_GAME.value) &&
                storeFeatures.contains("Qualifio")
    }
}
