/*
 * Tests the leaflet view model without starting the app. setUp wires by hand an internet-capable
 * network, Couchbase Lite, both persistence configs, the stub server with its network and home
 * handlers, auth and core config aimed at the stub, and DE0001 as the home store. Each test fills
 * the stub, runs the home sync to store leaflets, builds a view model and polls its StateFlow with
 * published(). The remote config is wrapped so the native-leaflet key reads a mutable field, and
 * every view model built is recorded so tearDown can cancel it before the stub server stops.
 */
package com.zalrelio.zalrelio.tip.leaflet

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.leaflet.CblLeafletFetcher_
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.remoteconfig.AbKey
import com.zalrelio.common.remoteconfig.RemoteConfigRepository
import com.zalrelio.common.remoteconfig.RemoteConfigRepositoryImpl
import com.zalrelio.config.AbTool
import com.zalrelio.zalrelio.homescreen.sync.HomeSyncService
import com.zalrelio.zalrelio.homescreen.util.LeafletMapper
import com.zalrelio.zalrelio.tip.leaflet.repository.LeafletRepositoryImpl
import com.zalrelio.zalrelio.tip.leaflet.viewModel.LeafletViewModel
import com.zalrelio.zalrelio.tip.leafletv2.data.GetNativeLeafletAvailabilityUseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The home screen's leaflet slider as its view model shows the home store's synced leaflets
 * (LeafletViewModel over LeafletRepositoryImpl and LeafletMapper), and the native-leaflet A/B
 * variants that decide how the slider opens a leaflet. Each view model's scope is cancelled at the
 * end (its stored-leaflet query would outlive the test's document store otherwise).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class HomeLeafletTeaserTest {

    private lateinit var app: Application
    private lateinit var home: HomeHandler

    /** The remote A/B string of the native leaflet; null: the key's default. */
    private var nativeLeafletVariant: String? = null
    /**
     * Lazy because app is only assigned in setUp; the delegation forwards every call except
     * getString to the real repository singleton.
     */
    private val remoteConfig by lazy {
        object : RemoteConfigRepository by RemoteConfigRepositoryImpl.getInstance(app) {
            /**
             * Any key other than NATIVE_LEAFLET gets its default whatever the remote value is; for
             * NATIVE_LEAFLET a null field also falls back to the default.
             */
            override fun getString(abKey: AbKey, defaultValue: String, abTool: AbTool) =
                if (abKey == AbKey.NATIVE_LEAFLET) nativeLeafletVariant ?: defaultValue else defaultValue
        }
    }

    @Before
    fun setUp() {
        app = ApplicationProvider.getApplicationContext()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network the internet capability, so code that asks ConnectivityManager
        // for a connection finds one.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Couchbase Lite is initialised before either persistence layer is configured with a
        // connector on the app.
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        // The server is started before the handlers register on it.
        StubServer.start()
        NetworkHandler().register()
        home = HomeHandler().register()
        DefaultAuthConfig.getInstance(app).apply {
            authUrl = "accounts.test"
            clientId = "accounts.test.type"
            tokenUrl = "tokens"
        }
        // Points the app's service calls at the stub server.
        CoreConfig_.getInstance_(app).apply {
            serviceBaseUrl = StubServer.baseUrl()
            flavour = "dev"
            appVersionName = "5.1.0"
        }
        // The first test relies on DE0001 being the home store: its single expected leaflet is the
        // one stored for DE0001.
        SettingsPersister_.getInstance_(app).setHomeStore("DE0001", "74172")
    }

    private val viewModels = mutableListOf<LeafletViewModel>()

    @After
    fun tearDown() {
        // Cancelling first stops each view model's stored-leaflet query before the stub and
        // storage of this test go away.
        viewModels.forEach { it.viewModelScope.cancel() }
        StubServer.stop()
    }

    /**
     * Unconfined runs each launched coroutine in the calling thread up to its first suspension;
     * the same dispatcher is passed for both dispatcher parameters.
     */
    private fun leafletViewModel() = LeafletViewModel(
        LeafletRepositoryImpl(CblLeafletFetcher_.getInstance_(app)),
        LeafletMapper(app.resources, app),
        Dispatchers.Unconfined,
        Dispatchers.Unconfined,
        GetNativeLeafletAvailabilityUseCase(remoteConfig),
    ).also { viewModels += it }

    /** The first published value, the main looper run while the stored content is read (no fixed time; a cap for a hung run only). */
    private fun <T> StateFlow<T?>.published(): T {
        // Two minutes is only a cap; a normal run returns as soon as a value is published.
        val deadline = System.currentTimeMillis() + 120_000
        while (value == null && System.currentTimeMillis() < deadline) {
            // In paused looper mode, queued main-thread tasks only run when idle() is called; the
            // short sleep gives background work time between rounds.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull("nothing published", value)
        return value!!
    }

    @Test
    fun `the leaflet slider shows the home store's leaflets with their validity`() {
        home.putLeaflet("DE0001", mapOf("flyerUrl" to "https://leaflets.example/w10", "name" to "Week 10",
            "offerStartDate" to "2026-03-05", "offerEndDate" to "2026-03-11"))
        // This leaflet belongs to another store and must not reach the slider: single() below
        // fails if it does.
        home.putLeaflet("DE0002", mapOf("flyerUrl" to "https://leaflets.example/other", "name" to "Other store"))
        // runBlocking waits for the sync to finish, so the leaflets are stored before the view
        // model queries them.
        runBlocking { HomeSyncService().getSyncFunction(app)() }

        val leaflet = leafletViewModel().leaflets.published().single()

        assertEquals("Week 10", leaflet.name)
        assertEquals("https://leaflets.example/w10", leaflet.flyerUrl)
        assertEquals("Leaflet", leaflet.badgeTitle)
        // The start and end dates given above come out as day and month, each followed by a dot,
        // joined by an en dash.
        assertEquals("Valid 05.03. – 11.03.", leaflet.badgeContent)
    }

    @Test
    fun `only the top-position variant of the A-B test opens leaflets natively`() {
        val viewModel = leafletViewModel()
        // Each variant is mapped to whether it should open leaflets natively. The null entry
        // exercises the fallback to the key's default, and the unknown string checks that an
        // unrecognised variant stays off.
        val expected = mapOf(
            "native_leaflet_top_position" to true,
            "native_leaflet" to false,
            "webview_leaflet" to false,
            "off" to false,
            "something new" to false,
            null to false,
        )
        // One view model serves all variants, so the test expects the variant to be read on every
        // call rather than once.
        expected.forEach { (variant, native) ->
            nativeLeafletVariant = variant
            assertEquals("variant $variant", native, viewModel.isLeafletAbTestingEnabled())
        }
    }
}
