/*
 * Builds the offer data stack without any UI. Robolectric's network gets internet capability,
 * Couchbase Lite and both persistence configs are set up, and a stub server is started with a
 * NetworkHandler serving offers. The core config points at that server before the network facade
 * is created. The test seeds offers for two cycles of DE0001 and one for another store, attaches
 * the view model to the offer cache and runs the app's offers call. It then idles the paused main
 * looper until two cycles are published and splits the flat item list into sections at each header
 * to check categories, preview image and header cycle types.
 */
package com.zalrelio.zalrelio.offer.categorypicker

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.facade.CoreFacade_
import com.zalrelio.network.api.facade.NetworkFacade_
import com.zalrelio.zalrelio.homescreen.CategoriesViewModel
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.OfferCategoryTeaser.ImagePreview
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.OfferCategoryTeaser.OfferCategoryItem
import com.zalrelio.zalrelio.homescreen.offers.offercategoryteaser.OfferCategoryTeaser.OfferCategoryItemHeader
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.NetworkHandler
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The offer category list (OfferCategoryListFragment's CategoriesViewModel over the offer cycle
 * cache): once the home store's offers are saved by the app's offers call, each offer cycle gets
 * its header followed by its categories, each previewed by its first offer's image; without a
 * loyalty home store there is no loyalty tile.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class OfferCategoryListTest {

    /**
     * Set in setUp; the Robolectric application context used for every singleton below.
     */
    private lateinit var app: Application
    /**
     * The stub server's offer handler the test seeds through putOffer.
     */
    private lateinit var data: NetworkHandler

    @Before
    fun setUp() {
        // With the paused looper mode, nothing posted to the main thread runs until the test idles
        // it.
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the shadow connectivity manager's active network the internet capability for any
        // code that asks for it.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Couchbase Lite is initialised before either persistence config builds a connector over
        // it.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // The server must be running before its baseUrl is copied into the core config below.
        StubServer.start()
        data = NetworkHandler().register()
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
            appVersionName = "5.1.0"
        }
        // The home store is set both in the settings and on the cache proxy's static field.
        SettingsPersister_.getInstance_(app).setHomeStore("DE0001", "74172")
        StoreDataCacheProxy.homeStoreId = "DE0001"
        // The facade instance is created only after serviceBaseUrl points at the stub server.
        NetworkFacade_.getInstance_(app)
    }

    @After
    fun tearDown() {
        StubServer.stop()
        // homeStoreId is static and outlives the test, so it is cleared to keep later tests from
        // starting with DE0001.
        StoreDataCacheProxy.homeStoreId = null
    }

    @Test
    fun `each offer cycle shows its header and its categories`() {
        data.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-1", "klNr" to "K1", "title" to "Milk",
            "listImage" to "https://images.example/milk.png"))
        data.putOffer("DE0001", "current", "Dairy", mapOf("offerId" to "o-2", "klNr" to "K2", "title" to "Butter"))
        data.putOffer("DE0001", "current", "Bakery", mapOf("offerId" to "o-3", "klNr" to "K3", "title" to "Bread",
            "listImage" to "https://images.example/bread.png"))
        data.putOffer("DE0001", "next", "Drinks", mapOf("offerId" to "o-4", "klNr" to "K4", "title" to "Water",
            "listImage" to "https://images.example/water.png"))
        // Store DE0002's offer must stay out: the assertions below expect only Dairy, Bakery and
        // Drinks.
        data.putOffer("DE0002", "current", "Other store", mapOf("offerId" to "o-5", "klNr" to "K5", "title" to "Tea"))

        val viewModel = CategoriesViewModel(app)
        // The view model is attached before the offers call so it receives the cache updates the
        // call leads to, and it is detached after the wait.
        viewModel.attachToOfferCache()
        // getOffersCall holds a provider of a suspend function: get() yields it, the trailing ()
        // runs it, and runBlocking waits until it returns.
        runBlocking { CoreFacade_.getInstance_(app).getOffersCall!!.get()() }
        // the cache publishes on the main looper: wait for both cycles (no fixed time; a cap for a hung run only)
        val deadline = System.currentTimeMillis() + 120_000
        // The triple's third element is the cycle list; size 2 means both current and next have
        // been published.
        while (viewModel.offerCategoriesListData.value?.third?.size != 2 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        viewModel.detachFromOfferCache()

        val (items, isLoyalty, cycles) = viewModel.offerCategoriesListData.value!!
        assertFalse(isLoyalty)
        assertEquals(2, cycles.size)
        // header, the cycle's categories, next header, its categories
        val sections = mutableListOf<MutableList<OfferCategoryItem>>()
        // Each header opens a new section and each category joins the last one; a category before
        // any header would make sections.last() throw, which is why the first item is asserted to
        // be a header.
        items.forEach { item ->
            when (item) {
                is OfferCategoryItemHeader -> sections += mutableListOf<OfferCategoryItem>()
                is OfferCategoryItem -> sections.last() += item
            }
        }
        assertEquals(OfferCategoryItemHeader::class.java, items.first()::class.java)
        assertEquals(listOf(setOf("Dairy", "Bakery"), setOf("Drinks")),
            sections.map { section -> section.map { it.categoryName }.toSet() }.sortedByDescending { it.size })
        val dairy = items.filterIsInstance<OfferCategoryItem>().single { it.categoryName == "Dairy" }
        // Dairy is previewed by Milk, the first Dairy offer seeded; Butter has no listImage.
        assertEquals("https://images.example/milk.png", (dairy.offerImage as ImagePreview.CategoryPreview).imgPath)
        assertEquals(cycles.map { it.cycleType }.toSet(), items.filterIsInstance<OfferCategoryItemHeader>().map { it.associatedCycleType }.toSet())
    }
}
