/*
 * Drives the whole app under Robolectric against the stub marketplace: it registers one offer,
 * creates a marketplace customer and signs them out so the app starts as a guest, then opens the
 * product page from the marketplace home and posts the widget's bridge event. Once the sign-in is
 * completed on the page that opens, it polls for the checkout destination and reads the URL its
 * web view last loaded through the Robolectric shadow. It ends by checking that the app recorded
 * no thrown exceptions.
 */
package com.zalrelio.marketplace.product_detail

import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signInOnPage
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
import zalrelio.com.accountkit.oauth.AuthController_

/**
 * A guest's pay-later checkout from the start: the product page's checkout actions widget redirects to the checkout
 * with its query parameters (checkoutActionsWidget:redirectToCheckout), finds no logged-in marketplace session and
 * opens the sign-in page; after the sign-in the product page goes on to the checkout page with those parameters
 * (ProductDetailViewModel: shouldNavigateToCheckout, observeSessionStatus).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceGuestPayLaterStartTest {

    @Test
    fun aGuestsPayLaterRedirectSignsInAndOpensTheCheckoutWithItsParameters() = AppStart().use { start ->
        DeviceCookieManager.install()
        // The offer's ids "2001" and "200" must match the ones passed to productPage below.
        val shop = MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("2001", "200", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
        }
        // The customer is created first and then signed out, before toMain(), so the identity
        // provider knows the user while the app starts as a guest.
        start.marketplaceCustomer(shop)
        AuthController_.getInstance_(start.app).logout()
        val main = start.toMain()
        val host = main.navHost()
        val home = start.marketplaceHome(main)
        val pdp = start.productPage(main, home, "200", "2001")

        // Both query parameters are expected, in this order, in the checkout URL asserted at the
        // end.
        pdp.post("""{"event":"checkoutActionsWidget:redirectToCheckout","queryParams":{"payment":"paylater","term":"30"}}""")
        start.signInOnPage(main)
        var checkout: String? = null
        // takeIf yields null until the current destination is the checkout fragment, and a web
        // view with nothing loaded also yields null, so the wait keeps polling in both cases.
        start.waitFor("the checkout page") {
            checkout = main.shown()?.takeIf { host.navController.currentDestination?.id == R.id.checkoutWebViewFragment }
                ?.view?.let { webViewIn(it) }?.let { shadowOf(it).lastLoadedUrl }
            checkout != null
        }
        // The parameters posted by the widget come through the sign-in unchanged and in their
        // posted order.
        assertEquals(StubServer.baseUrl() + "de/checkout?payment=paylater&term=30", checkout)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
