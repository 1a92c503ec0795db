package com.zalrelio.marketplace.product_detail

import android.view.ViewGroup
import android.widget.Button
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signInOnPage
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.marketplace.MarketplaceStart.productPage
import com.zalrelio.marketplace.api.session.SessionState
import com.zalrelio.marketplace.common.session.data.SessionStateHolder
import com.zalrelio.marketplace.consent.ui.MarketplaceConsentDialog
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler
import zalrelio.com.accountkit.oauth.AuthController_

/**
 * The product page's own consent prompt from the start: a guest (the marketplace home asks a guest nothing) taps
 * "go to checkout" on a product page and signs in as a customer who has not accepted the marketplace's terms; the
 * marketplace session finds the consent missing, and the product page asks for it (ProductDetailViewModel
 * observeSessionStatus: actionLaunchMarketplaceConsentDialog). Refused, the choice reaches the product page (its
 * entry's saved state, "action") and the page leaves the marketplace for the home tab; nothing is stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceProductConsentStartTest {

    @Test
    fun aGuestWhoSignsInWithoutTheTermsIsAskedOnTheProductPageAndLeavesWhenSheRefuses() = AppStart().use { start ->
        DeviceCookieManager.install()
        val shop = MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("2001", "200", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
        }
        // a customer of the identity provider, signed out again (a guest), whose profile holds no marketplace terms
        start.marketplaceCustomer(shop)
        AuthController_.getInstance_(start.app).logout()
        shop.users["user-1"]!!.customFields.clear()
        val main = start.toMain()
        val host = main.navHost()
        val pdp = start.productPage(main, start.marketplaceHome(main), "200", "2001")

        pdp.post("""{"event":"pdp:addToCartOverlay:goToCheckoutClicked"}""")
        start.signInOnPage(main)
        // The sign-in hands its new token on in the background (after fetching the user info), and the app stores the
        // missing consent after a session fetch of its own, while the sign-in's result waits on the main thread, where
        // the product page's login refreshes the session (with the new token, unless the consent is already missing).
        // The main thread goes on once the session holds the missing consent.
        val session = SessionStateHolder.getInstance().state
        val end = System.currentTimeMillis() + 60_000
        while (session.value.currentState !is SessionState.MissingConsent && System.currentTimeMillis() < end) Thread.sleep(20)
        var dialog: ViewGroup? = null
        start.waitFor("the product page's consent") {
            dialog = host.childFragmentManager.fragments.filterIsInstance<MarketplaceConsentDialog>().firstOrNull()?.view as? ViewGroup
            host.navController.currentDestination?.id == R.id.marketplaceConsentDialog &&
                (dialog?.getChildAt(3) as? Button)?.text?.isNotEmpty() == true
        }
        assertEquals(R.id.productDetailFragment, host.navController.previousBackStackEntry?.destination?.id)
        start.save(main, "mp-pdp-consent")

        dialog!!.getChildAt(3).performClick()
        start.waitFor("the home tab") { host.navController.currentDestination?.id == R.id.homeFragment }
        assertNull(shop.users["user-1"]!!.customFields["marketplace_tos_de"])
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
