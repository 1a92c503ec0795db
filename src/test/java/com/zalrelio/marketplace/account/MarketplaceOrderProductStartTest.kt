/*
 * Runs the app from its start under Robolectric, signs a marketplace customer in, opens the
 * profile's My orders page and posts a product click through the page's bridge. It then watches
 * the orders activity's own navigation host, not the main activity's, until the product detail
 * destination's web view has loaded a URL, and compares that URL. Screenshots are saved before and
 * after the tap, and the app must not have thrown any exception.
 */
package com.zalrelio.marketplace.account

import androidx.navigation.fragment.NavHostFragment
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.accountPage
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.marketplace.MarketplaceStart.post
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
 * An ordered product from the start: a signed-in customer who has accepted the marketplace's terms opens the profile's
 * "My orders" (MoreWebViewActivity with the marketplace's orders page); a product tapped on that page
 * (myOrders:product:productClicked through the page's bridge) opens the marketplace's product page
 * (product_detail.ui.ProductDetailFragment, NavGraphDirections.actionLaunchProductDetails) with that product's address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceOrderProductStartTest {

    @Test
    fun aProductTappedOnMyOrdersOpensItsProductPage() = AppStart().use { start ->
        DeviceCookieManager.install()
        start.marketplaceCustomer(MarketplaceHandler().register())
        val main = start.toMain()
        val (orders, page) = start.accountPage(main, R.string.mp_my_orders, "account/orders")
        val web = StubServer.baseUrl() + "de/"
        // The product page opens among this NavHostFragment's child fragments, so its primary
        // navigation fragment is what the wait inspects.
        val pages = orders.supportFragmentManager.findFragmentById(R.id.more_web_view_container) as NavHostFragment
        start.save(orders, "mp-my-orders")

        // The event carries only the product id 200, with no unit and no sid field.
        page.post("""{"event":"myOrders:product:productClicked","product":{"id":"200"}}""")
        var product: String? = null
        start.waitFor("the ordered product's page") {
            product = pages.childFragmentManager.primaryNavigationFragment
                ?.takeIf { pages.navController.currentDestination?.id == R.id.productDetailFragment }
                ?.view?.let { webViewIn(it) }?.let { shadowOf(it).lastLoadedUrl }
            product != null
        }
        // With no unit or sid in the event, both query values come out as the text null:
        // product/200/?id_unit=null&sid=null.
        assertEquals(web + "product/200/?id_unit=null&sid=null", product)
        start.save(orders, "mp-order-product")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
