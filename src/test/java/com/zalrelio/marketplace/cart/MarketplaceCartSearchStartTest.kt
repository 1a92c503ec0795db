/*
 * One test drives the app from launch: the marketplace stub is registered, then come the main
 * activity, the marketplace home, the cart opened with the home's cart button, and a tap on the
 * cart's search icon. It passes once the navigation graph and the shown fragment both reach the
 * marketplace search, on the marketplace tab, with nothing thrown by the app.
 */
package com.zalrelio.marketplace.cart

import android.view.View
import androidx.appcompat.widget.SearchView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.cartFromHome
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.search.ui.MarketplaceSearchFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler

/**
 * The cart's search field from the start: the marketplace home's cart button opens the cart (the checkout web view with
 * the cart page, its search bar over the page); the search field's icon tapped (`CheckoutEvent.OnSearchClicked`,
 * `CheckoutViewModel.onSearchClicked`: `actionLaunchSearch`) opens the marketplace search screen on the marketplace tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCartSearchStartTest {

    @Test
    fun theCartsSearchFieldOpensTheSearch() = AppStart().use { start ->
        DeviceCookieManager.install()
        // Registered with no offers, because the path to the search does not depend on what the
        // cart holds.
        MarketplaceHandler().register()
        val main = start.toMain()
        val host = main.navHost()
        start.marketplaceHome(main)
        start.cartFromHome(main)

        // The field is part of the cart fragment's view, not of the web page. It can exist before
        // it is visible, hence the wait.
        val field = main.shown()!!.requireView().findViewById<SearchView>(R.id.search_view_marketplace)
        start.waitFor("the cart's search bar") { field.isShown }
        // search_button is the SearchView's own icon, and its click is the tap the cart turns into
        // the search.
        field.findViewById<View>(androidx.appcompat.R.id.search_button).performClick()
        // Both must hold, because the destination can change before the new fragment is the shown
        // one.
        start.waitFor("the search screen") {
            host.navController.currentDestination?.id == R.id.searchFragment && main.shown() is MarketplaceSearchFragment
        }
        assertTrue(main.shown()!!.requireView().isShown)
        assertEquals(R.id.marketplace_root, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        start.save(main, "mp-cart-search")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
