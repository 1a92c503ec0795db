/*
 * Drives MarketplaceSearchViewModel against the stub server without any UI. setUp wires Couchbase
 * persistence, a fixed device id, CoreConfig's URLs and the HMAC-signing marketplace API mapper
 * into ApiHolder. viewModel() then builds the view model from SearchDataModule's repositories.
 * Each view model's trending repository runs in a scope whose parent is the shared trendingFetches
 * job, so a test and tearDown can wait until those fetches are done. Events go in through
 * dispatchEvent; state and the effects flow are read through awaitOnMain, which idles the paused
 * main looper and polls.
 */
package com.zalrelio.marketplace.search

import android.app.Application
import android.os.Looper
import android.provider.Settings
import android.webkit.CookieManager
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.marketplace.R
import com.zalrelio.marketplace.analytics.Analytics
import com.zalrelio.marketplace.common.web.GetBaseWebUrlUseCase
import com.zalrelio.marketplace.network.di.NetworkModule
import com.zalrelio.marketplace.search.data.SearchDataModule
import com.zalrelio.marketplace.search.data.SearchRequestMapper
import com.zalrelio.marketplace.search.ui.SearchWebViewType
import com.zalrelio.marketplace.search.ui.adapter.suggestions.SearchSuggestionListItem
import com.zalrelio.marketplace.search.ui.viewmodel.suggestions.MarketplaceSearchViewModel
import com.zalrelio.marketplace.search.ui.viewmodel.suggestions.SearchSuggestionEffect
import com.zalrelio.marketplace.search.ui.viewmodel.suggestions.SearchSuggestionEvent
import com.zalrelio.marketplace.util.SettingsWrapper
import com.zalrelio.marketplace.util.hmac.AppendHmacToCookiesUseCase
import com.zalrelio.marketplace.util.hmac.HMACGenerator
import com.zalrelio.marketplace.web.WebModule
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector
import com.zalrelio.marketplace.persistence.dto.StoredSearchTermEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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
import stubserver.handlers.MarketplaceHandler

/**
 * The search screen's suggestions (MarketplaceSearchViewModel over SearchDataModule's repositories, the marketplace
 * API registered as the app does): typing asks the back end for the products whose names hold the term; a chosen
 * suggestion goes into the search history and opens its results; the terms searched most come back as trending.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MarketplaceSearchJobTest {

    private lateinit var app: Application
    private lateinit var backEnd: MarketplaceHandler
    private val trendingFetches = Job() // the fetch of the trending terms that each view model's repository starts

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        // Removes the search history a previous test stored; any exception from create or delete
        // is swallowed, so setup goes on whatever state the history is in.
        runCatching { StoredSearchTermEntity.create(HISTORY_ID).delete() }
        // Gives the device a fixed ANDROID_ID; the interceptor built below is handed the content
        // resolver and SettingsWrapper.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "android-1")
        val config = CoreConfig_.getInstance_(app).apply {
            // The stub server's address becomes the API base URL, so every marketplace call in
            // this test is answered by MarketplaceHandler.
            mpBaseUrl = StubServer.start()
            flavour = "dev" // the app sets it at start (its build config); the HTTP client reads it
            mpBaseWebUrl = "https://marketplace.test/"
        }
        // Registered before any view model exists, so the trending fetch each one starts already
        // finds the handler.
        backEnd = MarketplaceHandler().register()
        val baseWebUrl = GetBaseWebUrlUseCase(GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy), config)
        val network = NetworkModule()
        // The interceptor is built from the HMAC cookie use case, the user agent builder, the
        // content resolver and SettingsWrapper.
        val interceptor = network.provideHMACInterceptor(
            AppendHmacToCookiesUseCase(HMACGenerator(), CookieManager.getInstance(), app.contentResolver, SettingsWrapper, baseWebUrl),
            WebModule().provideUserAgentBuilder(app),
            app.contentResolver,
            SettingsWrapper,
        )
        val flavor = object : GetBuildFlavorUseCase {
            override fun invoke() = BuildFlavor.PR
        }
        // Registers the marketplace API mapper with the ApiHolder singleton, as the app does.
        ApiHolder_.getInstance_(app).addApiMapper(network.provideMarketplaceMapper(app, flavor, interceptor))
    }

    @After
    fun tearDown() {
        // a fetch still on its way after the last step would reach the marketplace's interceptors once the device id is gone
        awaitTrendingFetches()
        // The server is stopped only after the fetches are awaited above, so none is left running
        // against it.
        StubServer.stop()
    }

    /**
     * Done when no child of trendingFetches is active; finished children count as inactive, and
     * with no children none() is true at once.
     */
    private fun awaitTrendingFetches() = awaitOnMain { true.takeIf { trendingFetches.children.none { it.isActive } } }

    /**
     * Each call builds a fresh view model with its own API instance. Trending fetches run on Main
     * under trendingFetches, while suggestions run on Dispatchers.IO, so answers must be polled
     * rather than read after one idle.
     */
    private fun viewModel(): MarketplaceSearchViewModel {
        val api = NetworkModule().provideMarketplaceApi(app)
        return SearchDataModule().run {
            MarketplaceSearchViewModel(
                provideSuggestionUiMapper(),
                provideTrendingSearchTermsRepository(SearchRequestMapper, api, CoroutineScope(Dispatchers.Main + trendingFetches)),
                provideSuggestionRepository(api, provideSuggestionDtoMapper(), Dispatchers.IO),
                Analytics.getInstance(app),
            )
        }
    }

    /**
     * Up to 2400 rounds of a 25 ms sleep, about 60 seconds plus idling time. Each round first runs
     * the paused main looper's pending tasks and then returns the first non-null read. When rounds
     * run out it throws IllegalStateException.
     */
    private fun <T> awaitOnMain(read: () -> T?): T {
        repeat(2400) { // up to a minute: the stub server answers later on a loaded machine
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(25)
        }
        error("nothing came")
    }

    /**
     * Every suggestion is cast to SuggestionItem, so any other item kind in the list fails with
     * ClassCastException.
     */
    private fun MarketplaceSearchViewModel.suggestions() =
        state.value.searchSuggestions.map { (it as SearchSuggestionListItem.SuggestionItem).title.toString() }

    @Test
    fun typedTermsBringSuggestionsAndAChosenOneIsKeptAndOpensItsResults() {
        // Of the three offers, "Garden lamp" and "Lamp shade" hold "lamp" regardless of case,
        // which is the list the first query expects; "Chair" serves the later query.
        backEnd.putOffer(MarketplaceHandler.Offer("o-1", "p-1", "Garden lamp", 19.99f, 4.95f, "s-1"), "Lamp shop")
        backEnd.putOffer(MarketplaceHandler.Offer("o-2", "p-2", "Lamp shade", 9.99f, 4.95f, "s-1"), "Lamp shop")
        backEnd.putOffer(MarketplaceHandler.Offer("o-3", "p-3", "Chair", 49f, 9.95f, "s-2"), "Chair shop")
        val viewModel = viewModel()
        awaitTrendingFetches() // one request at a time: Robolectric's cookie manager is not thread-safe
        val effects = mutableListOf<SearchSuggestionEffect>()
        // Collection starts before any event, so the Navigate effect from the click is kept; the
        // collector only runs when awaitOnMain idles the looper.
        CoroutineScope(Dispatchers.Main).launch { viewModel.effects.collect { effects += it } }

        viewModel.dispatchEvent(SearchSuggestionEvent.OnQueryChanged("lamp"))
        assertEquals(listOf("Garden lamp", "Lamp shade"), awaitOnMain { viewModel.suggestions().takeIf { it.isNotEmpty() } })

        // One click both stores "Lamp shade" as the only history term and emits a Navigate effect
        // to the results with SearchResult("Lamp shade") under searchWebViewType.
        viewModel.dispatchEvent(SearchSuggestionEvent.OnSuggestionClicked("Lamp shade"))
        val open = awaitOnMain { effects.firstOrNull() } as SearchSuggestionEffect.Navigate
        assertEquals(R.id.actionLaunchSearchResults, open.navDirections.actionId)
        assertEquals(SearchWebViewType.SearchResult("Lamp shade"), open.navDirections.arguments.getParcelable<SearchWebViewType>("searchWebViewType"))
        assertEquals(listOf("Lamp shade"), StoredSearchTermEntity.create(HISTORY_ID).searchTerms)

        // After this and the next query, "lamp" has been queried twice and "chair" once, which
        // gives the trending order asserted at the end; each wait makes sure the answer came
        // before the next query.
        viewModel.dispatchEvent(SearchSuggestionEvent.OnQueryChanged("chair"))
        awaitOnMain { viewModel.suggestions().takeIf { it == listOf("Chair") } }
        viewModel.dispatchEvent(SearchSuggestionEvent.OnQueryChanged("lamp"))
        awaitOnMain { viewModel.suggestions().takeIf { it.size == 2 } }

        // the next search screen shows the history and the terms searched most, most searched first
        val next = viewModel()
        // Waits until the new view model's own trending fetch has added a TrendingTermItem; index
        // 0 of this list is not checked.
        val items = awaitOnMain {
            next.state.value.searchHistoryAndTrendingTerms.takeIf { list -> list.any { it is SearchSuggestionListItem.TrendingTermItem } }
        }
        assertEquals(SearchSuggestionListItem.ClearItem, items[1])
        assertEquals("Lamp shade", (items[2] as SearchSuggestionListItem.SuggestionItem).title.toString())
        // A single trending item holds all terms by count: "lamp" (2 queries) before "chair" (1).
        assertEquals(listOf("lamp", "chair"), items.filterIsInstance<SearchSuggestionListItem.TrendingTermItem>().single().terms)
    }

    @Test
    fun aClearedHistoryStaysClearedWhenTheNextTermIsChosen() {
        // Each click is awaited until its term appears in the stored history, so both are stored
        // before the clear.
        val viewModel = viewModel()
        fun history() = StoredSearchTermEntity.create(HISTORY_ID).searchTerms
        for (term in listOf("lamp", "chair")) {
            viewModel.dispatchEvent(SearchSuggestionEvent.OnSuggestionClicked(term))
            awaitOnMain { history()?.takeIf { term in it } }
        }

        // The clear and the next click are dispatched back to back without a wait between them;
        // the history must then hold only "table", not the cleared "lamp" or "chair".
        viewModel.dispatchEvent(SearchSuggestionEvent.OnSearchSuggestionCleared)
        viewModel.dispatchEvent(SearchSuggestionEvent.OnSuggestionClicked("table"))
        assertEquals(listOf("table"), awaitOnMain { history()?.takeIf { "table" in it } })
    }

    private companion object {
        /**
         * Id of the StoredSearchTermEntity holding the search history, deleted in setUp and read
         * by both tests.
         */
        const val HISTORY_ID = "mp_search_terms"
    }
}
