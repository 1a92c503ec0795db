package com.zalrelio.crm.ui.coupon

import com.zalrelio.crm.CrmStart.marketplaceCouponsTab
import com.zalrelio.crm.CrmStart.tapCouponButton
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen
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
 * A marketplace coupon activated from the coupons tab, from the start: a signed-in loyalty customer who has accepted
 * the marketplace's terms (her marketplace session logged in) opens the coupons tab's marketplace tab and taps a
 * coupon's button (CouponsFragment -> MarketplaceNavigationImpl -> CouponsViewModel -> ModifyCouponUseCase, consent
 * and one-active rule -> CouponsRepository -> the marketplace coupons API's `POST coupons/activate`): the back end has
 * it active, the other not, and its card shows it activated.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCouponActivationStartTest {

    @Test
    fun aMarketplaceCouponsButtonActivatesIt() = AppStart().use { start ->
        DeviceCookieManager.install()
        val backEnd = start.marketplaceCustomer(MarketplaceHandler().register())
        backEnd.putCoupon("user-1", "M100", loyaltyPoints = 0, targetType = 10)
        backEnd.putCoupon("user-1", "M200", loyaltyPoints = 0, targetType = 10)
        val main = start.toMain()
        start.marketplaceCouponsTab(main)

        start.tapCouponButton(main, "M100", main.getString(R.string.loyalty_coupon_button_activate))
        try {
            start.waitFor("the coupon activated") { backEnd.coupons["user-1"]!!["M100"]!!["status"] == 1 }
            assertEquals(0, backEnd.coupons["user-1"]!!["M200"]!!["status"])
            val activated = main.getString(R.string.loyalty_coupon_button_activated)
            start.waitFor("its card showing it activated") { ComposeScreen.nodes(main).count { it.text() == activated } == 1 }
        } finally {
            start.save(main, "mp-coupon-activated")
        }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
