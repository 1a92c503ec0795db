package com.zalrelio.marketplace.cart

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.badgeNumber
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.pageRequest
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.marketplace.MarketplaceStart.sessionCookie
import com.zalrelio.ui.imageViewWithBadge.ImageViewWithBadge
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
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
 * The marketplace cart from the start: the marketplace tab, a product tapped on its home page, three of it put in the
 * cart on the product page (the page's cart call with the app's marketplace session, then its bridge event); back on
 * the marketplace home its cart button counts them, and opens the cart (the checkout web view with the home country's
 * cart page: the line, its quantity, the total).
 *
 * The count the cart buttons show is the app's one CartRepository's, set by the last cart fetch that ended; a fetch
 * runs in the view model of the screen that asked for it and ends with it. So the product page is left only once its
 * own badge counts the three (before that, leaving it could cancel the fetch and the count would stay at the empty
 * cart's 0).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCartStartTest {

    @Test
    fun productPutInTheCartIsCountedByTheHomeCartButtonAndListedInTheCart() = AppStart().use { start ->
        DeviceCookieManager.install()
        val shop = MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("2001", "200", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
            putOffer(MarketplaceHandler.Offer("3001", "300", "Watering can", 9.5f, 3.95f, "s-2"), "Garden shop")
        }
        val main = start.toMain()
        val host = main.navHost()

        // the marketplace home page: the lamp's tile tapped on it
        val home = start.marketplaceHome(main)
        home.post("""{"event":"product-clicked","product":{"id":"200","unit":{"idUnit":"2001"}}}""")
        start.waitFor("the product page") {
            host.navController.currentDestination?.id == R.id.productDetailFragment && main.shown()?.view != null
        }
        val pdp = main.shown()!!
        val pdpView = webViewIn(pdp.requireView())!!
        start.waitFor("the product page's address") { shadowOf(pdpView).lastLoadedUrl != null }
        shadowOf(pdpView).performSuccessfulPageLoadClientCallbacks()
        start.settle()

        // three lamps to the cart, as the page does it: the cart API with the app's marketplace session, then its event
        start.waitFor("the app's marketplace session") {
            StubServer.received.any { it.path == "/carts/self" } &&
                sessionCookie().split(';').map { it.trim() }.any { it.startsWith("ALTSESSID=") && it.substringAfter('=') in shop.sessions }
        }
        pageRequest("POST", StubServer.baseUrl() + "carts/self/offers", """{"id":"2001","amount":3}""")
        pdpView.post("""{"event":"pdp:addToCart:addToCartClicked"}""")
        val badge = pdp.requireView().findViewById<ImageViewWithBadge>(R.id.cart_badge)
        start.waitFor("the product page's cart badge to count the three lamps") { badgeNumber(badge) == 3 }

        // back on the marketplace home: its cart button counts them
        main.onBackPressedDispatcher.onBackPressed()
        start.waitFor("the marketplace home again") { host.navController.currentDestination?.id == R.id.mpHomeFragmentV2 }
        val button = start.node(main, "the home cart button with the count 3") { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.all().mapNotNull { it.text() } == listOf("3")
        }
        start.save(main, "mp-home-cart-count")

        // the cart: the page the web view loads, with the app's session: the lamp line, 3 of it, the total
        button.click()
        start.waitFor("the cart") { host.navController.currentDestination?.id == R.id.checkoutWebViewFragment }
        val cartUrl = StubServer.baseUrl() + "de/checkout/cart"
        start.waitFor("the cart page loaded") {
            main.shown()?.view?.let { webViewIn(it) }?.let { shadowOf(it).lastLoadedUrl } == cartUrl
        }
        start.save(main, "mp-cart")
        val page = pageRequest("GET", cartUrl)
        assertTrue(page, page.contains("""<span class="name">Garden lamp</span> <span class="amount">3</span>"""))
        assertTrue(page, page.contains("= 59,97") && !page.contains("Watering can"))
        assertTrue(page, page.contains("""<p class="total">64,92"""))
        assertEquals(mapOf("2001" to 3), shop.carts.values.single())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
