package com.zalrelio.marketplace.recommendation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.nodes
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import com.zalrelio.zalrelio.testsupport.webViewIn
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
import stubserver.handlers.MarketplaceCatalogueHandler
import stubserver.handlers.MarketplaceHandler

/**
 * The home's marketplace bestsellers from the start: the home screen's bestseller row (SharedHomeRecosView) shows the
 * top category's bestsellers the catalogue back end answers, in its order; a tapped one opens the marketplace tab
 * (the marketplace home with the product's directions, which it forwards once it has checked the session: an
 * anonymous user needs no consent) on that product's page (ProductDetailFragment with the tapped offer).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceBestsellerStartTest {

    @Test
    fun aBestsellerOfTheHomeOpensItsProductPageOnTheMarketplaceTab() = AppStart().use { start ->
        MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("2001", "200", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
            putOffer(MarketplaceHandler.Offer("2101", "210", "Lamp shade", 9.5f, 4.95f, "s-1"), "Lamp shop")
        }
        MarketplaceCatalogueHandler().register().apply {
            categories += MarketplaceCatalogueHandler.Category("1", "all", "All", null, null)
            bestsellers += MarketplaceCatalogueHandler.Bestseller("1", "2001", "200", "Garden lamp", 19.99f, "s-1")
            bestsellers += MarketplaceCatalogueHandler.Bestseller("1", "2101", "210", "Lamp shade", 9.5f, "s-1")
        }
        android.provider.Settings.Global.putFloat(start.app.contentResolver, android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment

        // the home's bestseller row, further down the home: the user scrolls to it
        start.waitFor("the home's bestsellers") {
            val nodes = nodes(main)
            nodes.any { it.text() == "Lamp shade" } || false.also {
                nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                    ?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 300f)
            }
        }
        val names = nodes(main).mapNotNull { it.text() }
        assertTrue(names.toString(), names.indexOf("Garden lamp") in 0 until names.indexOf("Lamp shade"))
        assertTrue(names.toString(), main.getString(R.string.mp_teaser_bestseller_title) in names)
        start.save(main, "mp-home-bestsellers")

        // the second bestseller tapped: its product page on the marketplace tab
        nodes(main).first { it.text() == "Lamp shade" }.click()
        start.waitFor("the product page") {
            host.navController.currentDestination?.id == R.id.productDetailFragment &&
                host.childFragmentManager.primaryNavigationFragment?.view != null
        }
        assertEquals(R.id.marketplace_root, main.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId)
        val page = webViewIn(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!
        start.waitFor("the product page's address") { shadowOf(page).lastLoadedUrl != null }
        val url = shadowOf(page).lastLoadedUrl
        assertTrue(url, url.startsWith(StubServer.baseUrl()) && url.contains("/product/210/?id_unit=2101"))
        start.save(main, "mp-home-bestseller-product")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
