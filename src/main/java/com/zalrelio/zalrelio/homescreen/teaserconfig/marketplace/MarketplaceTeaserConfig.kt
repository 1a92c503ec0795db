package com.zalrelio.zalrelio.homescreen.teaserconfig.marketplace

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum

/**
 * Concrete configurations for each marketplace teaser.
 *
 * These classes represent the resolved state (enabled/disabled) for each known teaser inside
 * the marketplace context. Each defines its associated enumeration key, which enables consistent
 * mapping between domain-level feature configuration and the home screen rendering layer.
 *
 * Marketplace teasers include:
 * - Best seller recommendations
 * - Black week promotional banner
 *
 * Each instance is typically produced by a [GetTeaserUseCase] implementation that evaluates
 * feature flags or configuration data at runtime.
 */
sealed class MarketplaceTeaserConfig : HomeTeaser {
    /**
     * The enabled flag is fixed when the instance is built, so a change in conditions needs a new
     * instance from the use case rather than an update to this one.
     */
    class BestSeller(override val enabled: Boolean) : MarketplaceTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum =
            MarketplaceTeaserEnum.BestSeller
    }

    class BlackWeekBanner(override val enabled: Boolean) : MarketplaceTeaserConfig() {
        /**
         * The key is the enum entry of the same name, which links this config to its teaser tag.
         */
        override val homeTeaserEnum: HomeTeaserEnum =
            MarketplaceTeaserEnum.BlackWeekBanner
    }
}
