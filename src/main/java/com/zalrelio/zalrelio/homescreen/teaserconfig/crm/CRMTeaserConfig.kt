/*
 * Configuration entries for the CRM home teasers. Each subclass carries an enabled flag set at
 * construction and reports its matching CRMTeaserEnum entry through homeTeaserEnum.
 * CRMTeaserUseCase builds one instance of each of the nine subclasses per call.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.crm

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum

/**
 * These are plain classes, not data classes, so two configs with the same flag are not equal under
 * equals. Code comparing them has to look at homeTeaserEnum and enabled.
 */
sealed class CRMTeaserConfig : HomeTeaser {
    /**
     * enabled is fixed once the object is built, so a changed flag needs a new instance.
     */
    class LoyaltyAd(override val enabled: Boolean) : CRMTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum get() = CRMTeaserEnum.LoyaltyAd
    }

    class LoyaltyContent(override val enabled: Boolean) : CRMTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum get() = CRMTeaserEnum.LoyaltyContent
    }

    class DailySurprise(override val enabled: Boolean) : CRMTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum get() = CRMTeaserEnum.DailySurprise
    }

    class CouponSlider(override val enabled: Boolean) : CRMTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum get() = CRMTeaserEnum.CouponSlider
    }

    class StationaryCoupons(override val enabled: Boolean) : CRMTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum get() = CRMTeaserEnum.StationaryCoupons
    }

    class MarketplaceCoupons(override val enabled: Boolean) : CRMTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum get() = CRMTeaserEnum.MarketplaceCoupons
    }

    class PartnerBenefit(override val enabled: Boolean) : CRMTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum get() = CRMTeaserEnum.PartnerBenefit
    }

    class WheelOfFortune(override val enabled: Boolean) : CRMTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum get() = CRMTeaserEnum.WheelOfFortune
    }

    class QualifioGameTeaser(override val enabled: Boolean) : CRMTeaserConfig() {
        override val homeTeaserEnum: HomeTeaserEnum get() = CRMTeaserEnum.QualifioGameTeaser
    }
}
