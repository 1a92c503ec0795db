/*
 * The test keeps the address the first marketplace home loaded and opens the cart from it. It
 * sends the page's continue-shopping event through the cart's bridge, then polls until a
 * marketplace home fragment is current again with a shown web view that has loaded an address.
 * That address must equal the first one, with the no-connection view hidden and the marketplace
 * tab selected.
 */
package com.zalrelio.marketplace.cart

import android.view.View
import android.webkit.WebView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.cartFromHome
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.marketplace.home.ui.MpHomeFragment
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
import stubserver.handlers.MarketplaceHandler

/**
 * The cart page's "continue shopping" from the start: the marketplace home's cart button opens the cart (the checkout
 * web view with the cart page); the page's button (`cart:webview:continue-shopping-button-click`) leads back to the
 * marketplace home (`CheckoutEffect.NavigateToHome` without a further tab), its page shown on the marketplace tab. The
 * confirmation page's "continue shopping" (`confirmation:webview:continue-shopping-button-click`) takes the same branch.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceContinueShoppingStartTest {

    @Test
    fun theCartPagesContinueShoppingLeadsBackToTheMarketplaceHome() = AppStart().use { start ->
        DeviceCookieManager.install()
        MarketplaceHandler().register()
        val main = start.toMain()
        val host = main.navHost()
        val home = start.marketplaceHome(main)
        // The home's web view may be returned before it loads, and lastLoadedUrl stays null until
        // then.
        start.waitFor("the home page's address") { shadowOf(home).lastLoadedUrl != null }
        val homePage = shadowOf(home).lastLoadedUrl

        start.cartFromHome(main).post("""{"event":"cart:webview:continue-shopping-button-click"}""")
        var again: WebView? = null
        start.waitFor("the marketplace home again") {
            // again is set anew on each poll, so after the wait it holds the web view of the home
            // that satisfied it. Any mismatch of fragment type or destination leaves it null and
            // the wait goes on.
            again = (main.shown() as? MpHomeFragment)?.takeIf { host.navController.currentDestination?.id == R.id.mpHomeFragmentV2 }
                ?.view?.let { webViewIn(it) }
            again?.isShown == true && shadowOf(again!!).lastLoadedUrl != null
        }
        // Equal addresses show the home came back with the same page rather than another one.
        assertEquals(homePage, shadowOf(again!!).lastLoadedUrl)
        // The page, not the offline view, is what the user sees.
        assertFalse(main.shown()!!.requireView().findViewById<View>(R.id.no_internet_connection_root_view).isShown)
        assertEquals(R.id.marketplace_root, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        start.save(main, "mp-cart-continue")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
