package com.zalrelio.marketplace.product_detail

import android.view.View
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.MarketplaceStart.badgeNumber
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.pageRequest
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.marketplace.MarketplaceStart.sessionCookie
import com.zalrelio.ui.imageViewWithBadge.ImageViewWithBadge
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
import stubserver.StubServer
import stubserver.handlers.MarketplaceHandler

/**
 * A product from the marketplace tab: the marketplace home page reports a tapped product tile through its JS bridge
 * (webViewAppCommunicationHandler) -> the product page (product_detail.ui.ProductDetailFragment) loads the product's
 * web page with the offer the tile named; the page (the stub server's, from the offers it keeps) shows the product's
 * variants; the user puts a variant in the cart (the page's own call to the cart API with the marketplace session
 * cookie, then its bridge event pdp:addToCart:addToCartClicked) -> the app fetches the cart again and the toolbar's cart
 * badge counts it; the cart button opens the cart (the checkout web view).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceProductStartTest {

    @Test
    fun productTileOpensTheProductPageAndItsVariantGoesToTheCart() = AppStart().use { start ->
        val shop = MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("1001", "100", "Kaffeemaschine schwarz", 79.99f, 4.95f, "s-1"), "Haushalt GmbH")
            putOffer(MarketplaceHandler.Offer("1002", "100", "Kaffeemaschine weiss", 84.99f, 4.95f, "s-1"), "Haushalt GmbH")
        }
        val main = start.toMain()
        val host = main.navHost()

        // the marketplace home page: a product tile tapped on it
        val home = start.marketplaceHome(main)
        home.post("""{"event":"product-clicked","product":{"id":"100","unit":{"idUnit":"1001"}}}""")
        start.waitFor("the product page") {
            host.navController.currentDestination?.id == R.id.productDetailFragment && main.shown()?.view != null
        }
        val pdp = main.shown()!!
        val webView = webViewIn(pdp.requireView())!!
        start.waitFor("the product page's address") { shadowOf(webView).lastLoadedUrl != null }
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.startsWith(StubServer.baseUrl()) && url.contains("/product/100/?id_unit=1001"))
        shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
        start.settle()
        start.save(main, "mp-product")

        // the page the web view shows: the tapped offer and the product's other variant; the page and the app share the
        // marketplace session (the cookie of the app's own marketplace calls)
        val cookie = sessionCookie()
        assertTrue("the app has no marketplace session: $cookie", cookie.contains("ALTSESSID="))
        val page = pageRequest("GET", url)
        assertTrue(page, page.contains("Kaffeemaschine schwarz") && page.contains("79.99"))
        assertTrue(page, page.contains("id_unit=1002") && page.contains("Kaffeemaschine weiss"))

        // the variant to the cart, as the page does it: the cart API with the page's session, then its bridge event
        pageRequest("POST", StubServer.baseUrl() + "carts/self/offers", """{"id":"1002","amount":1}""")
        webView.post("""{"event":"pdp:addToCart:addToCartClicked"}""")
        val badge = pdp.requireView().findViewById<ImageViewWithBadge>(R.id.cart_badge)
        start.waitFor("the cart badge to count the variant") { badgeNumber(badge) == 1 }
        assertEquals(mapOf("1002" to 1), shop.carts.values.single())
        start.save(main, "mp-product-cart")

        // the toolbar's cart button: the cart
        pdp.requireView().findViewById<View>(R.id.cart_frame).performClick()
        start.waitFor("the cart") { host.navController.currentDestination?.id == R.id.checkoutWebViewFragment }
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
