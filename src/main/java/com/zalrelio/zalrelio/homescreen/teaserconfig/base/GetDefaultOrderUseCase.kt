/*
 * Gives the default order of the home screen teasers as one fixed list mixing entries from five
 * teaser enums, and builds a new list on each call. Entries with the same simple name in different
 * enums, such as the LoyaltyAd of CRMTeaserEnum and of XtraTeaserEnum, are distinct values with
 * their own places.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.base

import com.zalrelio.zalrelio.homescreen.teaserconfig.crm.CRMTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.marketplace.MarketplaceTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.retailessentials.ReTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.shoppinghistory.ShoppingHistoryTeaserEnum
import com.zalrelio.zalrelio.homescreen.teaserconfig.xtra.XtraTeaserEnum

object GetDefaultOrderUseCase {
    /**
     * An entry's index in this list is its default rank against all the others. Moving an entry
     * changes that rank, and an enum entry left out has no default position here.
     */
    operator fun invoke(): List<HomeTeaserEnum> = listOf(
        ReTeaserEnum.HomeToolbar,
        ReTeaserEnum.FeatureSlider,
        CRMTeaserEnum.LoyaltyAd,
        ShoppingHistoryTeaserEnum.PurchaseSummary,
        XtraTeaserEnum.Products,
        XtraTeaserEnum.DailySurprise,
        XtraTeaserEnum.WheelOfFortune,
        XtraTeaserEnum.QualifioGameTeaser,
        XtraTeaserEnum.LoyaltyAd,
        ReTeaserEnum.LeafletV2CarouselSmall,
        XtraTeaserEnum.OfferCarousel,
        XtraTeaserEnum.StoreCoupons,
        XtraTeaserEnum.MarketplaceCoupons,
        CRMTeaserEnum.LoyaltyContent,
        ReTeaserEnum.SocialStories,
        CRMTeaserEnum.DailySurprise,
        CRMTeaserEnum.WheelOfFortune,
        CRMTeaserEnum.QualifioGameTeaser,
        ReTeaserEnum.OfferCarousel,
        ReTeaserEnum.OfferCategoryCarousel,
        MarketplaceTeaserEnum.BlackWeekBanner,
        MarketplaceTeaserEnum.BestSeller,
        CRMTeaserEnum.CouponSlider,
        CRMTeaserEnum.StationaryCoupons,
        CRMTeaserEnum.MarketplaceCoupons,
        CRMTeaserEnum.PartnerBenefit,
        ReTeaserEnum.LeafletCarouselNew,
        ReTeaserEnum.LeafletV2CarouselNew,
        ReTeaserEnum.MagazineCarousel,
        ReTeaserEnum.Recipe,
        ReTeaserEnum.StoryCarousel,
    )
}
