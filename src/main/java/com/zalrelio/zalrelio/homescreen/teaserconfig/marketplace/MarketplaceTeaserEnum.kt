package com.zalrelio.zalrelio.homescreen.teaserconfig.marketplace

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum

/**
 * Enumeration of all known marketplace teasers.
 *
 * Each entry defines a human-readable [teaserTag].
 * These identifiers are not part of any localization system.
 *
 * The marketplace section currently includes:
 * - [BestSeller] – displays best-selling marketplace recommendations.
 * - [BlackWeekBanner] – promotional banner for Black Week campaigns.
 */
enum class MarketplaceTeaserEnum(
    override val teaserTag: String
) : HomeTeaserEnum {
    /**
     * Both tags carry a Marketplace prefix, so they never equal any Retail Essentials tag. The
     * tags are plain labels and are not localized.
     */
    BestSeller("Marketplace Best Seller Recommendations"),
    BlackWeekBanner("Marketplace Black Week Banner")
}
