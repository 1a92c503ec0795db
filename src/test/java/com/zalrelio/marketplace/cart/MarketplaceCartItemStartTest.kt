package com.zalrelio.marketplace.cart

import android.view.View
import android.webkit.WebView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.cartFromHome
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.pageRequest
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.marketplace.MarketplaceStart.sessionCookie
import com.zalrelio.marketplace.MarketplaceStart.BRIDGE
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.pageLoaded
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
 * An item of the cart page → its product page, from the start: the marketplace home's cart button opens the cart
 * (the checkout web view with the cart page, which lists the lamp put in the app's session); the page's unit item
 * (`cart:webview:unit-item-clicked`, read as `CheckoutResult`) opens the lamp's product page, and, back on the cart,
 * its recommender item (`cart:webview:recommender-item-clicked`, the product read from the message's `product`) the
 * can's. The confirmation page's product (`confirmation:webview:unit-list-product-clicked`) takes the unit item's branch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCartItemStartTest {

    @Test
    fun theCartPagesItemsOpenTheirProductPages() = AppStart().use { start ->
        DeviceCookieManager.install()
        val shop = MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("2001", "200", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
            putOffer(MarketplaceHandler.Offer("3001", "300", "Watering can", 9.5f, 3.95f, "s-2"), "Garden shop")
        }
        val main = start.toMain()
        start.marketplaceHome(main)
        start.waitFor("the app's marketplace session") {
            sessionCookie().split(';').map { it.trim() }.any { it.startsWith("ALTSESSID=") && it.substringAfter('=') in shop.sessions }
        }
        pageRequest("POST", StubServer.baseUrl() + "carts/self/offers", """{"id":"2001","amount":1}""")

        val cart = start.cartFromHome(main)
        val page = pageRequest("GET", StubServer.baseUrl() + "de/checkout/cart")
        assertTrue(page, page.contains("""<li data-offer-id="2001"><span class="name">Garden lamp</span>"""))
        cart.post("""{"event":"cart:webview:unit-item-clicked","productId":"200","unitId":"2001","categoryId":12}""")
        val lamp = start.productPage(main)
        assertTrue(lamp, lamp.startsWith(StubServer.baseUrl() + "de/product/200/?id_unit=2001&"))
        assertTrue(pageRequest("GET", lamp).contains("<h1>Garden lamp</h1>"))
        start.save(main, "mp-cart-item")

        main.onBackPressedDispatcher.onBackPressed()
        var again: WebView? = null
        start.waitFor("the cart again") {
            again = main.shown()?.takeIf { main.navHost().navController.currentDestination?.id == R.id.checkoutWebViewFragment }
                ?.view?.let { webViewIn(it) }
            again?.let { shadowOf(it).getJavascriptInterface(BRIDGE) } != null
        }
        again!!.post("""{"event":"cart:webview:recommender-item-clicked","product":{"id":"300","unitId":"3001","categoryId":7}}""")
        val can = start.productPage(main)
        assertTrue(can, can.startsWith(StubServer.baseUrl() + "de/product/300/?id_unit=3001&"))
        assertTrue(pageRequest("GET", can).contains("<h1>Watering can</h1>"))
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The product page once it opens: the address its web view loads, the page shown once loaded (not the no-connection view). */
    private fun AppStart.productPage(main: MainActivity): String {
        var page: WebView? = null
        waitFor("the product page") {
            page = main.shown()?.takeIf { main.navHost().navController.currentDestination?.id == R.id.productDetailFragment }
                ?.view?.let { webViewIn(it) }
            page?.let { shadowOf(it).lastLoadedUrl } != null
        }
        pageLoaded(page!!)
        waitFor("the product page shown") {
            page!!.isShown && main.shown()?.view?.findViewById<View>(R.id.no_internet_connection_root_view)?.isShown == false
        }
        return shadowOf(page!!).lastLoadedUrl
    }
}
