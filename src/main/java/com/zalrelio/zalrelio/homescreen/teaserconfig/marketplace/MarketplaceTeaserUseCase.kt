package com.zalrelio.zalrelio.homescreen.teaserconfig.marketplace

import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.core.common.api.XtraFeaturesManager
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.GetTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser
import com.zalrelio.zalrelio.homescreen.teaserconfig.marketplace.MarketplaceTeaserConfig.BestSeller
import com.zalrelio.zalrelio.homescreen.teaserconfig.marketplace.MarketplaceTeaserConfig.BlackWeekBanner
import com.zalrelio.marketplace.api.blackweek.IsBlackWeekEnabledUseCase

/**
 * Defines the visibility of each marketplace teaser within the marketplace section of the home screen.
 *
 * The logic evaluates multiple runtime conditions:
 * - [GetMarketplaceEnabledUseCase] determines if the marketplace feature itself is active.
 * - [IsBlackWeekEnabledUseCase] checks if the Black Week campaign is active.
 * - [XtraFeaturesManager] checks if the Xtra feature is enabled.
 *
 * The Best Seller teaser is hidden when Xtra is enabled; the Black Week banner is only
 * visible when both the marketplace and the Black Week campaign are enabled.
 * */
class MarketplaceTeaserUseCase(
    private val getMarketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
    private val isBlackWeekEnabledUseCase: IsBlackWeekEnabledUseCase,
    private val xtraFeaturesManager: XtraFeaturesManager
) : GetTeaserUseCase {

    override fun invoke(): List<HomeTeaser> {
        val isMarketplaceEnabled = getMarketplaceEnabledUseCase()
        // Only the current value is read, so a later change to the Black Week state reaches the
        // banner only on the next call.
        val isBlackWeekEnabled = isBlackWeekEnabledUseCase().value
        val isXtraEnabled = xtraFeaturesManager.isXtraFeatureEnabled()

        // Both teasers need the marketplace to be on. Xtra hides Best Seller but does not affect
        // the banner. For example, with marketplace, Xtra and Black Week all on, Best Seller is
        // disabled and the banner is enabled.
        return listOf(
            BestSeller(enabled = isMarketplaceEnabled && !isXtraEnabled),
            BlackWeekBanner(isMarketplaceEnabled && isBlackWeekEnabled)
        )
    }
}
