package com.zalrelio.marketplace.product_detail

import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signInOnPage
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.marketplace.MarketplaceStart.productPage
import com.zalrelio.marketplace.common.session.data.SessionStateHolder
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.webViewIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A guest's deferred checkout from the start: the product page's add-to-cart overlay "go to checkout"
 * (pdp:addToCartOverlay:goToCheckoutClicked) finds no logged-in marketplace session and opens the sign-in page
 * (LoginUseCase); the customer signs in there, the identity provider's redirect comes back to the main screen
 * (LoginHandler.onNewIntent -> handleDeepLink), the marketplace session is logged in with the new token, and the
 * product page goes on to the checkout page (ProductDetailViewModel: shouldNavigateToCheckout, observeSessionStatus).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceGuestCheckoutStartTest {

    @Test
    fun aGuestsGoToCheckoutSignsInAndOpensTheCheckout() = AppStart().use { start ->
        DeviceCookieManager.install()
        val shop = MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("2001", "200", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
        }
        // a customer of the identity provider (with the marketplace's terms) who signed out again: a guest
        start.marketplaceCustomer(shop)
        AuthController_.getInstance_(start.app).logout()
        assertFalse(AuthController_.getInstance_(start.app).isLoggedIn)
        val main = start.toMain()
        val host = main.navHost()
        val home = start.marketplaceHome(main)
        val pdp = start.productPage(main, home, "200", "2001")

        pdp.post("""{"event":"pdp:addToCartOverlay:goToCheckoutClicked"}""")
        val redirect = start.signInOnPage(main)
        var checkout: String? = null
        try {
            start.waitFor("the checkout page") {
                checkout = main.shown()?.takeIf { host.navController.currentDestination?.id == R.id.checkoutWebViewFragment }
                    ?.view?.let { webViewIn(it) }?.let { shadowOf(it).lastLoadedUrl }
                checkout != null
            }
        } catch (e: AssertionError) {
            throw AssertionError("session ${SessionStateHolder.getInstance().state.value}, signed in " +
                "${AuthController_.getInstance_(start.app).isLoggedIn}, at ${host.navController.currentDestination}, " +
                "redirect $redirect, thrown ${start.appThrown()}", e)
        }
        assertEquals(StubServer.baseUrl() + "de/checkout", checkout)
        start.save(main, "mp-pdp-guest-checkout")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
