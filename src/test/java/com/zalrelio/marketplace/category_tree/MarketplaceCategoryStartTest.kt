package com.zalrelio.marketplace.category_tree

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.search.ui.MarketplaceSearchFragment
import com.zalrelio.marketplace.search.ui.MarketplaceSearchResultsV2Fragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.pageLoaded
import com.zalrelio.zalrelio.testsupport.webViewIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A category's products from the start: the marketplace tab's search field opens the search screen, whose first row
 * ("Explore") opens the category tree (CategoryTreeFragment: the catalogue back end's top categories); a category
 * with children opens its subcategories, titled with its name; a subcategory without children opens its products,
 * the marketplace site's results page for it (MarketplaceSearchResultsV2Fragment), where the site filters and sorts; a
 * product tapped there (the page's bridge) opens its product page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceCategoryStartTest {

    @Test
    fun theCategoryTreeLeadsThroughASubcategoryToItsProductsAndOneOfThem() = AppStart().use { start ->
        DeviceCookieManager.install()
        MarketplaceCatalogueHandler().register().apply {
            categories += MarketplaceCatalogueHandler.Category("1", "all", "All", null, null)
            categories += MarketplaceCatalogueHandler.Category("10", "garden", "Garden", "1", null)
            categories += MarketplaceCatalogueHandler.Category("11", "toys", "Toys", "1", null)
            categories += MarketplaceCatalogueHandler.Category("100", "tools", "Garden tools", "10", null)
            categories += MarketplaceCatalogueHandler.Category("101", "lamps", "Garden lamps", "10", null)
        }
        MarketplaceHandler().register().putOffer(MarketplaceHandler.Offer("3001", "300", "Garden lamps solar", 24.99f, 4.95f, "s-1"), "Lamp shop")
        val main = start.toMain()
        main.findViewById<View>(R.id.marketplace_root).performClick()
        start.settle()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        start.waitFor("the marketplace home") { host.navController.currentDestination?.id == R.id.mpHomeFragmentV2 }

        // the home's search field: the search screen, whose first row opens the categories
        var field: SearchView? = null
        start.waitFor("the marketplace home's search field") { field = host.current()?.view?.find<SearchView>(); field != null }
        field!!.performClick()
        start.waitFor("the search screen") { host.current() is MarketplaceSearchFragment && host.current()?.view != null }
        val search = host.current()!!.requireView().findViewById<RecyclerView>(com.zalrelio.marketplace.R.id.marketplace_search_recycler_view)
        row(start, search, "the search screen's categories row", main.getString(R.string.mp_explore)).performClick()

        // the top categories of the catalogue
        start.waitFor("the category tree") { host.navController.currentDestination?.id == R.id.categoryTreeFragment }
        val top = host.current()!!
        val topList = top.requireView().findViewById<RecyclerView>(com.zalrelio.marketplace.R.id.recyclerView)
        start.waitFor("the top categories") { texts(topList) == listOf("Garden", "Toys") }
        assertEquals("/categories/list/1", StubServer.received.last { it.path.startsWith("/categories/list/") }.path)
        start.save(main, "mp-categories")

        // a category with children: its subcategories, under its name
        row(start, topList, "the category Garden", "Garden").performClick()
        start.waitFor("the subcategories' screen") { host.current().let { it !== top && it?.view != null } }
        val sub = host.current()!!
        val subList = sub.requireView().findViewById<RecyclerView>(com.zalrelio.marketplace.R.id.recyclerView)
        start.waitFor("Garden's subcategories") { texts(subList) == listOf("Garden tools", "Garden lamps") }
        assertEquals("/categories/list/10", StubServer.received.last { it.path.startsWith("/categories/list/") }.path)
        assertEquals("Garden", sub.requireView().findViewById<Toolbar>(com.zalrelio.marketplace.R.id.topAppBar).title)
        start.save(main, "mp-subcategories")

        // a subcategory without children: its products, the site's results page for it
        row(start, subList, "the subcategory Garden lamps", "Garden lamps").performClick()
        start.waitFor("the products' screen") { host.current() is MarketplaceSearchResultsV2Fragment }
        val results = host.current()!!
        var loaded: String? = null
        start.waitFor("the products' page") { loaded = results.view?.let { webViewIn(it) }?.let { shadowOf(it).lastLoadedUrl }; loaded != null }
        assertEquals(StubServer.baseUrl() + "de/s/?search_value=Garden+lamps", loaded)
        // the page loaded: it shows in place of the loading dots, and the no-connection message stays hidden
        val page = webViewIn(results.requireView())!!
        pageLoaded(page)
        start.waitFor("the products' page shown") { page.isShown && !results.requireView().findViewById<View>(R.id.loading_view).isShown }
        assertFalse(results.requireView().findViewById<View>(R.id.no_internet_connection_root_view).isShown)
        start.save(main, "mp-category-products")

        // a product tapped on that page (its message through the page's bridge): the product's page with that offer
        val bridge = shadowOf(page).getJavascriptInterface("searchWebViewAppCommunicationHandler")
        bridge.javaClass.getMethod("postMessage", String::class.java)
            .invoke(bridge, """{"event":"product-clicked","product":{"id":"300","unit":{"idUnit":"3001"}}}""")
        start.waitFor("the product page") {
            host.navController.currentDestination?.id == R.id.productDetailFragment &&
                host.current()?.view?.let { webViewIn(it) }?.let { shadowOf(it).lastLoadedUrl } != null
        }
        val product = shadowOf(webViewIn(host.current()!!.requireView())!!).lastLoadedUrl
        assertTrue(product, product.startsWith(StubServer.baseUrl()) && product.contains("/product/300/?id_unit=3001"))
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /** The row of [list] that shows [text], once it shows. */
    private fun row(start: AppStart, list: RecyclerView, what: String, text: String): View {
        var found: View? = null
        start.waitFor(what) {
            frame(list)
            found = (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }
            found != null
        }
        return found!!
    }

    /** The screen of [view] measured and laid out in its window's size, as a frame does it (a list lays out its rows). */
    private fun frame(view: View) {
        val root = view.rootView
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
    }

    private fun texts(view: View): List<String> {
        if (view is RecyclerView) frame(view)
        return when (view) {
            is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
            is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }

    private fun NavHostFragment.current(): Fragment? = childFragmentManager.primaryNavigationFragment

    private inline fun <reified T : View> View.find(): T? = find(T::class.java)

    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }
}
