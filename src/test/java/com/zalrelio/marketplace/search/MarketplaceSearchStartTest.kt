/*
 * Walks the whole UI from the main screen. It taps the marketplace tab and waits for the home
 * destination, then clicks the home's search view. On the search screen it types "lamp" and waits
 * for exactly the two matching suggestion rows. It taps one row and checks the URL the results web
 * view loaded. The waits read the nav host's primary navigation fragment; the private helpers
 * search a view tree depth-first for a view of one type or collect the non-empty texts of its
 * TextViews. A screenshot is saved at each stage, and also when the suggestion wait fails.
 */
package com.zalrelio.marketplace.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.zalrelio.marketplace.DeviceCookieManager
import com.zalrelio.marketplace.search.ui.MarketplaceSearchFragment
import com.zalrelio.marketplace.search.ui.MarketplaceSearchResultsV2Fragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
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
import java.time.Duration

/**
 * The marketplace's search from the start: the bottom bar's marketplace tab (graph marketplace_root, MpHomeFragment),
 * its search field opens the search screen (MarketplaceSearchFragment); the typed term brings the back end's
 * suggestions (the catalogue's product names that hold it), and the one tapped opens the results
 * (MarketplaceSearchResultsV2Fragment: the marketplace site's results page for the term, where the site filters and
 * sorts).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketplaceSearchStartTest {

    @Test
    fun aTermTypedInTheMarketplaceTabsSearchBringsSuggestionsAndTheTappedOnesResults() = AppStart().use { start ->
        DeviceCookieManager.install()
        // Three offers give the "lamp" query two matches and one name it must leave out.
        MarketplaceHandler().register().apply {
            putOffer(MarketplaceHandler.Offer("o-1", "p-1", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
            putOffer(MarketplaceHandler.Offer("o-2", "p-2", "Lamp shade", 9.99f, 4.95f, "s-1"), "Lamp shop")
            putOffer(MarketplaceHandler.Offer("o-3", "p-3", "Chair", 49f, 9.95f, "s-2"), "Chair shop")
        }
        val main = start.toMain()
        main.findViewById<View>(R.id.marketplace_root).performClick()
        start.settle()
        val host = main.supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        start.waitFor("the marketplace home") { host.navController.currentDestination?.id == R.id.mpHomeFragmentV2 }
        start.save(main, "marketplace-home")

        // the home's search field (a search view that only opens the search screen)
        var field: SearchView? = null
        // The field is assigned inside the condition, so the search view found by the last
        // successful check is the one clicked.
        start.waitFor("the marketplace home's search field") { field = host.current()?.view?.find<SearchView>(); field != null }
        field!!.performClick()
        start.waitFor("the search screen") { host.current() is MarketplaceSearchFragment }
        val search = host.current() as MarketplaceSearchFragment
        start.waitFor("the search screen's view") { search.view?.find<SearchView>() != null }

        // submit is false, so only the text changes; the field's listener and its debounce are
        // what ask for suggestions.
        search.view!!.find<SearchView>()!!.setQuery("lamp", false)
        val list = search.view!!.findViewById<RecyclerView>(com.zalrelio.marketplace.R.id.marketplace_search_recycler_view)
        var titles = emptyList<String>()
        runCatching {
            start.waitFor("the suggestions for \"lamp\"") {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) // the field's debounce
                // The list is measured and laid out by hand at 1080×1920 so the RecyclerView
                // creates and binds rows; without a layout it has no children and texts() stays
                // empty.
                list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 1080, 1920)
                titles = list.texts()
                // Comparing whole lists also checks the order and that no extra row, such as
                // "Chair", is shown.
                titles == listOf("Garden lamp", "Lamp shade")
            }
        }.onFailure {
            start.save(main, "marketplace-search-suggestions")
            // On timeout the screen is saved and the error reports what the list last showed and
            // its adapter count, with the original failure as cause.
            throw AssertionError("the list shows $titles (${list.adapter?.itemCount} items)", it)
        }
        list.requestLayout() // back in its place under the toolbar for the screenshot
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        start.save(main, "marketplace-search-suggestions")

        (0 until list.childCount).map { list.getChildAt(it) }.first { it.texts() == listOf("Lamp shade") }.performClick()
        start.waitFor("the results screen") { host.current() is MarketplaceSearchResultsV2Fragment }
        val results = host.current()!!
        var loaded: String? = null
        start.waitFor("the results page") { loaded = results.view?.find<WebView>()?.let { shadowOf(it).lastLoadedUrl }; loaded != null }
        // The space in "Lamp shade" is encoded as "+", giving "de/s/?search_value=Lamp+shade"
        // under the stub server's base URL.
        assertEquals(StubServer.baseUrl() + "de/s/?search_value=Lamp+shade", loaded)
        start.save(main, "marketplace-search-results")
        assertEquals(emptyList<String>(), start.appThrown())
    }

    /**
     * The fragment the nav host currently shows, or null before it has one.
     */
    private fun NavHostFragment.current(): Fragment? = childFragmentManager.primaryNavigationFragment

    private inline fun <reified T : View> View.find(): T? = find(T::class.java)

    /**
     * Depth-first: the view itself if it matches, else the first match among its children in
     * order.
     */
    private fun <T : View> View.find(type: Class<T>): T? = when {
        type.isInstance(this) -> type.cast(this)
        this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(type) }
        else -> null
    }

    /**
     * Empty texts are dropped so blank labels add nothing; the order follows the view tree.
     */
    private fun View.texts(): List<String> = when {
        this is android.widget.TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
