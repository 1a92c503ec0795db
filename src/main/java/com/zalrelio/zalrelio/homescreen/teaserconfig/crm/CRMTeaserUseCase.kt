/*
 * Decides on each call which of the nine CRM teasers are enabled. It uses store features, remote
 * feature flags, the SMP flag, Xtra status and coupon slider visibility.
 */
package com.zalrelio.zalrelio.homescreen.teaserconfig.crm

import com.zalrelio.common.coupon.GetCouponStateUseCase
import com.zalrelio.common.featureflags.RemoteConfigKeys
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.marketplace.GetMarketplaceEnabledUseCase
import com.zalrelio.zalrelio.home.domain.GetCouponSliderVisibilityUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.GetTeaserUseCase
import com.zalrelio.zalrelio.homescreen.teaserconfig.base.HomeTeaser

class CRMTeaserUseCase(
    private val storeFeatures: List<String>,
    private val getCouponSliderVisibilityUseCase: GetCouponSliderVisibilityUseCase,
    private val marketplaceEnabledUseCase: GetMarketplaceEnabledUseCase,
    private val activeFeatureFlags: List<String>,
    private val isSmpEnabled: Boolean,
    private val xtraFeaturesManagerImpl: XtraFeaturesManagerImpl,
) : GetTeaserUseCase {

    /**
     * Both the remote flag and the store's "Qualifio" feature are needed; if either is missing,
     * the game teaser stays off.
     */
    private val isQualifioEnabled: Boolean
        get() = activeFeatureFlags.contains(RemoteConfigKeys.LE_QUALIFIO_GAME.value) &&
            storeFeatures.contains("Qualifio")

    override operator fun invoke(): List<HomeTeaser> {
        val isXtra = xtraFeaturesManagerImpl.isXtraFeatureEnabled()
        // When Xtra is on, the visibility use case is never called, and every one of the nine
        // flags below comes out false.
        val isCouponSliderVisible = !isXtra && getCouponSliderVisibilityUseCase(GetCouponStateUseCase.ScreenType.HOME)
        // Outside Xtra, CouponSlider and StationaryCoupons are always opposite. With the slider
        // visible, only CouponSlider is on. Otherwise StationaryCoupons is on, and
        // MarketplaceCoupons follows marketplaceEnabledUseCase.
        return listOf(
            CRMTeaserConfig.LoyaltyAd(
                isSmpEnabled && !isXtra,
            ),
            CRMTeaserConfig.LoyaltyContent(
                storeFeatures.contains("LoyaltyProgram") && !isXtra,
            ),
            CRMTeaserConfig.DailySurprise(
                storeFeatures.contains("DailySurprises") && !isXtra,
            ),
            CRMTeaserConfig.CouponSlider(isCouponSliderVisible),
            CRMTeaserConfig.StationaryCoupons(!isCouponSliderVisible && !isXtra),
            CRMTeaserConfig.MarketplaceCoupons(!isCouponSliderVisible && marketplaceEnabledUseCase() && !isXtra),
            CRMTeaserConfig.PartnerBenefit(
                storeFeatures.contains("PartnerBenefits") && !isXtra,
            ),
            CRMTeaserConfig.WheelOfFortune(
                storeFeatures.contains("Gamification") && !isXtra,
            ),
            CRMTeaserConfig.QualifioGameTeaser(
                !isXtra && isQualifioEnabled,
            ),
        )
    }
}
