package com.zalrelio.marketplace.checkout

import android.content.Intent
import android.view.View
import android.webkit.WebView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.BRIDGE
import com.zalrelio.marketplace.MarketplaceStart.badgeNumber
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.pageRequest
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.marketplace.MarketplaceStart.sessionCookie
import com.zalrelio.marketplace.web.MoreWebViewActivity
import com.zalrelio.ui.imageViewWithBadge.ImageViewWithBadge
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import com.zalrelio.zalrelio.testsupport.webViewIn
import org.json.JSONObject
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
 * Checkout and orders from the start, as the app reaches them: a signed-in customer who has accepted the marketplace's
 * terms puts two lamps in the cart on a product page of the marketplace tab and opens the cart (the checkout web view
 * with the cart page); the cart page's checkout button (its bridge event) opens the checkout page, as the customer's
 * marketplace session is logged in; the page places the order and shows its confirmation. The profile's "My orders" opens the marketplace's orders page (MoreWebViewActivity), which lists
 * the order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCheckoutStartTest {

    @Test
    fun theCartsCheckoutPlacesTheOrderWhichMyOrdersLists() = AppStart().use { start ->
        DeviceCookieManager.install()
        val shop = MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("2001", "200", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
        }
        start.marketplaceCustomer(shop)
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        val host = main.navHost()
        // the customer's marketplace session: the app logs in with the token whose user info holds the consent
        start.waitFor("the customer's marketplace session") { customerSession(shop) != null }

        // a product page from the marketplace home; two lamps to the cart, as the page does it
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
        start.waitFor("the app's calls with the customer's session") { sessionCookie().contains("ALTSESSID=${customerSession(shop)}") }
        pageRequest("POST", StubServer.baseUrl() + "carts/self/offers", """{"id":"2001","amount":2}""")
        pdpView.post("""{"event":"pdp:addToCart:addToCartClicked"}""")
        val badge = pdp.requireView().findViewById<ImageViewWithBadge>(R.id.cart_badge)
        start.waitFor("the product page's cart badge to count the two lamps") { badgeNumber(badge) == 2 }

        // the cart, then the checkout its button opens for the logged-in customer
        pdp.requireView().findViewById<View>(R.id.cart_frame).performClick()
        start.waitFor("the cart") { host.navController.currentDestination?.id == R.id.checkoutWebViewFragment }
        val web = StubServer.baseUrl() + "de/"
        var checkout: WebView? = null
        start.waitFor("the cart page") {
            checkout = main.shown()?.view?.let { webViewIn(it) }
            checkout?.let { shadowOf(it).lastLoadedUrl } == web + "checkout/cart" && shadowOf(checkout!!).getJavascriptInterface(BRIDGE) != null
        }
        shadowOf(checkout!!).performSuccessfulPageLoadClientCallbacks()
        start.settle()
        assertTrue(pageRequest("GET", web + "checkout/cart").contains("""<span class="name">Garden lamp</span> <span class="amount">2</span>"""))
        checkout!!.post("""{"event":"cart:webview:checkout-button-clicked"}""")
        start.waitFor("the checkout page") { shadowOf(checkout!!).lastLoadedUrl == web + "checkout" }
        shadowOf(checkout!!).performSuccessfulPageLoadClientCallbacks()
        start.settle()
        val page = pageRequest("GET", web + "checkout")
        assertTrue(page, page.contains("""<span class="name">Garden lamp</span> <span class="amount">2</span>""") &&
            page.contains("""<p class="total">44,93"""))
        start.save(main, "mp-checkout")

        // the page places the order, shows its confirmation and tells the app of the sale
        val order = JSONObject(pageRequest("POST", StubServer.baseUrl() + "checkout/orders", "{}"))
        checkout!!.loadUrl(web + order.getString("confirmation_path"))
        shadowOf(checkout!!).performSuccessfulPageLoadClientCallbacks()
        start.settle()
        val sale = JSONObject().put("event", "confirmation:sale-completed").put("checkout", JSONObject()
            .put("id", order.getString("id")).put("currency", "EUR").put("gmv", order.getDouble("gmv"))
            .put("shipping_cost", order.getDouble("shipping_cost")).put("revenue", 4.0))
        checkout!!.post(sale.toString())
        val confirmation = pageRequest("GET", web + order.getString("confirmation_path"))
        assertTrue(confirmation, confirmation.contains("""<p class="order">${order.getString("id")}</p>""") &&
            confirmation.contains("""<span class="amount">2</span>"""))
        assertTrue(pageRequest("GET", web + "checkout/cart").contains("Your cart is empty"))
        start.save(main, "mp-order-confirmation")

        // the profile's "My orders": the marketplace's orders page with the order
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { host.navController.currentDestination?.id == R.id.profileFragmentV2 }
        start.tap(main, main.getString(R.string.mp_my_orders))
        var orders: Intent? = null
        start.waitFor("the orders page") {
            orders = generateSequence { shadowOf(main).nextStartedActivity }
                .firstOrNull { it.component?.className == MoreWebViewActivity::class.java.name }
            orders != null
        }
        assertEquals(web + "account/orders", orders!!.getStringExtra("webViewUrl"))
        assertEquals(main.getString(R.string.mp_my_orders), orders!!.getStringExtra("webViewTitle"))
        val list = pageRequest("GET", web + "account/orders")
        assertTrue(list, list.contains("""<p class="order">${order.getString("id")}</p>""") && list.contains("Garden lamp"))
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The back end's logged-in session of the signed-in customer, once there is one. */
    private fun customerSession(shop: MarketplaceHandler): String? =
        synchronized(shop.sessions) { shop.sessions.entries.firstOrNull { it.value != null }?.key }
}
