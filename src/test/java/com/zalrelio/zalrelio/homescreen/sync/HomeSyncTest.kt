/*
 * Runs the home sync against a local stub server and reads back what it stored. setUp must run in
 * its order: it gives the active network the internet capability, starts Couchbase Lite and both
 * persistence configs before any settings entity is touched, and starts the stub server before its
 * address goes into CoreConfig. Each test fills the HomeHandler with a store's leaflets, magazines
 * and home content, runs the sync function blocking, then checks the fetchers, the leaflet
 * repository and HomeSyncCondition. tearDown stops the server so the next test starts its own.
 */
package com.zalrelio.zalrelio.homescreen.sync

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.leaflet.CblLeafletFetcher_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.model.SettingsEntity
import com.zalrelio.zalrelio.homescreen.carousel.data.CblStoreInfoFetcher_
import com.zalrelio.zalrelio.testsupport.offTheHour
import com.zalrelio.zalrelio.tip.leaflet.repository.LeafletRepositoryImpl
import com.zalrelio.zalrelio.tip.magazine.data.CblMagazineFetcher_
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import stubserver.handlers.HomeHandler
import stubserver.handlers.NetworkHandler
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The home content sync (HomeSyncService, a SyncService as the sync manager runs it): the home
 * store's information, leaflets and magazines are fetched from the data API and kept, read back
 * through the home screen's fetchers and the leaflet repository; HomeSyncCondition's two hours.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeSyncTest {

    private lateinit var app: Application
    /**
     * Per-store data the sync will fetch: tests fill it, keyed by store id, before running the
     * sync.
     */
    private lateinit var home: HomeHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // The active network gets the internet capability, so a connectivity check of it finds a
        // connected network.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Couchbase Lite is initialised before either config takes a connector, and both are set
        // before the settings document is read or deleted further down.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // The server must be running before StubServer.baseUrl() is read for CoreConfig, and
        // before the handlers register on it.
        StubServer.start()
        NetworkHandler().register()
        home = HomeHandler().register()
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        // The sync's requests go to serviceBaseUrl, so they reach the handlers registered above.
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
            appVersionName = "5.1.0"
        }
        // the settings document and the persister's copy of it outlive a test class (both one per class loader):
        // each test starts without a recorded home sync, whatever ran before
        SettingsEntity.findById("shoppingList")?.delete()
        SettingsPersister::class.java.getDeclaredField("settingsEntity").apply { isAccessible = true }
            .set(SettingsPersister_.getInstance_(app), null)
        // DE0001 is the home store, so only leaflets filed under DE0001 are expected back after a
        // sync.
        SettingsPersister_.getInstance_(app).setHomeStore("DE0001", "74172")
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun `the sync keeps the home store's leaflets, magazines and information`() {
        home.putLeaflet("DE0001", mapOf("flyerUrl" to "https://leaflets.example/w1", "name" to "Week 1", "type" to "OFFER"))
        home.putLeaflet("DE0001", mapOf("flyerUrl" to "https://leaflets.example/w2", "name" to "Week 2", "type" to "OFFER"))
        // This leaflet belongs to another store, so "Other store" must not appear in the set
        // checked below.
        home.putLeaflet("DE0002", mapOf("flyerUrl" to "https://leaflets.example/other", "name" to "Other store"))
        home.putMagazine("DE0001", mapOf("flyerUrl" to "https://magazines.example/m1", "name" to "Spring"))
        home.homeContent["DE0001"] = mapOf("bgHeader" to "https://images.example/header.png")

        // The check on the condition at the end depends on the recorded sync time, and the
        // settings keep only the day of a time on the hour's first minute.
        offTheHour()
        // runBlocking holds the test until the sync function has returned, so everything it stored
        // can be read straight after.
        runBlocking { HomeSyncService().getSyncFunction(app)() }

        // first() takes the repository flow's first emission, so this is the state right after the
        // sync.
        val leaflets = runBlocking { LeafletRepositoryImpl(CblLeafletFetcher_.getInstance_(app)).getLeaflets().first() }
        assertEquals(setOf("Week 1", "Week 2"), leaflets.map { it.name }.toSet())
        assertEquals(listOf("Spring"), runBlocking { CblMagazineFetcher_.getInstance_(app).execute() }.map { it.name })
        val info = runBlocking { CblStoreInfoFetcher_.getInstance_(app).execute() }
        // single() also fails if the sync stored more than one store-information entry.
        assertEquals("https://images.example/header.png", info.single().bgHeader)
        // A completed sync records its time, so the two-hour condition no longer asks for one.
        assertFalse(HomeSyncCondition().syncNeeded(app))
    }

    @Test
    fun `a sync is due without a recorded one and two hours after the last`() {
        val settings = SettingsPersister_.getInstance_(app)
        // setUp deleted the settings document, so no sync time is recorded and a sync is due.
        assertTrue(HomeSyncCondition().syncNeeded(app))
        // the settings keep only the day of a time on the hour's first minute (DateFormatter): such a time is not taken
        settings.setLastHomeSync(Calendar.getInstance().apply {
            add(Calendar.MINUTE, -119)
            // Example: at 10:59, 119 minutes back gives 9:00, which falls on minute 0, so it is
            // moved to 9:01 (118 minutes ago). That is still inside two hours, so no sync is due.
            if (get(Calendar.MINUTE) == 0) add(Calendar.MINUTE, 1)
        }.time)
        assertFalse(HomeSyncCondition().syncNeeded(app))
        // 121 minutes is past the two-hour limit, so a sync is due again.
        settings.setLastHomeSync(Date(System.currentTimeMillis() - 121 * 60_000L))
        assertTrue(HomeSyncCondition().syncNeeded(app))
    }

    @Test
    fun `a store without home information still gets its leaflets`() {
        // No magazine and no homeContent entry for DE0001, only a leaflet.
        home.putLeaflet("DE0001", mapOf("flyerUrl" to "https://leaflets.example/w1", "name" to "Week 1"))

        runBlocking { HomeSyncService().getSyncFunction(app)() }

        // With no home content served for the store, the sync stores no store-information entry,
        // yet the leaflets below still arrive.
        assertTrue(runBlocking { CblStoreInfoFetcher_.getInstance_(app).execute() }.isEmpty())
        assertEquals(listOf("Week 1"), runBlocking { CblLeafletFetcher_.getInstance_(app).execute() }.map { it.name })
    }
}
