/*
 * Extra-features teaser entries, each holding the teaserTag string passed to its constructor. The
 * entry order here matches the order in which XtraTeaserUseCase builds its list.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.xtra

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum

enum class XtraTeaserEnum(override val teaserTag: String) : HomeTeaserEnum {
    StoreCoupons("Coupons Teaser Stationary"),
    MarketplaceCoupons("Coupons Teaser Marketplace"),
    Products("XTRA Products Teaser"),
    LoyaltyAd("XTRA Advertising Carousel"),
    DailySurprise("XTRA Daily Surprises Teaser"),
    WheelOfFortune("XTRA Wheel of Fortune Teaser"),
    QualifioGameTeaser("XTRA QualifioGameTeaser Game Teaser"),
    OfferCarousel("XTRA Offers Teaser")
}
