/*
 * Installs DeviceCookieManager and limits DE's home items to the header and the marketplace
 * coupons teaser. Through marketplaceCustomer it gives user-1 a G100 coupon and an M100 coupon
 * with targetType 10. Once the loyalty customer is active, it taps the teaser found by its active
 * title and agrees to personalisation. It then checks the selectedCouponType argument and that
 * only M100 is listed.
 */
package com.zalrelio.zalrelio.homescreen

import com.zalrelio.common.coupon.SelectedCouponType
import com.zalrelio.crm.CrmStart.agreeToPersonalisation
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler

/**
 * The home's marketplace coupons teaser from the start (testsupport/AppStart, CrmStart, MarketplaceStart): a loyalty
 * customer of a German store (a marketplace country), who has a store coupon and a marketplace coupon, sees the teaser
 * on the home (the coupon slider's A/B flag is off); its tap opens the coupons tab on her marketplace coupons.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCouponsTeaserStartTest {

    @Test
    fun theHomesMarketplaceCouponsTeaserOpensTheMarketplaceCoupons() = AppStart().use { start ->
        DeviceCookieManager.install()
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "homeScreenItems" to listOf("Header", "Marketplace Coupons Teaser")))
        // The registered handler is passed to marketplaceCustomer, and the returned back end
        // receives the coupons below.
        val backEnd = start.marketplaceCustomer(MarketplaceHandler().register())
        backEnd.putCoupon("user-1", "G100", loyaltyPoints = 20)
        // The coupons differ in loyaltyPoints and targetType. M100 is expected in the marketplace
        // list and G100 is expected absent.
        backEnd.putCoupon("user-1", "M100", loyaltyPoints = 0, targetType = 10)
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        // The teaser is searched only after this wait, since it is expected for an active loyalty
        // customer.
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        val title = main.getString(R.string.mp_coupons_entry_point_active_title)
        // The finally block keeps a screenshot of the home even if the teaser is never found.
        try {
            start.node(main, "the marketplace coupons teaser") { it.text() == title }.click()
        } finally {
            start.save(main, "home-mp-coupons-teaser")
        }
        // This step runs between the tap and the checks on the coupons tab.
        start.agreeToPersonalisation(main)
        // The argument is read from the current back stack entry, so it reflects the destination
        // the tap navigated to.
        assertEquals(SelectedCouponType.MarketPlaceCoupons,
            main.navHost().navController.currentBackStackEntry?.arguments?.getSerializable("selectedCouponType"))
        start.node(main, "the marketplace coupon") { it.text()?.contains("coupon M100") == true }
        // Scans every Compose node's text at this moment; a G100 text anywhere on screen fails the
        // test.
        assertTrue(ComposeScreen.nodes(main).mapNotNull { it.text() }.none { it.contains("coupon G100") })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
