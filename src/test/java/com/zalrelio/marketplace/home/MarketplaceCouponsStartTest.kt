package com.zalrelio.marketplace.home

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.business.customer.helper.LoyaltyCustomerManager_
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.MarketplaceHandler

/**
 * The marketplace home's customer-card tile from the start: a signed-in loyalty customer who has accepted the
 * marketplace's terms, with a store coupon and a marketplace coupon, opens the marketplace tab; its home page reports
 * the tile tapped through its bridge (hp:page:kCardTileClicked, MpHomeViewModel) -> the coupons tab opens on its
 * marketplace coupons (the coupon the loyalty back end lists as a marketplace coupon, not the store's). A link from the
 * home page to another site opens outside the app.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCouponsStartTest {

    @Test
    fun theHomePagesCardTileOpensTheMarketplaceCoupons() = AppStart().use { start ->
        DeviceCookieManager.install()
        val backEnd = start.marketplaceCustomer(MarketplaceHandler().register())
        backEnd.putCoupon("user-1", "G100", loyaltyPoints = 20)
        backEnd.putCoupon("user-1", "M100", loyaltyPoints = 0, targetType = 10)
        val main = start.toMain()
        val host = main.navHost()
        start.waitFor("the loyalty customer") { LoyaltyCustomerManager_.getInstance_(start.app).isLoyaltyCustomerActive() }

        val home = start.marketplaceHome(main)
        // the marketplace's own pages load in the home's web view; a link to another site opens outside, away from its
        // bridges
        val client = shadowOf(home).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(home, StubServer.baseUrl() + "de/deals/"))
        assertTrue(client.shouldOverrideUrlLoading(home, "https://elsewhere.example/offer"))
        assertEquals("https://elsewhere.example/offer", shadowOf(main).nextStartedActivity.dataString)
        home.post("""{"event":"hp:page:kCardTileClicked"}""")

        start.waitFor("the coupons screen") { host.navController.currentDestination?.id == R.id.couponsFragment }
        assertEquals(R.id.crm_nav_graph, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        // the first visit asks for the personalisation consent (a dialog window of its own): the customer agrees
        val agree = main.getString(R.string.coupon_personalisation_consent_cta_positive_text)
        start.node(main, "the personalisation consent") { it.text() == agree }.click()
        start.settle()
        start.node(main, "the marketplace coupon") { it.text()?.contains("coupon M100") == true }
        assertTrue(ComposeScreen.nodes(main).mapNotNull { it.text() }.none { it.contains("coupon G100") })
        start.save(main, "mp-coupons")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
