/*
 * The recipe selection fragment runs on a bare AppCompatActivity, backed by the stub server's
 * lists handler. The looper is paused, so queued main-thread work runs only when waitFor idles the
 * looper. setUp therefore fills in, before any screen opens, what the full app would set up: a
 * network with internet capability, both persistence configs, the server address, the recipes API
 * mapper, the analytics facades and four German recipes. Each check reads the adapter's paged list
 * and polls until it matches. The filter sheet lives in a window of its own, which the test finds
 * through the shadow window manager.
 */
package com.zalrelio.zalrelio.recipe

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.network.api.base.ApiHolder_
import com.zalrelio.recipes.data.RecipeDataSource_
import com.zalrelio.recipes.data.RecipesApiMapper_
import com.zalrelio.recipes.ui.adapter.RecipeSelectionAdapter
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.controls.filter.FilterView
import com.zalrelio.zalrelio.view.root.usecase.RecipeRootModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWindowManagerImpl
import stubserver.StubServer
import stubserver.handlers.ListsHandler
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.analytics.analytics.AnalyticsEventController_
import zalrelio.com.analytics.facade.AnalyticsFacade_
import zalrelio.com.analytics.facade.SettingsFacade
import zalrelio.com.analytics.facade.StoreDataCacheFacade
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The recipe selection as the recipe tab opens it (RecipeRootModule's startup fragment): the country's
 * recipes from the data API, narrowed by the filter sheet's choices and the toolbar search.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class RecipeSelectionTest {

    private lateinit var app: Application
    /**
     * Set in setUp and filled by recipe(); a new handler is registered for each test.
     */
    private lateinit var backEnd: ListsHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // The connectivity manager reports the active network as having internet.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // The server is started before its baseUrl() is handed to CoreConfig below.
        StubServer.start()
        backEnd = ListsHandler().register()
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
        }
        ApiHolder_.getInstance_(app).addApiMapper(RecipesApiMapper_.getInstance_(app))
        // what the app's start sets up for analytics (the screen's filter button tracks a page visit): the sign-in
        // settings (page visits carry the login state) and what the app's analytics facade handler hands over
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        AnalyticsFacade_.getInstance_(app).apply {
            setAnalyticsEventController(AnalyticsEventController_.getInstance_(app))
            setSettingsFacade(object : SettingsFacade {
                override fun getHomeStoreCity(): String? = "Neckarsulm"
                override fun getHomeStoreId(): String? = "DE0001"
                override fun getHomeStoreZip(): String? = "74172"
            })
            setStoreDataCacheFacade(object : StoreDataCacheFacade {
                override fun getHomeStoreCountry(): String? = "Germany"
                override fun getHomeStoreCountryCode(): String? = "DE"
                override fun isLoyaltyProgramEnabled(): Boolean = false
            })
        }
        backEnd.recipeCategories["de"] = listOf(mapOf("id" to "DE_RecipeMainCat_DE_18", "name" to "Main dishes"))
        // Two names contain "pancake", one EASY (Pancakes) and one ARTFUL (Pancake tower). Each
        // difficulty therefore leaves exactly one recipe once it is combined with the search.
        recipe("r1", "Pancakes", "EASY", 15)
        recipe("r2", "Beef Wellington", "ARTFUL", 90)
        recipe("r3", "Pancake tower", "ARTFUL", 30)
        recipe("r4", "Green salad", "EASY", 10)
    }

    @After
    fun tearDown() {
        // Stopped after every test, because setUp starts it again for the next one.
        StubServer.stop()
    }

    @Test
    fun theCountrysRecipesAreNarrowedByTheSearchAndTheFilterSheet() {
        val screen = open()
        // Names are compared sorted, so the server's order does not matter.
        assertShown(screen, "Beef Wellington", "Green salad", "Pancake tower", "Pancakes")

        // The search ignores case: "pancake" keeps "Pancakes" and "Pancake tower".
        screen.onTSearchQueryChanged("pancake")
        assertShown(screen, "Pancake tower", "Pancakes")

        val sheet = openFilterSheet(screen)
        tap(sheet, app.getString(com.zalrelio.recipes.R.string.easy))
        // Search and filter narrow together: "pancake" plus EASY leaves Pancakes alone.
        assertShown(screen, "Pancakes")

        // the difficulty is one choice: another one replaces it
        tap(sheet, app.getString(com.zalrelio.recipes.R.string.artful))
        // ARTFUL with "pancake" drops Pancakes and keeps Pancake tower; the search is still in
        // force.
        assertShown(screen, "Pancake tower")
        // Only the last difficulty tapped stays selected.
        assertEquals(listOf(false, true), listOf(com.zalrelio.recipes.R.string.easy, com.zalrelio.recipes.R.string.artful)
            .map { cell(sheet, app.getString(it)).isSelected })
    }

    private fun recipe(id: String, name: String, difficulty: String, minutes: Int) =
        backEnd.putRecipe("de", mapOf("recipeId" to id, "recipeName" to name, "difficulty" to difficulty, "duration" to minutes))

    private fun open(): RecipeSelectionFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).also {
            // The theme is set before setup(), so the views created during onCreate use the
            // Material components theme.
            it.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        }.setup().get()
        // The cast fails if the module's startup fragment is of another type.
        val fragment = RecipeRootModule().createStartupFragment(activity) as RecipeSelectionFragment
        // commitNow attaches the fragment at once, so requireView() works as soon as this returns.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The list shows these recipes (by name, in any order) once the screen's paged list has arrived. */
    private fun assertShown(fragment: RecipeSelectionFragment, vararg names: String) {
        val adapter = fragment.requireView().findViewById<RecyclerView>(R.id.list_position_overview).adapter as RecipeSelectionAdapter
        // currentList is null until the paged list arrives. shown() is then null and never equals
        // the expected names.
        fun shown() = adapter.currentList?.map { it.recipeName }?.sortedBy { it }
        waitFor { shown() == names.sorted() }
        // waitFor's result is ignored; this assertion shows the expected and actual lists when the
        // wait ran out.
        assertEquals(names.sorted(), shown())
    }

    /** The filter button opens the sheet in its own window; the sheet puts its chapters in on its first draw. */
    private fun openFilterSheet(fragment: RecipeSelectionFragment): FilterView {
        val windows = Shadow.extract<ShadowWindowManagerImpl>(fragment.requireActivity().windowManager)
        assertTrue("the sheet opens once the categories are there", waitFor {
            // The button is clicked again on every round, because it does nothing useful until the
            // categories have loaded.
            fragment.requireView().findViewById<View>(R.id.recipe_selection_filter_fab).performClick()
            windows.views.any { it is FilterView }
        })
        val sheet = windows.views.first { it is FilterView } as FilterView
        // Drawing onto a 1080×1920 bitmap gives the sheet its first draw, which puts in the
        // chapters whose cells the test taps.
        sheet.draw(Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)))
        return sheet
    }

    /** The filter sheet's cell that shows this text. */
    private fun cell(root: View, text: String): View {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The parent of the matching TextView is the cell that takes the click; !! throws when no
        // view shows the text.
        return find(root)!!.parent as View
    }

    private fun tap(root: View, text: String) {
        cell(root, text).performClick()
    }

    /** Runs the main looper until the condition holds, ten seconds at most; tells whether it held. */
    private fun waitFor(condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // With the looper paused, nothing queued runs unless it is idled here.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            // The 20 ms pause lets background threads, such as the stub server's responses, make
            // progress between checks.
            Thread.sleep(20)
        }
        // The condition never held within ten seconds.
        return false
    }
}
