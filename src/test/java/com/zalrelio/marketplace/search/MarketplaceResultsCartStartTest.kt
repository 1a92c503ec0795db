/*
 * Runs the app from its main screen to the marketplace deals page, taps the results toolbar's cart
 * frame, and polls until the nav controller sits on the checkout web view destination. It checks
 * that this web view has the BRIDGE interface and a loaded URL. It then asserts that the URL is
 * the stub server's "de/checkout/cart" page and that the app recorded no throwables.
 */
package com.zalrelio.marketplace.search

import android.view.View
import android.webkit.WebView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.BRIDGE
import com.zalrelio.marketplace.MarketplaceStart.dealsPage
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
 * The results page's cart button from the start: the marketplace home's deals tile opens the deals page (the results
 * screen); its toolbar's cart button (`SearchResultsWebViewEvent.OnCartClicked`, `SearchResultsV2ViewModel.onCartClicked`:
 * `actionLaunchCheckout` to the cart) opens the cart, the checkout web view with the home country's cart page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceResultsCartStartTest {

    @Test
    fun theResultsCartButtonOpensTheCart() = AppStart().use { start ->
        DeviceCookieManager.install()
        // The cookie manager and the stub handler are set up before the main screen starts, so the
        // pages it loads reach MarketplaceHandler.
        MarketplaceHandler().register()
        val main = start.toMain()
        start.dealsPage(main)

        // Navigation and the web view's load happen later, so the result is polled below rather
        // than read right after the click.
        main.shown()!!.requireView().findViewById<View>(R.id.cart_frame).performClick()
        var cart: WebView? = null
        start.waitFor("the cart page") {
            // A web view is taken only once the current destination is checkoutWebViewFragment, so
            // the results page's own web view is never mistaken for the cart.
            cart = main.shown()?.takeIf { main.navHost().navController.currentDestination?.id == R.id.checkoutWebViewFragment }
                ?.view?.let { webViewIn(it) }
            // The wait ends only when the cart web view has both the BRIDGE JavaScript interface
            // and some loaded URL; the exact URL is checked after the wait.
            cart?.let { shadowOf(it).getJavascriptInterface(BRIDGE) } != null && shadowOf(cart!!).lastLoadedUrl != null
        }
        assertEquals(StubServer.baseUrl() + "de/checkout/cart", shadowOf(cart!!).lastLoadedUrl)
        start.save(main, "mp-results-cart")
        // An empty list means nothing was thrown in the app during the whole run.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
