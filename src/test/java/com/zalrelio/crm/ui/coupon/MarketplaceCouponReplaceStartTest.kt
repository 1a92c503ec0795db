package com.zalrelio.crm.ui.coupon

import com.zalrelio.crm.CrmStart.marketplaceCouponsTab
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.crm.CrmStart.tapCouponButton
import com.zalrelio.crm.CrmStart.windowNodes
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler

/**
 * One marketplace coupon active at a time, from the start: with M100 active, a signed-in customer (marketplace session
 * logged in) taps M200's button on the coupons tab's marketplace tab; the app refuses (ModifyCouponUseCase's limit) and
 * asks in its replace dialog; "Replace" (CouponsViewModel.onCouponOverwrite -> OverwriteCouponUseCase) activates M200
 * in M100's place: the back end has M200 active and M100 off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCouponReplaceStartTest {

    @Test
    fun replaceActivatesTheSecondCouponInTheFirstsPlace() = AppStart().use { start ->
        DeviceCookieManager.install()
        val backEnd = start.marketplaceCustomer(MarketplaceHandler().register())
        backEnd.putCoupon("user-1", "M100", loyaltyPoints = 0, targetType = 10)
        backEnd.putCoupon("user-1", "M200", loyaltyPoints = 0, targetType = 10)
        backEnd.coupons["user-1"]!!["M100"]!!["status"] = 1
        val main = start.toMain()
        start.marketplaceCouponsTab(main)

        start.tapCouponButton(main, "M200", main.getString(R.string.loyalty_coupon_button_activate))
        val replace = main.getString(R.string.marketplace_coupons_overwrite_primary_button_text)
        try {
            start.waitFor("the replace dialog") { windowNodes().any { it.text() == replace } }
            windowNodes().tap(replace)
            start.waitFor("M200 active in M100's place") {
                backEnd.coupons["user-1"]!!["M200"]!!["status"] == 1 && backEnd.coupons["user-1"]!!["M100"]!!["status"] == 0
            }
        } finally {
            start.save(main, "mp-coupon-replaced")
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
