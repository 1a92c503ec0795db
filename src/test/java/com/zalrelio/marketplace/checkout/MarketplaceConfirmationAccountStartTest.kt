package com.zalrelio.marketplace.checkout

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.checkoutPage
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.marketplace.MarketplaceStart.pageRequest
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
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
 * The order confirmation's "my account" from the start: a signed-in customer who has accepted the marketplace's terms
 * opens the cart from the marketplace home's cart button, the cart page's checkout button opens the checkout page,
 * where the order is placed and its confirmation shown; the confirmation's account button
 * (`confirmation:webview:account-button-click`, `CheckoutEffect.NavigateToHome` with the profile forward) leaves the
 * checkout for the marketplace home and opens the profile tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceConfirmationAccountStartTest {

    @Test
    fun theConfirmationsAccountButtonOpensTheProfile() = AppStart().use { start ->
        DeviceCookieManager.install()
        val shop = MarketplaceHandler().register()
        start.marketplaceCustomer(shop)
        val main = start.toMain()
        val host = main.navHost()

        // the cart, its checkout button, the order placed on the checkout page and its confirmation
        val web = StubServer.baseUrl() + "de/"
        val checkout = start.checkoutPage(main, shop)
        val order = JSONObject(pageRequest("POST", StubServer.baseUrl() + "checkout/orders", "{}"))
        checkout.loadUrl(web + order.getString("confirmation_path"))
        start.settle()
        assertTrue(pageRequest("GET", web + order.getString("confirmation_path")).contains("""<p class="order">${order.getString("id")}</p>"""))
        start.save(main, "mp-confirmation")

        checkout.post("""{"event":"confirmation:webview:account-button-click"}""")
        start.waitFor("the profile screen") { host.navController.currentDestination?.id == R.id.profileFragmentV2 }
        assertEquals(R.id.profile_root, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        start.save(main, "mp-confirmation-account")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
