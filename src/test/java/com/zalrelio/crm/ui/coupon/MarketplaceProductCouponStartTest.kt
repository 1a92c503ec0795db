/*
 * Registers one shop offer and one coupon whose forward link points at that offer's product. It
 * then taps the coupon's view-product button and checks where navigation lands. In the offer, 200
 * is the product id that also appears in the link's path, and 2001 is its id_unit query value. The
 * final check is that the opened fragment received "200" as its productId argument.
 */
package com.zalrelio.crm.ui.coupon

import com.zalrelio.crm.CrmStart.marketplaceCouponsTab
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.tapCouponButton
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.MarketplaceStart.marketplaceCustomer
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler

/**
 * A marketplace product coupon's "view product" from the start: a signed-in customer (marketplace session logged in)
 * taps the button of a coupon whose link leads to a product (CouponsFragment -> MarketplaceNavigationImpl ->
 * CouponsViewModel.onCouponViewProductClick -> GetMpNavDirectionByIntentUseCase): the marketplace tab opens that
 * product's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h1400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceProductCouponStartTest {

    @Test
    fun aProductCouponsButtonOpensItsProduct() = AppStart().use { start ->
        DeviceCookieManager.install()
        val shop = MarketplaceHandler().register()
        // The offer is put on the shop handler before marketplaceCustomer takes that handler, so
        // it is already there when the app starts.
        shop.putOffer(MarketplaceHandler.Offer("2001", "200", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
        val backEnd = start.marketplaceCustomer(shop)
        backEnd.putCoupon("user-1", "M300", loyaltyPoints = 0, targetType = 10,
            forwardLink = "https://www.marketplace-de.example/product/garden-lamp-200?id_unit=2001")
        val main = start.toMain()
        start.marketplaceCouponsTab(main)

        // The button is looked up by the view-product label, not the activate label the activation
        // tests use, because a coupon with a product link is expected to show this button.
        start.tapCouponButton(main, "M300", main.getString(R.string.mp_product_coupon_view_product))
        try {
            // Reads the nav controller's current destination rather than screen text, so the wait
            // ends once the product page is the destination.
            start.waitFor("the product's page") { main.navHost().navController.currentDestination?.id == R.id.productDetailFragment }
            // The shown fragment's arguments must carry 200, the product id from the link's path,
            // not the unit id 2001.
            assertEquals("200", main.shown()!!.requireArguments().getString("productId"))
        } finally {
            start.save(main, "mp-product-coupon")
        }
        // Reached only when navigation passed; any exception the app recorded fails the test.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
