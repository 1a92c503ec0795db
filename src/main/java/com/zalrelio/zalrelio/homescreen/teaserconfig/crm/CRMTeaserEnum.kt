/*
 * CRM teaser identifiers for the home screen, each with a fixed teaserTag string.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.crm

import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaserEnum

/**
 * Tags do not always follow entry names: StationaryCoupons uses "Coupons Teaser" and LoyaltyAd
 * uses "Advertising Carousel".
 */
enum class CRMTeaserEnum(override val teaserTag: String) : HomeTeaserEnum {
    LoyaltyAd(teaserTag = "Advertising Carousel"),
    LoyaltyContent(teaserTag = "Loyalty Content Teaser"),
    DailySurprise(teaserTag = "Daily Surprises Teaser"),
    CouponSlider(teaserTag = "Coupons Slider"),
    StationaryCoupons(teaserTag = "Coupons Teaser"),
    MarketplaceCoupons(teaserTag = "Marketplace Coupons Teaser"),
    PartnerBenefit(teaserTag = "Partner Benefits Teaser"),
    WheelOfFortune(teaserTag = "Wheel of Fortune Teaser"),
    QualifioGameTeaser(teaserTag = "Qualifio Game Teaser"),
}
