/*
 * Checks that the product page's "more deals" voucher event opens the campaign page of the
 * category the event names. The page opens on the marketplace tab. The test opens the product page
 * from the marketplace home and posts the bridge event with category 77. It then polls until the
 * navigation destination is the search results screen and that screen's web view has loaded an
 * address. That address must be the stub server's voucher campaign path with the category as
 * id_category.
 */
package com.zalrelio.marketplace.product_detail

import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.marketplace.MarketplaceStart.productPage
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.webViewIn
import org.junit.Assert.assertEquals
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
 * A product page's voucher from the start: the marketplace home's product tile opens the product page, whose voucher
 * box reports "more deals" through the page's bridge (deals:voucher:goToMoreDeals with the deals category) -> the
 * site's voucher campaign page of that category (MarketplaceSearchResultsV2Fragment) opens on the marketplace tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceVoucherDealsStartTest {

    @Test
    fun theProductPagesVoucherOpensItsDeals() = AppStart().use { start ->
        DeviceCookieManager.install()
        MarketplaceHandler().register().putOffer(MarketplaceHandler.Offer("1001", "100", "Kaffeemaschine", 79.99f, 4.95f, "s-1"), "Haushalt GmbH")
        val main = start.toMain()
        val host = main.navHost()
        val home = start.marketplaceHome(main)
        val pdp = start.productPage(main, home, "100", "1001")

        // The categoryId 77 sent here is the value expected as id_category in the loaded address
        // below.
        pdp.post("""{"event":"deals:voucher:goToMoreDeals","categoryId":"77"}""")
        var deals: String? = null
        start.waitFor("the voucher's deals page") {
            // Both the destination check and a loaded URL are needed: the screen can be shown
            // before its web view has an address, and deals stays null until both hold.
            deals = main.shown()?.takeIf { host.navController.currentDestination?.id == R.id.searchResultsV2Fragment }
                ?.view?.let { webViewIn(it) }?.let { shadowOf(it).lastLoadedUrl }
            deals != null
        }
        assertEquals(StubServer.baseUrl() + "de/campaigns/gutscheine/?id_category=77", deals)
        start.save(main, "mp-voucher-deals")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
