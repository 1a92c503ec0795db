/*
 * Robolectric tests of the recipe categories and the paged recipe list against a stub back end,
 * with the main looper paused. setUp marks the device as online and initialises Couchbase Lite
 * before both persistence configurations get their connectors. It then starts the stub server,
 * registers its lists handler and points the core configuration's service URL at it. Each test
 * seeds the handler and drives either the selection view model or the recipe data source
 * singleton. A polling loop idles the main looper until the expected live-data value appears or a
 * deadline passes, and tearDown stops the server and clears the singleton.
 */
package com.zalrelio.recipes

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.recipes.data.RecipeDataSource
import com.zalrelio.recipes.data.RecipeDataSource_
import com.zalrelio.recipes.data.RecipesApiMapper_
import com.zalrelio.recipes.model.RecipeCategory
import com.zalrelio.recipes.model.RecipeDifficulty
import com.zalrelio.recipes.model.RecipeDuration
import com.zalrelio.recipes.ui.fragments.RecipeSelectionViewModel_
import com.zalrelio.util.location.localeByDefaultLanguage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.ListsHandler
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The recipe categories come from the data API with its Basic authorization; sub-categories are hung
 * under their main category, and only the main categories are handed to the screen.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RecipesTest {

    private lateinit var app: Application
    /**
     * The stub handler each test seeds, with categories per country key and recipes per locale;
     * setUp registers a new one every time.
     */
    private lateinit var backEnd: ListsHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // the device is online
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Couchbase Lite is initialised before either connector is built over the app context.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // The server starts before the handler registers and before its base URL is read for the
        // core configuration below.
        StubServer.start()
        backEnd = ListsHandler().register()
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
        }
        // The shared API holder gets the recipe API mapper each time setUp runs.
        ApiHolder_.getInstance_(app).addApiMapper(RecipesApiMapper_.getInstance_(app))
    }

    @After
    fun tearDown() {
        StubServer.stop()
        // the recipe list is an app-wide singleton: the next test builds its own
        RecipeDataSource_::class.java.getDeclaredField("instance_").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Starts the view model's category fetch and pumps the paused main looper every 10 ms until
     * the returned job completes or one minute has passed. A timeout ends the loop without
     * failing, so a missing result shows up as null. The last idle runs anything the job queued on
     * the main looper as it finished, and then the live data's current value is returned.
     */
    private fun fetchCategories(): List<RecipeCategory>? {
        val viewModel = RecipeSelectionViewModel_.getInstance_(app)
        val job = viewModel.fetchRecipeCategories()
        val end = System.currentTimeMillis() + 60_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel.recipeCategoryLiveData.value
    }

    @Test
    fun theCategoriesOfTheCountryComeWithTheirSubCategories() {
        // Two main categories and two sub-categories whose parent id names the first main one.
        // Desserts gets no children, so the expected tree is Appetizers with Soups and Salads,
        // then Desserts alone.
        backEnd.recipeCategories["de"] = listOf(
            mapOf("id" to "DE_RecipeMainCat_DE_14", "name" to "Appetizers", "type" to "recipeCategory"),
            mapOf("id" to "DE_Sub_1", "name" to "Soups", "parent" to mapOf("id" to "DE_RecipeMainCat_DE_14")),
            mapOf("id" to "DE_Sub_2", "name" to "Salads", "parent" to mapOf("id" to "DE_RecipeMainCat_DE_14")),
            mapOf("id" to "DE_RecipeMainCat_DE_28", "name" to "Desserts"),
        )

        // The !! fails the test when the live data never received a list.
        val main = fetchCategories()!!

        // Sub-categories are left out of the top level, and the back end's order is kept.
        assertEquals(listOf("Appetizers", "Desserts"), main.map { it.name })
        assertEquals(listOf("Soups", "Salads"), main[0].subCategories.map { it.getText(app) })
        assertTrue(main[1].subCategories.isEmpty())
        // The first main category, id DE_RecipeMainCat_DE_14, is expected to pick the appetizer
        // filter background.
        assertEquals(R.drawable.filter_background_appetizer, main[0].getImage())
        // This is the last recorded call to the categories endpoint; last throws if none was made,
        // which fails the test.
        val request = StubServer.received.last { it.path.startsWith("/data/api/v1/recipeCategories/") }
        assertEquals("/data/api/v1/recipeCategories/de", request.path)
        // The !! fails the test if the request carried no Authorization header at all.
        assertTrue(request.header("Authorization")!!.startsWith("Basic "))
    }

    @Test
    fun aSearchKeepsTheCheckedFilters() {
        recipe("r1", "Pancakes", "EASY")
        recipe("r2", "Pancake tower", "ARTFUL")
        recipe("r3", "Green salad", "EASY")
        val source = recipeList()
        // Waiting for all three recipes first makes the filter and the search act on a loaded
        // list.
        awaitNames(source, "Green salad", "Pancake tower", "Pancakes")

        // Easy drops Pancake tower. The search for pancake then drops Green salad, so only
        // Pancakes is left, matched despite its capital letter.
        source.filter(listOf(RecipeDifficulty.Easy))
        source.search("pancake")

        awaitNames(source, "Pancakes")
    }

    @Test
    fun theSixtyMinutesFilterKeepsTheRecipesOfUpToAnHour() {
        // 50 minutes falls within the sixty-minute filter; the 120 minutes below does not.
        recipe("r1", "Goulash", "EASY", "duration" to 50)
        recipe("r2", "Beef Wellington", "EASY", "duration" to 120)
        val source = recipeList()
        awaitNames(source, "Beef Wellington", "Goulash")

        source.filter(listOf(RecipeDuration.SIXTY))

        awaitNames(source, "Goulash")
    }

    @Test
    fun scrollingOnLoadsTheRecipesOfTheNextPage() {
        (1..25).forEach { recipe("r%02d".format(it), "Recipe %02d".format(it), "EASY") }
        val source = recipeList()
        // Only the first 20 of the 25 recipes appear before scrolling, so one page holds 20
        // recipes.
        awaitNames(source, *(1..20).map { "Recipe %02d".format(it) }.toTypedArray())

        // Index 19 is the last loaded item; loading around it asks for the next page, which brings
        // the remaining five.
        source.liveData!!.value!!.loadAround(19)

        awaitNames(source, *(1..25).map { "Recipe %02d".format(it) }.toTypedArray())
    }

    private fun recipe(id: String, name: String, difficulty: String, vararg more: Pair<String, Any>) =
        backEnd.putRecipe(localeByDefaultLanguage(StoreDataCacheProxy.homeStoreCountryCode),
            mapOf("recipeId" to id, "recipeName" to name, "difficulty" to difficulty, *more))

    /** The recipe list as the recipe screen observes it. */
    private fun recipeList(): RecipeDataSource =
        RecipeDataSource_.getInstance_(app).also { it.liveData!!.observeForever { } }

    /** The loaded list shows these recipes (by name, in any order), ten seconds at most. */
    private fun awaitNames(source: RecipeDataSource, vararg names: String) {
        // Null while the live data has no list; otherwise the names are sorted, so the order the
        // list arrives in does not matter.
        fun shown() = source.liveData!!.value?.map { it.recipeName }?.sortedBy { it }
        val end = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to ten seconds, idling the paused main looper so queued
        // live-data updates land.
        while (shown() != names.sorted() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // After a timeout, this reports the last list seen against the expected one.
        assertEquals(names.sorted(), shown())
    }
}
