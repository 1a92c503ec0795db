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
 * The product page's add-to-cart overlay from the start: the marketplace home's product tile opens the product page,
 * whose overlay (shown by the page once an offer is in the cart) reports "go to cart" through the page's bridge
 * (pdp:addToCartOverlay:goToCartClicked) -> the cart (the checkout web view with the site's cart page) opens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCartOverlayStartTest {

    @Test
    fun theProductPagesOverlayOpensTheCart() = AppStart().use { start ->
        DeviceCookieManager.install()
        MarketplaceHandler().register().putOffer(MarketplaceHandler.Offer("1001", "100", "Kaffeemaschine", 79.99f, 4.95f, "s-1"), "Haushalt GmbH")
        val main = start.toMain()
        val host = main.navHost()
        val home = start.marketplaceHome(main)
        val pdp = start.productPage(main, home, "100", "1001")

        pdp.post("""{"event":"pdp:addToCartOverlay:goToCartClicked"}""")
        var cart: String? = null
        start.waitFor("the cart page") {
            cart = main.shown()?.takeIf { host.navController.currentDestination?.id == R.id.checkoutWebViewFragment }
                ?.view?.let { webViewIn(it) }?.let { shadowOf(it).lastLoadedUrl }
            cart != null
        }
        assertEquals(StubServer.baseUrl() + "de/checkout/cart", cart)
        start.save(main, "mp-overlay-cart")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
