package com.zalrelio.marketplace.product_detail

import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.marketplace.MarketplaceStart.productPage
import com.zalrelio.marketplace.home.ui.MpHomeFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.webViewIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler

/**
 * A product page's error page from the start: the marketplace home's product tile opens the product page; the page's
 * error page home button (`error:page:goToHomepage` through the product page's bridge,
 * `ProductDetailViewModel.onGoToMPHomepageClicked`) leads back to the marketplace home, its page shown on the
 * marketplace tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceProductErrorHomeStartTest {

    @Test
    fun theProductErrorPagesHomeButtonLeadsBackToTheMarketplaceHome() = AppStart().use { start ->
        DeviceCookieManager.install()
        MarketplaceHandler().register().putOffer(MarketplaceHandler.Offer("1001", "100", "Kaffeemaschine", 79.99f, 4.95f, "s-1"), "Haushalt GmbH")
        val main = start.toMain()
        val host = main.navHost()
        val home = start.marketplaceHome(main)
        start.waitFor("the home page's address") { shadowOf(home).lastLoadedUrl != null }
        val homePage = shadowOf(home).lastLoadedUrl
        val pdp = start.productPage(main, home, "100", "1001")

        pdp.post("""{"event":"error:page:goToHomepage"}""")
        var again: WebView? = null
        start.waitFor("the marketplace home again") {
            again = (main.shown() as? MpHomeFragment)?.takeIf { host.navController.currentDestination?.id == R.id.mpHomeFragmentV2 }
                ?.view?.let { webViewIn(it) }
            again?.isShown == true && shadowOf(again!!).lastLoadedUrl != null
        }
        // the home's page again (the home adds the product just seen to its address)
        assertTrue(shadowOf(again!!).lastLoadedUrl, shadowOf(again!!).lastLoadedUrl.startsWith(homePage))
        assertEquals(R.id.marketplace_root, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        start.save(main, "mp-product-error-home")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
