package com.zalrelio.marketplace.cart

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.cartFromHome
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.pageRequest
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.marketplace.MarketplaceStart.sessionCookie
import com.zalrelio.marketplace.home.viewmodel.MpHomeViewModel
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.MarketplaceHandler

/**
 * The cart's amount change from the start: three lamps in the app's marketplace session's cart, the cart opened from
 * the marketplace home's cart button; the page changes the amount to one (the cart API with the app's session), then
 * tells the app (`cart:unit-amount-changed`: CheckoutViewModel fetches the cart into the one CartRepository whose
 * count the home's cart button shows). Closed, the cart leaves the home's cart button counting one lamp.
 *
 * The fetch runs in the cart's view model and ends with it: the cart is closed once the home's count (its view model,
 * under the cart) has followed, as a user closes it after the page shows the change.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCartAmountStartTest {

    @Test
    fun anAmountChangedOnTheCartPageIsCountedByTheHomeCartButton() = AppStart().use { start ->
        DeviceCookieManager.install()
        val shop = MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("2001", "200", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
        }
        val main = start.toMain()
        val host = main.navHost()
        start.marketplaceHome(main)
        start.waitFor("the app's marketplace session") {
            sessionCookie().split(';').map { it.trim() }.any { it.startsWith("ALTSESSID=") && it.substringAfter('=') in shop.sessions }
        }
        pageRequest("POST", StubServer.baseUrl() + "carts/self/offers", """{"id":"2001","amount":3}""")
        val cart = start.cartFromHome(main)

        pageRequest("PATCH", StubServer.baseUrl() + "carts/self/offers/2001", """{"amount":1}""")
        cart.post("""{"event":"cart:unit-amount-changed"}""")
        start.waitFor("the home's count of one lamp") { homeCartCount(main) == 1 }

        main.onBackPressedDispatcher.onBackPressed()
        start.waitFor("the marketplace home again") { host.navController.currentDestination?.id == R.id.mpHomeFragmentV2 }
        start.node(main, "the home cart button with the count 1") { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && node.all().mapNotNull { it.text() } == listOf("1")
        }
        start.save(main, "mp-cart-amount")
        assertEquals(mapOf("2001" to 1), shop.carts.values.single())
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The count of the marketplace home's cart button: its view model's badge state (the home under the cart). */
    private fun homeCartCount(main: MainActivity): Int {
        val host = main.navHost()
        val home = host.childFragmentManager.findFragmentByTag(host.navController.getBackStackEntry(R.id.mpHomeFragmentV2).id)!!
        return ViewModelProvider(home)[MpHomeViewModel::class.java].cartBadgeState.value.badgeCounter
    }
}
