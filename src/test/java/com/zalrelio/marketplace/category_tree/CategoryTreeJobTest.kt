/*
 * Drives the category tree view model against the local stub server in a Robolectric test whose
 * main looper runs only when the test idles it. setUp fills the process-wide state the network
 * stack reads: the document store, a fixed Android ID, the core config pointing at the stub
 * server, and a marketplace API mapper with an HMAC interceptor on the shared API holder. The test
 * then seeds the catalogue handler, builds the view model from a repository over a fresh
 * marketplace API, collects its effects, and pumps the looper with idleUntil until state or
 * effects arrive.
 */
package com.zalrelio.marketplace.category_tree

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.category_tree.data.CategoryTreeDataModule
import com.zalrelio.marketplace.category_tree.ui.viewmodel.CategoryTreeEffect
import com.zalrelio.marketplace.category_tree.ui.viewmodel.CategoryTreeEvent
import com.zalrelio.marketplace.category_tree.ui.viewmodel.CategoryTreeViewModel
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.network.di.NetworkModule
import com.zalrelio.marketplace.util.SettingsWrapper
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase
import com.zalrelio.marketplace.util.hmac.HMACGenerator
import com.zalrelio.marketplace.web.WebModule
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubserver.StubServer
import stubserver.handlers.MarketplaceCatalogueHandler

/**
 * The category tree job: the marketplace API (MarketplaceApi over MarketplaceMapper, as the app registers it) brings
 * the top category's children from the catalogue back end into the tree's view model; a category with children
 * leads one level deeper, one without to its search results.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class CategoryTreeJobTest {

    private lateinit var app: Application
    /**
     * Registered in setUp and filled by the test; each category carries an id, a slug, a title and
     * its parent's id, with null marking the root.
     */
    private lateinit var catalogue: MarketplaceCatalogueHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // the document store the app configures at start (the HTTP client's headers read the store's settings)
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        // Gives the secure settings a fixed Android ID; the interceptor built below is handed the
        // content resolver and SettingsWrapper, through which such settings are reachable.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        val config = CoreConfig_.getInstance_(app).apply {
            // StubServer.start() hands back the base URL that the registered handlers answer on,
            // so every marketplace API call from this test lands on them.
            mpBaseUrl = StubServer.start()
            flavour = "dev" // the app sets it at start (its build config); the HTTP client reads it
            mpBaseWebUrl = "https://marketplace.test/"
        }
        catalogue = MarketplaceCatalogueHandler().register()
        // The web base URL feeds only the HMAC cookie step here; the view model never sees it.
        val baseWebUrl = GetBaseWebUrlUseCase(GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy), config)
        val network = NetworkModule()
        val interceptor = network.provideHMACInterceptor(
            AppendHmacToCookiesUseCase(HMACGenerator(), CookieManager.getInstance(), app.contentResolver, SettingsWrapper, baseWebUrl),
            WebModule().provideUserAgentBuilder(app),
            app.contentResolver,
            SettingsWrapper,
        )
        val flavor = object : GetBuildFlavorUseCase {
            override fun invoke() = BuildFlavor.PR
        }
        // The mapper is registered on the application's shared API holder instead of being kept;
        // the test later builds its API from a new NetworkModule and only the application, so this
        // registration is the state setUp leaves for it.
        ApiHolder_.getInstance_(app).addApiMapper(network.provideMarketplaceMapper(app, flavor, interceptor))
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Each round runs the main looper's queued work, checks the condition and sleeps 25 ms, for at
     * most 2400 rounds. It returns silently on timeout, so a failure shows up in the assertions
     * that follow.
     */
    private fun idleUntil(condition: () -> Boolean) {
        repeat(2400) { // up to a minute: the stub server answers later on a loaded machine
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    @Test
    fun theTopCategoriesLeadDeeperOrToTheirResults() {
        // The tree has root 1, its children 10 and 11, and 100 under 10. Garden has a child and
        // Toys has none, which is the case split the two clicks below check.
        catalogue.categories += MarketplaceCatalogueHandler.Category("1", "all", "All", null, null)
        catalogue.categories += MarketplaceCatalogueHandler.Category("10", "garden", "Garden", "1", "abc")
        catalogue.categories += MarketplaceCatalogueHandler.Category("11", "toys", "Toys", "1", null)
        catalogue.categories += MarketplaceCatalogueHandler.Category("100", "tools", "Tools", "10", null)
        val data = CategoryTreeDataModule()
        val viewModel = CategoryTreeViewModel(
            data.provideCategoryTreeRepository(NetworkModule().provideMarketplaceApi(app), data.provideCategoryTreeMapper()),
            Analytics.getInstance(app),
        )
        // The collector runs on the main dispatcher, so with the paused looper it only receives
        // effects while idleUntil idles. It is started before the first event is dispatched.
        val effects = mutableListOf<CategoryTreeEffect>()
        val collector = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Main).launch {
            viewModel.effect.collect { effects += it }
        }

        // Init loads the root's children; the wait ends as soon as any category shows up in the
        // state.
        viewModel.dispatchEvent(CategoryTreeEvent.Init())
        idleUntil { viewModel.state.value.categories.isNotEmpty() }

        assertEquals("/categories/list/1", StubServer.received.last().path)
        // Only the root's direct children are listed, in catalogue order; Tools sits one level
        // down under Garden.
        assertEquals(listOf("Garden", "Toys"), viewModel.state.value.categories.map { it.title })
        assertEquals(true, viewModel.state.value.displaySearchBar)

        // Both clicks are dispatched before any idling, so the asserted order of effects follows
        // the order of dispatch.
        viewModel.dispatchEvent(CategoryTreeEvent.OnCategoryClicked("10"))
        viewModel.dispatchEvent(CategoryTreeEvent.OnCategoryClicked("11"))
        idleUntil { effects.size == 2 }
        // Cancelling stops the collector, which would otherwise stay alive on the main dispatcher
        // after the test.
        collector.cancel()

        assertEquals(CategoryTreeEffect.RedirectToCategoryTree("10", "Garden", "garden", "garden"), effects[0])
        assertEquals(CategoryTreeEffect.RedirectToSearchResult("Toys"), effects[1])
    }
}
