/*
 * Sends coupon slider analytics to two trackers. Click events go straight to OptimizelyTracking as
 * an event name plus string attributes. Visible marketplace coupon impressions go to
 * CouponAnalyticsManager.
 */
package com.zalrelio.crm.ui.coupon.teaser.slider

import com.zalrelio.common.analytics.Channel
import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.common.facade.CouponEntryPoint
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.business.coupons.helper.CouponAnalyticsManager
import zalrelio.com.analytics.OptimizelyTracking
import javax.inject.Inject

class CouponSliderAnalytics @Inject constructor(private val optimizelyTracking: OptimizelyTracking, private val couponAnalyticsManager: CouponAnalyticsManager) {

    /**
     * Each constant carries the literal string sent as the click type value, which need not match
     * the constant's name (MORE sends a different word).
     */
    enum class CouponClickType(val clickType: String) {
        COUPON_DETAIL_PAGE("coupon_detail_page"),
        ACTIVATE("activate"),
        MORE("alle_anzeigen"),
        BANNER("banner_click"),
        VIEW_PRODUCT("view_product")
    }

    fun trackCouponClick(event: String, attributes: Map<String, String> = emptyMap()) {
        optimizelyTracking.trackEvent(event, attributes)
    }

    /**
     * The defaults describe a marketplace coupon overview page, so callers usually pass only
     * pageName and coupons; every argument is forwarded unchanged.
     */
    fun trackVisibleMPCoupons(
            pageName: String,
            featureType: String = "Loyalty",
            pageType: String = CouponAnalyticsManager.PageType.COUPON_OVERVIEW.type,
            coupons: Map<Coupon, Int>,
            channel: Channel = Channel.MARKETPLACE,
            entryPoint: CouponEntryPoint = CouponEntryPoint.OTHER,
            selectedCouponType: SelectedCouponType = SelectedCouponType.MarketPlaceCoupons
    ) {
        couponAnalyticsManager.trackVisibleMPCoupons(pageName, featureType, pageType, coupons, channel, entryPoint, selectedCouponType)
    }

    companion object {
        const val CLICK_TYPE = "click_type"

        const val COUPON_SLIDER_BANNER_CLICKED = "click_banner_or_slider_sharedhome"
    }
}
