/*
 * Checks that once the product page's web content reports a move to another product's offer, the
 * product page's view model takes that variant as its product and the toolbar's share shares the
 * variant's link. Two offers of different products go onto the stub marketplace, and the product
 * page opens on the first. A bridge event then names the second, and the test waits on the view
 * model's state URL before tapping share. The shared text is read from the intent wrapped inside
 * the started chooser.
 */
package com.zalrelio.marketplace.product_detail

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.marketplace.MarketplaceStart.marketplaceHome
import com.zalrelio.marketplace.MarketplaceStart.post
import com.zalrelio.marketplace.MarketplaceStart.productPage
import com.zalrelio.marketplace.product_detail.vm.ProductDetailViewModel
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.MarketplaceHandler

/**
 * A variant chosen on the product page, from the start: the page reports its move to the variant
 * (pdp:atf:page:internalNavigationFinish with the variant's product and offer) -> the product page's view model takes
 * the variant as its product (ProductDetailViewModel.updateProductInfo); the toolbar's share shares the variant's link.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceVariantShareStartTest {

    @Test
    fun theVariantChosenOnTheProductPageIsTheOneShared() = AppStart().use { start ->
        MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("1001", "100", "Kaffeemaschine schwarz", 79.99f, 4.95f, "s-1"), "Haushalt GmbH")
            // The second offer belongs to product 101, not 100, so the shared link can contain 101
            // only if the variant event was taken up.
            putOffer(MarketplaceHandler.Offer("1011", "101", "Kaffeemaschine weiss", 84.99f, 4.95f, "s-1"), "Haushalt GmbH")
        }
        val main = start.toMain()
        val pdp = start.productPage(main, start.marketplaceHome(main), "100", "1001")
        val page = main.shown()!!

        pdp.post("""{"event":"pdp:atf:page:internalNavigationFinish","productId":"101","offerId":"1011","mainCategoryId":"7"}""")
        val viewModel = ViewModelProvider(page)[ProductDetailViewModel::class.java]
        // Waiting on the view model's URL rather than on the web view keeps the share after
        // updateProductInfo; a share tapped earlier would still name product 100.
        start.waitFor("the variant as the page's product") { viewModel.state.value.url?.contains("product/101/?id_unit=1011") == true }
        page.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.share, 0)
        var chooser: Intent? = null
        // nextStartedActivity hands out each started intent once, so the first non-null one is
        // kept across polls instead of being read again.
        start.waitFor("the share sheet") { chooser = chooser ?: shadowOf(main).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val text = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("/product/101?utm_source="))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
