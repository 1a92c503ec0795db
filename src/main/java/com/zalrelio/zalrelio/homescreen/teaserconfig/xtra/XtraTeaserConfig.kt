/*
 * Declares one config class per extra-features teaser. Each subclass takes its enabled flag as a
 * constructor argument, which XtraTeaserUseCase decides. Through homeTeaserEnum, each subclass
 * maps to the XtraTeaserEnum entry of the same name. A caller can therefore read both whether a
 * teaser shows and which tag identifies it.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.xtra

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum

sealed class XtraTeaserConfig : HomeTeaser {

    class Products(override val enabled: Boolean) : XtraTeaserConfig() {
        /**
         * The getter returns the same fixed entry on every call, and enabled is the only state an
         * instance holds.
         */
        override val homeTeaserEnum: HomeTeaserEnum
            get() = XtraTeaserEnum.Products
    }

    class DailySurprise(override val enabled: Boolean) :
        XtraTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum
            get() = XtraTeaserEnum.DailySurprise
    }

    class LoyaltyAd(override val enabled: Boolean) :
        XtraTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum
            get() = XtraTeaserEnum.LoyaltyAd
    }

    class MarketplaceCoupons(override val enabled: Boolean) :
        XtraTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum
            get() = XtraTeaserEnum.MarketplaceCoupons
    }

    class StoreCoupons(override val enabled: Boolean) :
        XtraTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum
            get() = XtraTeaserEnum.StoreCoupons
    }

    class WheelOfFortune(override val enabled: Boolean) :
        XtraTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum
            get() = XtraTeaserEnum.WheelOfFortune
    }

    class QualifioGameTeaser(override val enabled: Boolean) :
        XtraTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum
            get() = XtraTeaserEnum.QualifioGameTeaser
    }

    class OfferCarousel(override val enabled: Boolean) :
        XtraTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum
            get() = XtraTeaserEnum.OfferCarousel
    }
}
