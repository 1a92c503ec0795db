/*
 * Checks, under Robolectric, which combinations of home-store country, mobile-payment flag and
 * saved registration status make InitializePrivaTraUseCaseImpl start the SDK through a real
 * PrivaTraManagerImpl. The companion starts a stub HTTPS back end once for the class and points
 * the JVM trust store at its root certificates. setUp wires the persistence, auth and analytics
 * singletons before building the manager. tearDown undoes the SDK state, the tracker's channel and
 * the security provider order. The test sets the process-wide StoreDataCacheProxy fields for each
 * case, runs the start while idling the main looper, and restores the fields in a finally block.
 */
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
 * When the app starts the Bluecode SDK (InitializePrivaTraUseCaseImpl, as the app's start runs it): only for a German
 * home store with mobile payment whose customer has no Bluecode registration saved. The Bluecode jobs themselves
 * (registration, pay code, settings, reset, the e-charging payment) are start tests (Bluecode*StartTest): their screens
 * are Hilt screens, which need the app's Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoopbackTokenHostApp::class)
class PrivaTraEntryTest {

    /**
     * The handler and server live in the companion, so one server serves every test of the class;
     * the init block runs when the class is loaded, and stopBackEnd undoes it after the last test.
     */
    companion object {
        private val backEnd = BluecodeHandler("/v1/")
        private val server = BluecodeHttpsServer(backEnd)

        init {
            // Publishes the address returned by server.start() on the application class named in
            // @Config; stopBackEnd sets it back to null.
            LoopbackTokenHostApp.tokenHost = server.start()
            // The stub server's root certificates go into a temporary PKCS12 file, deleted when
            // the JVM exits; the three properties then make the default JSSE trust manager load
            // it, so HTTPS calls to the stub pass certificate checks.
            val trustStore = File.createTempFile("stub-token-root", ".p12").apply { deleteOnExit() }
            // The password used to write the key store must equal the trustStorePassword property
            // set below, or loading the trust store fails.
            trustStore.outputStream().use { server.rootKeyStore().store(it, "changeit".toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", trustStore.absolutePath)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        }

        @AfterClass
        @JvmStatic
        fun stopBackEnd() {
            // The properties are cleared before the server stops, so later classes in the same JVM
            // fall back to the default trust store instead of a file that is deleted at exit.
            listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword")
                .forEach { System.clearProperty(it) }
            LoopbackTokenHostApp.tokenHost = null
            server.stop()
        }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Holds the Conscrypt provider when one is installed, so tearDown can restore its position;
     * when it is null, neither setUp nor tearDown touches the provider list.
     */
    private var conscrypt: java.security.Provider? = null
    private lateinit var settings: SettingsPersister
    private lateinit var viewManager: ViewManager
    private lateinit var manager: PrivaTraManagerImpl

    @Before
    fun setUp() {
        KeystoreKeyPairs.install()
        // Creates androidx.startup's InitializationProvider under this authority, so the
        // initializers it runs from its onCreate are in place before the SDK is used.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zalrelio.zalrelio.androidx-startup")
        // Removing and re-adding moves Conscrypt to the end of the provider list, so the other
        // providers take precedence during the test.
        conscrypt = Security.getProvider("Conscrypt")?.also {
            Security.removeProvider(it.name)
            Security.addProvider(it)
        }
        // Couchbase Lite is initialised before the two persistence configurations build their
        // connectors, and the settings persister is obtained only after both are configured.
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
        // Analytics gets fixed home-store answers from these two facades, so its page visits do
        // not change with the cases the test sets on StoreDataCacheProxy.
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

        viewManager = ViewManager_.getInstance_(app)
        // The start use case in the test receives this same manager, and isSDKInitialised reads
        // its state after each run.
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
    }

    @After
    fun tearDown() {
        // runCatching keeps a throwing reset from skipping the tracker and provider restoration
        // below.
        runCatching { BCUiSdk.reset() }
        // The screens' page visits leave the process-wide Firebase tracker's previous channel set;
        // it goes back to what a fresh start has, so other tests see no page before theirs.
        AnalyticsTracker2::class.java.getDeclaredField("previousChannel").apply { isAccessible = true }
            .set(AnalyticsHelper.getInstance(app), null)
        // Inserting at position 1 gives Conscrypt the highest priority again, undoing setUp's move
        // to the end of the list.
        conscrypt?.let {
            Security.removeProvider(it.name)
            Security.insertProviderAt(it, 1)
        }
    }

    /** The CRM status check the manager runs after the start (it sends nothing outside a German home store). */
    private fun crmStatusOnStart(): SendInitialPrivaTraStatusToCRMUseCase {
        // The check and the sender share one prefs provider and one latest-status use case, so the
        // status the sender stores is the one the check reads next time.
        val prefs = PrivaTraSharedPrefsProviderImpl(app)
        val latest = GetLatestSentPrivaTraStatusUseCase(prefs)
        // The SDK status lookup runs on Dispatchers.Main, which under Robolectric only advances
        // when the main looper is idled, as idleUntil does.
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

    /**
     * Polls done() and fails after 30 seconds. Each round runs the main looper's pending tasks,
     * where Main-dispatched work and callbacks land, then sleeps 5 ms to let work on
     * Dispatchers.IO threads progress.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000L
        while (!done()) {
            if (System.currentTimeMillis() > deadline) fail("timed out waiting for $what")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /** The account state the app's facade reports (to analytics), as it hands it over. */
    private fun accountState(): String {
        var state: String? = null
        // The callback may arrive only after queued main-looper work, so state stays null until
        // then; the !! below is reached only when idleUntil saw a value, since it fails otherwise.
        PrivaTraFacade_.getInstance_(app).getAccountState { state = it }
        idleUntil("the account state") { state != null }
        return state!!
    }

    @Test
    fun theAppsStartStartsTheSdkOnlyForAnUnregisteredGermanStoreWithMobilePayment() {
        val start = InitializePrivaTraUseCaseImpl(StoreDataCacheProxy, settings, manager, app, Dispatchers.IO, Dispatchers.Main)
        // The manager is never reset between calls, so the single case expected to start the SDK
        // comes last; an earlier success would leave isSDKInitialised true for the cases after it.
        fun started(country: String, mobilePayment: Boolean?, status: String): Boolean {
            StoreDataCacheProxy.homeStoreCountryCode = country
            StoreDataCacheProxy.isMobilePaymentEnabled = mobilePayment
            settings.setPrivatraRegistrationStatus(status)
            // Unconfined runs start() on this thread up to its first suspension; the rest
            // continues on the dispatchers the use case switches to, and idleUntil waits for the
            // job to complete.
            val run = CoroutineScope(Dispatchers.Unconfined).launch { start() }
            idleUntil("the start") { run.isCompleted }
            return manager.isSDKInitialised()
        }

        // StoreDataCacheProxy is a process-wide object, so its previous values are saved here and
        // restored in finally, even when an assertion fails.
        val store = StoreDataCacheProxy.homeStoreCountryCode to StoreDataCacheProxy.isMobilePaymentEnabled
        try {
            // Cases in order: an AT store with mobile payment, a DE store with a null payment
            // flag, a DE store with a saved "walletGenerated" status, and finally a DE store with
            // mobile payment and an empty status, the one that starts the SDK.
            assertFalse(started("AT", true, ""))
            assertFalse(started("DE", null, ""))
            assertFalse(started("DE", true, "walletGenerated"))
            assertTrue(started("DE", true, ""))
            // After the successful start, the facade reports the NotRegistered state to analytics.
            assertEquals(PrivaTraAnalyticsRegistrationState.NotRegistered.state, accountState())
        } finally {
            StoreDataCacheProxy.homeStoreCountryCode = store.first
            StoreDataCacheProxy.isMobilePaymentEnabled = store.second
        }
    }
}
