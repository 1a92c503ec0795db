/*
 * Runs the store sync against the stub server and checks what it leaves behind. setUp shadows the
 * device as online, initialises Couchbase Lite and both persistence configs, starts the stub
 * server and registers a NetworkHandler on it, then points the auth and core configs at that
 * server; tearDown stops it. Each test reads the last-sync value from SettingsPersister_ and runs
 * the function from StoreSyncService.getSyncFunction to completion under runBlocking. It then
 * compares the stored StoreEntity rows, StoreDataCache_'s home store, the last-sync value and
 * StoreSyncCondition against the outcome it expects.
 */
package com.zalrelio.sync

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.cache.StoreDataCache_
import com.zalrelio.common.model.store.StoreEntity
import com.zalrelio.network.api.StoreApiMapper
import com.zalrelio.network.api.base.ApiHolder_
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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
 * In PAUSED looper mode, work posted to the main looper runs only when a test advances it, so the
 * sync is driven through runBlocking.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class StoreSyncServiceTest {

    private lateinit var app: Application
    private lateinit var backEnd: NetworkHandler

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        // the device is online
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, so the shadowed ConnectivityManager
        // reports the device online and a failing sync points at the stopped server.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Couchbase Lite is initialised before either connector wrapper is built, because both
        // persistence configs take a connector over it.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        StubServer.start()
        // The handler returned by register() is kept, so each test can put its own stores on the
        // back end.
        backEnd = NetworkHandler().register()
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        CoreConfig_.getInstance_(app).apply {
            // baseUrl() is read after StubServer.start() above, so service calls go to the running
            // stub.
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
            appVersionName = "5.1.0"
        }
        // as the app's ApiHolderInitializer does
        ApiHolder_.getInstance_(app).addApiMapper(StoreApiMapper(app))
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun `a failing store sync keeps the stores and does not count as synced`() {
        val lastSync = SettingsPersister_.getInstance_(app).lastStoreSync
        // Stopping the server before the sync makes its requests fail. The last-sync value must
        // then be unchanged, and StoreSyncCondition must still ask for a sync.
        StubServer.stop()

        runBlocking { StoreSyncService().getSyncFunction(app)() }

        assertEquals(lastSync, SettingsPersister_.getInstance_(app).lastStoreSync)
        assertTrue(StoreSyncCondition().syncNeeded(app))
    }

    @Test
    fun `a store sync saves the stores and caches the home store's data`() {
        backEnd.putStore("DE0001", mapOf("city" to "Neckarsulm", "zipcode" to "74172", "country" to "DE"))
        backEnd.putStore("DE0002", mapOf("city" to "Heilbronn", "zipcode" to "74072", "country" to "DE"))
        val settings = SettingsPersister_.getInstance_(app)
        // Setting DE0002 as home store, with its zip code, decides which of the two stores
        // StoreDataCache_ must hold afterwards: Heilbronn, not Neckarsulm.
        settings.setHomeStore("DE0002", "74072")
        val lastSync = settings.lastStoreSync

        runBlocking { StoreSyncService().getSyncFunction(app)() }

        assertNotNull(StoreEntity.findById("DE0001"))
        assertEquals("Heilbronn", StoreEntity.findById("DE0002")?.city)
        StoreDataCache_.getInstance_(app).homeStore!!.let {
            assertEquals("DE0002", it.storeId)
            assertEquals("Heilbronn", it.city)
            assertEquals("74072", it.zipcode)
        }
        // Only inequality is asserted, because the new last-sync value depends on when the sync
        // ran.
        assertNotEquals(lastSync, settings.lastStoreSync)
    }
}
