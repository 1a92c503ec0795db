package com.zalrelio.marketplace.product_detail

import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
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
 * The product page's buy-now-pay-later widget from the start: a signed-in customer who has accepted the marketplace's
 * terms (a logged-in marketplace session) opens a product page from the marketplace home; the page's checkout actions
 * widget redirects to the checkout with its query parameters (checkoutActionsWidget:redirectToCheckout) -> the
 * checkout page opens with them. The overlay's "go to checkout" (pdp:addToCartOverlay:goToCheckoutClicked) takes the
 * same branch for a logged-in session (ProductDetailViewModel.onGoToCheckoutClicked), without parameters.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceBnplCheckoutStartTest {

    @Test
    fun theProductPagesPayLaterWidgetOpensTheCheckoutWithItsParameters() = AppStart().use { start ->
        DeviceCookieManager.install()
        val shop = MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("2001", "200", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
        }
        start.marketplaceCustomer(shop)
        val main = start.toMain()
        val host = main.navHost()
        val session = { synchronized(shop.sessions) { shop.sessions.entries.firstOrNull { it.value != null }?.key } }
        start.waitFor("the customer's marketplace session") { session() != null }

        val home = start.marketplaceHome(main)
        val pdp = start.productPage(main, home, "200", "2001")
        // the product page's own cart call carries the customer's logged-in session
        start.waitFor("the product page's calls with the customer's session") {
            StubServer.received.lastOrNull { it.path == "/carts/self" }?.header("Cookie").orEmpty().contains("ALTSESSID=${session()}")
        }

        pdp.post("""{"event":"checkoutActionsWidget:redirectToCheckout","queryParams":{"payment":"paylater","term":"30"}}""")
        var checkout: String? = null
        start.waitFor("the checkout page") {
            checkout = main.shown()?.takeIf { host.navController.currentDestination?.id == R.id.checkoutWebViewFragment }
                ?.view?.let { webViewIn(it) }?.let { shadowOf(it).lastLoadedUrl }
            checkout != null
        }
        assertEquals(StubServer.baseUrl() + "de/checkout?payment=paylater&term=30", checkout)
        start.save(main, "mp-pdp-paylater-checkout")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
