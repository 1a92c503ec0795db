package com.zalrelio.privatra

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import at.privatra.sdk.bluecodesdk.public_.LoopbackTokenHostApp
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEvent
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnSdkReset
import at.privatra.sdk.bluecodesdk.public_.models.BCUiTrackingEventOnWalletGenerated
import at.privatra.sdk.token.KeystoreKeyPairs
import com.couchbase.lite.CouchbaseLite
import com.zalrelio.common.CoreConfig_
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.account.AccountData_
import com.zalrelio.common.cbl.persistence.Couchbase2ConnectorWrapper
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.customercard.CustomerCardNavController
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.facade.privatra.PrivaTraActivityOpenedFromEnum
import com.zalrelio.common.facade.privatra.PrivatraOpenedFromEnum
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsRegistrationState
import com.zalrelio.common.facade.privatra.emobility.EMobilityOutListener
import com.zalrelio.common.featureflags.FeaturesManager_
import com.zalrelio.common.store.domain.GetHomeStoreCountryCodeUseCase
import com.zalrelio.network.rest.CoroutineRestCaller_
import com.zalrelio.network.rest.RestApiFactory_
import com.zalrelio.privatra.analytics.PrivaTraAnalyticsManagerImpl
import com.zalrelio.privatra.api.UpdatePrivaTraCRMStatusOnEventUseCase
import com.zalrelio.privatra.business.InitializePrivaTraUseCaseImpl
import com.zalrelio.privatra.business.PrivaTraPaymentControllerImpl
import com.zalrelio.privatra.business.PrivaTraSDKWrapperImpl
import com.zalrelio.privatra.business.crmstatus.GetLatestSentPrivaTraStatusUseCase
import com.zalrelio.privatra.business.crmstatus.GetPrivaTraCRMStatusBySDKUseCase
import com.zalrelio.privatra.business.crmstatus.SendInitialPrivaTraStatusToCRMUseCase
import com.zalrelio.privatra.business.crmstatus.SendPrivaTraStatusToCRMUseCase
import com.zalrelio.privatra.business.crmstatus.ShouldSendInitialPrivaTraStatusToCRMUseCase
import com.zalrelio.privatra.data.PrivaTraCRMStatusRepository
import com.zalrelio.privatra.data.local.PrivaTraSharedPrefsProviderImpl
import com.zalrelio.privatra.facade.PrivaTraFacade_
import com.zalrelio.privatra.network.service.PrivaTraCRMStatusService
import com.zalrelio.privatra.ui.PrivaTraActivity
import com.zalrelio.privatra.ui.PrivatraHolderFragment
import com.zalrelio.privatra.ui.PrivatraHolderViewModel
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.navigation.ViewManager_
import com.zalrelio.uicore.util.BrightnessManager_
import com.zalrelio.util.buildconfig.BuildFlavor
import com.zalrelio.util.buildconfig.GetBuildFlavorUseCase
import com.zalrelio.util.logging.RemoteLogger
import java.io.File
import java.lang.reflect.Proxy
import java.security.Security
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import nativejsbridge.NativeJsBridgeLibrary
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.handlers.BluecodeHandler
import stubserver.handlers.BluecodeHttpsServer
import zalrelio.com.accountkit.DefaultAuthConfig
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.analytics.analytics.AnalyticsEventController_
import zalrelio.com.analytics.analytics.AnalyticsHelper
import zalrelio.com.analytics.analytics.AnalyticsTracker2
import zalrelio.com.analytics.facade.AnalyticsFacade_
import zalrelio.com.analytics.facade.SettingsFacade
import zalrelio.com.analytics.facade.StoreDataCacheFacade
import zalrelio.com.coachbasebinderapi.PersistenceConfig as BinderConfig
import com.schwarz.crystalapi.PersistenceConfig as CrystalConfig
import com.zalrelio.common.cbl.persistence.connector.Couchbase2ConnectorWrapper as CrystalConnector

/**
 * The app's Bluecode entry as the app joins it: PrivaTraManagerImpl starts the SDK (BCUiSdk) and
 * opens the holder of the pay screen in the app's Bluecode activity (PrivaTraActivity, screens shown
 * by the app's ViewManager), whose SDK events it turns into the saved registration state. The test
 * plays the SDK's web core (the bridge's events) against the stub token back end on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoopbackTokenHostApp::class)
class PrivaTraEntryTest {

    companion object {
        private val backEnd = BluecodeHandler("/v1/")
        private val server = BluecodeHttpsServer(backEnd)

        init {
            LoopbackTokenHostApp.tokenHost = server.start()
            val trustStore = File.createTempFile("stub-token-root", ".p12").apply { deleteOnExit() }
            trustStore.outputStream().use { server.rootKeyStore().store(it, "changeit".toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", trustStore.absolutePath)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() {
            listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword")
                .forEach { System.clearProperty(it) }
            LoopbackTokenHostApp.tokenHost = null
            server.stop()
        }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    private var conscrypt: java.security.Provider? = null
    private lateinit var settings: SettingsPersister
    private lateinit var activity: PrivaTraActivity
    private lateinit var viewManager: ViewManager
    private lateinit var manager: PrivaTraManagerImpl
    private val paymentController = PrivaTraPaymentControllerImpl()
    private val customerCardNavController = CustomerCardNavController()

    private var eMobilityClosed = 0

    /** The SDK events the holder hands on to the CRM status update. */
    private val crmEvents = mutableListOf<BCUiEvent>()

    @Before
    fun setUp() {
        KeystoreKeyPairs.install()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zalrelio.zalrelio.androidx-startup")
        conscrypt = Security.getProvider("Conscrypt")?.also {
            Security.removeProvider(it.name)
            Security.addProvider(it)
        }
        CouchbaseLite.init(app)
        CrystalConfig.configure(CrystalConnector(app))
        BinderConfig.configure(Couchbase2ConnectorWrapper(app))
        settings = SettingsPersister_.getInstance_(app)
        // The app's settings that analytics reads (its page visits carry the flavour, the login
        // state and the home store the app's handlers hand over).
        CoreConfig_.getInstance_(app).flavour = "staging"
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

        // The app's Bluecode activity, with what its component injects and the view manager that the
        // app's lifecycle manager points at its root frame.
        val controller = Robolectric.buildActivity(PrivaTraActivity::class.java).create()
        activity = controller.get()
        // The navigation the app's main screen holds around its screens.
        Navigation.setViewNavController(activity.findViewById(android.R.id.content), NavController(activity))
        viewManager = ViewManager_.getInstance_(activity)
        viewManager.init(activity, activity.supportFragmentManager, activity.rootFrame, noBottomBar())
        manager = PrivaTraManagerImpl(
            object : GetBuildFlavorUseCase { override fun invoke() = BuildFlavor.AT },
            viewManager,
            PrivaTraSDKWrapperImpl(),
            settings,
            FeaturesManager_.getInstance_(app),
            RemoteLogger(),
            crmStatusOnStart(),
            CoroutineScope(Dispatchers.IO),
        )
        activity.viewManager = viewManager
        activity.privaTraManagerImpl = manager
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(HolderInjection(), true)
        controller.start().resume().visible()
    }

    @After
    fun tearDown() {
        runCatching { BCUiSdk.reset() }
        // The screens' page visits leave the process-wide Firebase tracker's previous channel set;
        // it goes back to what a fresh start has, so other tests see no page before theirs.
        AnalyticsTracker2::class.java.getDeclaredField("previousChannel").apply { isAccessible = true }
            .set(AnalyticsHelper.getInstance(app), null)
        conscrypt?.let {
            Security.removeProvider(it.name)
            Security.insertProviderAt(it, 1)
        }
    }

    private fun noBottomBar() = Proxy.newProxyInstance(
        BottomNavigation::class.java.classLoader, arrayOf(BottomNavigation::class.java),
    ) { _, method, _ -> throw UnsupportedOperationException(method.name) } as BottomNavigation

    /** The CRM status check the manager runs after the start (it sends nothing outside a German home store). */
    private fun crmStatusOnStart(): SendInitialPrivaTraStatusToCRMUseCase {
        val prefs = PrivaTraSharedPrefsProviderImpl(app)
        val latest = GetLatestSentPrivaTraStatusUseCase(prefs)
        val bySdk = GetPrivaTraCRMStatusBySDKUseCase(app, Dispatchers.Main)
        val service = PrivaTraCRMStatusService(CoroutineRestCaller_.getInstance_(app), RestApiFactory_.getInstance_(app))
        return SendInitialPrivaTraStatusToCRMUseCase(
            ShouldSendInitialPrivaTraStatusToCRMUseCase(
                GetHomeStoreCountryCodeUseCase(StoreDataCacheProxy), AuthController_.getInstance_(app), latest, bySdk,
            ),
            bySdk,
            SendPrivaTraStatusToCRMUseCase(prefs, latest, AccountData_.getInstance_(app),
                PrivaTraCRMStatusRepository(Dispatchers.IO, service)),
        )
    }

    /** What the app's component injects into the holder when it is attached. */
    private inner class HolderInjection : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: android.content.Context) {
            if (f !is PrivatraHolderFragment) return
            f.privaTraManager = manager
            f.privaTraPaymentController = paymentController
            f.privaTraAnalyticsManager = PrivaTraAnalyticsManagerImpl(AnalyticsEventController_.getInstance_(app))
            f.customerCardNavController = customerCardNavController
            f.viewManager = viewManager
            f.privaTraAlwaysOnManager = PrivaTraAlwaysOnManagerImpl()
            f.brightnessManager = BrightnessManager_.getInstance_(app)
            f.mainDispatcher = Dispatchers.Main
            f.ioDispatcher = Dispatchers.IO
            f.eMobilityOutListener = object : EMobilityOutListener {
                override fun initPrivaTraMerchantSdk() = Unit

                override fun onPrivaTraFlowClosed() {
                    eMobilityClosed++
                }
            }
            val crmStatus = object : UpdatePrivaTraCRMStatusOnEventUseCase {
                override suspend fun invoke(privaTraEvent: BCUiEvent) {
                    crmEvents += privaTraEvent
                }
            }
            ViewModelProvider(f.viewModelStore, viewModelFactory { initializer { PrivatraHolderViewModel(crmStatus) } })[
                PrivatraHolderViewModel::class.java,
            ]
        }
    }

    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000L
        while (!done()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** Runs a suspending call while the main looper delivers the SDK's callbacks. */
    private fun <T> call(block: suspend () -> T): T {
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        idleUntil("the call") { result.isCompleted }
        return runBlocking { result.await() }
    }

    private fun holder(): PrivatraHolderFragment? =
        activity.supportFragmentManager.fragments.filterIsInstance<PrivatraHolderFragment>().lastOrNull()

    /** The core's bridge of the pay screen the holder shows. */
    private fun core(): Long {
        idleUntil("the pay screen's core") { DependencyProvider.bridgeEventHandler.mainBridgeOrNull != null }
        return DependencyProvider.bridgeEventHandler.mainBridgeOrNull!!.bridge
    }

    private fun awaitCall(bridge: Long, function: String): NativeJsBridgeLibrary.Call {
        var call: NativeJsBridgeLibrary.Call? = null
        idleUntil("$function in ${NativeJsBridgeLibrary.calls(bridge).map { it.function }}") {
            call = NativeJsBridgeLibrary.calls(bridge).lastOrNull { it.function == function }
            call != null
        }
        return call!!
    }

    /** A tracking event the core reports to the SDK (bridge event 45). */
    private fun track(bridge: Long, eventType: String) {
        NativeJsBridgeLibrary.sendNativeEvent(
            bridge, 45, "{\"eventType\":\"$eventType\",\"timestamp\":${System.currentTimeMillis()},\"walletId\":\"${BCUiSdk.privatraId()}\",\"contractId\":null}",
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The app's start (as its home screen starts it), the pay screen opened from the card, the PIN set in the core. */
    private fun registered(): Long {
        manager.initPrivaTraSDK(app, null, null)
        manager.openPrivaTraFragment(null, null, "K-4711", openedFrom = PrivatraOpenedFromEnum.KCard)
        idleUntil("the holder") { holder()?.isResumed == true }
        val core = core()
        NativeJsBridgeLibrary.sendNativeEvent(core, 4, "{\"pin\":\"2468\",\"enableBiometrics\":false}")
        idleUntil("the wallet") { BCUiSdk.isSdkRegistered() }
        track(core, "walletGenerated")
        return core
    }

    @Test
    fun registrationInThePayScreenSavesTheWalletAsHalfRegistered() {
        registered()

        val walletId = BCUiSdk.privatraId()!!
        assertTrue(backEnd.wallets.containsKey(walletId))
        assertEquals("walletGenerated", settings.getPrivatraRegistrationStatus())
        assertEquals(walletId, settings.getPrivatraUserId())
        assertTrue(manager.hasCreatedAccount())
        assertFalse(call { manager.hasFullAccount() })
        assertTrue(crmEvents.any { it is BCUiTrackingEventOnWalletGenerated })
        assertEquals(PrivaTraAnalyticsRegistrationState.HalfRegistered.state, accountState())
    }

    /** The account state the app's facade reports (to analytics), as it hands it over. */
    private fun accountState(): String {
        var state: String? = null
        PrivaTraFacade_.getInstance_(app).getAccountState { state = it }
        idleUntil("the account state") { state != null }
        return state!!
    }

    @Test
    fun thePayScreenShowsTheOnboardedCardsOfflineCodeWithThePaymentActive() {
        val core = registered()
        backEnd.onboardedCards.getValue(BCUiSdk.privatraId()!!).add("card-3")

        NativeJsBridgeLibrary.sendNativeEvent(core, 7, "")
        assertTrue(awaitCall(core, "setOnlineCards").args[0].toString().contains("card-3"))
        NativeJsBridgeLibrary.sendNativeEvent(core, 6, "")
        val offline = awaitCall(core, "setOfflineCards").args[0].toString()

        assertTrue(backEnd.offlineBarcodes.getValue("card-3").any { offline.contains(it) })
        assertTrue(call { manager.hasFullAccount() })
        assertEquals(true, paymentController.isPaymentActive.value)
        assertEquals(PrivaTraAnalyticsRegistrationState.FullyRegistered.state, accountState())
    }

    @Test
    fun settingsOpenAfterThePinWithoutActivatingThePayment() {
        // Registered in the pay screen, which is then left (settings open from the profile).
        val payScreen = registered()
        activity.supportFragmentManager.popBackStackImmediate()

        manager.openPrivaTraSettings(app, activity)
        idleUntil("the settings holder") { holder()?.showingSettings == true && holder()!!.isResumed }
        idleUntil("the settings' core") { DependencyProvider.bridgeEventHandler.mainBridgeOrNull?.bridge.let { it != null && it != payScreen } }
        val core = core()
        NativeJsBridgeLibrary.sendNativeEvent(core, 5, "2468")

        awaitCall(core, "unlockSuccessful")
        val config = NativeJsBridgeLibrary.calls(core).last { it.function == "setSdkHostConfig" }.args[0].toString()
        assertTrue(config, config.contains("\"openSettingsOnUnlock\":true"))
        assertEquals(false, paymentController.isPaymentActive.value)
        manager.openPrivaTraSettingsInternally()
        awaitCall(core, "requestOpenSettings")
    }

    @Test
    fun resetInTheSettingsSavesTheAccountAsUnregistered() {
        val core = registered()

        NativeJsBridgeLibrary.sendNativeEvent(core, 10, "")
        idleUntil("the reset") { !BCUiSdk.isSdkRegistered() }
        track(core, "onSdkReset")

        assertEquals("BCUiTrackingEventOnSdkReset", settings.getPrivatraRegistrationStatus())
        assertEquals("", settings.getPrivatraUserId())
        assertFalse(manager.hasCreatedAccount())
        assertEquals(null, customerCardNavController.shouldOpenPrivaTra.value)
        assertTrue(crmEvents.last() is BCUiTrackingEventOnSdkReset)
    }

    @Test
    fun theAppsStartStartsTheSdkOnlyForAnUnregisteredGermanStoreWithMobilePayment() {
        val start = InitializePrivaTraUseCaseImpl(StoreDataCacheProxy, settings, manager, app, Dispatchers.IO, Dispatchers.Main)
        fun started(country: String, mobilePayment: Boolean?, status: String): Boolean {
            StoreDataCacheProxy.homeStoreCountryCode = country
            StoreDataCacheProxy.isMobilePaymentEnabled = mobilePayment
            settings.setPrivatraRegistrationStatus(status)
            val run = CoroutineScope(Dispatchers.Unconfined).launch { start() }
            idleUntil("the start") { run.isCompleted }
            return manager.isSDKInitialised()
        }

        val store = StoreDataCacheProxy.homeStoreCountryCode to StoreDataCacheProxy.isMobilePaymentEnabled
        try {
            assertFalse(started("AT", true, ""))
            assertFalse(started("DE", null, ""))
            assertFalse(started("DE", true, "walletGenerated"))
            assertTrue(started("DE", true, ""))
            assertEquals(PrivaTraAnalyticsRegistrationState.NotRegistered.state, accountState())
        } finally {
            StoreDataCacheProxy.homeStoreCountryCode = store.first
            StoreDataCacheProxy.isMobilePaymentEnabled = store.second
        }
    }

    @Test
    fun eMobilityOpensThePayScreenInTheBluecodeActivityAndHearsItClose() {
        PrivaTraActivityInterfaceImpl().openPrivaTraActivity(activity, PrivaTraActivityOpenedFromEnum.E_MOBILITY)
        val intent = shadowOf(activity).nextStartedActivity
        val controller = Robolectric.buildActivity(PrivaTraActivity::class.java, intent).create()
        val host = controller.get()
        viewManager.init(host, host.supportFragmentManager, host.rootFrame, noBottomBar())
        host.viewManager = viewManager
        host.privaTraManagerImpl = manager
        host.supportFragmentManager.registerFragmentLifecycleCallbacks(HolderInjection(), true)
        controller.start().resume().visible()

        val holder = host.supportFragmentManager.fragments.filterIsInstance<PrivatraHolderFragment>().single()
        idleUntil("the pay screen") { holder.childFragmentManager.fragments.isNotEmpty() }
        assertTrue(manager.isSDKInitialised())
        controller.pause().stop().destroy()
        assertEquals(1, eMobilityClosed)
    }
}
