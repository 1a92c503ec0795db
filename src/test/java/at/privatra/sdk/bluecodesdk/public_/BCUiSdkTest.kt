/*
 * Runs the payment SDK under Robolectric against an in-process HTTPS stub back end. The companion
 * starts the server once for the class and points the JVM trust store at the server's generated
 * root. setUp installs keystore key pairs, runs App Startup and moves Conscrypt behind the JVM
 * providers; tearDown resets the SDK and puts Conscrypt first again. Asynchronous work is driven
 * by polling helpers that idle the main looper every few milliseconds until a condition holds, or
 * fail the test at a deadline. The tests then check the stub's recorded requests, wallets, cards
 * and check-ins, and the calls the native JS bridge recorded.
 */
package at.privatra.sdk.bluecodesdk.public_

import android.app.Application
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import at.privatra.sdk.bluecodesdk.public_.models.BCUiConfig
import at.privatra.sdk.bluecodesdk.public_.models.BCUiEnvironment
import at.privatra.sdk.bluecodesdk.public_.models.BCUiLanguage
import at.privatra.sdk.bluecodesdk.public_.models.BCUiLoyaltyData
import at.privatra.sdk.token.BCTokenException
import at.privatra.sdk.token.KeystoreKeyPairs
import java.io.File
import java.security.Security
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.json.JSONObject
import org.json.JSONTokener
import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.fragment.app.FragmentActivity
import androidx.startup.InitializationProvider
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.public_.views.privatra.BCUiPrivatraFragment
import nativejsbridge.NativeJsBridgeLibrary
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import stubserver.handlers.BluecodeHandler
import stubserver.handlers.BluecodeHttpsServer

/**
 * The payment SDK through its public API (BCUiSdk) as the app calls it, against the stub token back
 * end served over TLS on loopback: start (App Startup's provider and the Initializer), registration
 * with a PIN, lock and unlock, the onboarded cards question, the pay screen with a card's code and
 * its settings, a QR code scanned by the core checked in with the card's code (an unknown code is a
 * server error), onboarding's page from the back end whose completion adds a card and closes the
 * sheet, and the errors of a locked or unconfigured SDK.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = LoopbackTokenHostApp::class)
class BCUiSdkTest {

    companion object {
        /**
         * Lives in the companion, so this handler and its recorded state serve every test of the
         * class. The tests seed and assert on its maps: wallets, onboarded cards, offline
         * barcodes, merchant QR codes, check-ins and telemetry.
         */
        private val backEnd = BluecodeHandler("/v1/")
        private val server = BluecodeHttpsServer(backEnd)

        init {
            // The host returned by start is stored on LoopbackTokenHostApp, and stopBackEnd clears
            // it again.
            LoopbackTokenHostApp.tokenHost = server.start()
            // The token client takes the platform's trust store: the generated root goes into it.
            val trustStore = File.createTempFile("stub-token-root", ".p12").apply { deleteOnExit() }
            // The PKCS12 file holds the server's root. The three properties below tell the default
            // JSSE trust manager the file's path, its type and its password, and they have to
            // match what store wrote here.
            trustStore.outputStream().use { server.rootKeyStore().store(it, "changeit".toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", trustStore.absolutePath)
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        }


        @AfterClass
        @JvmStatic
        fun stopBackEnd() {
            // Clearing the properties after the class leaves later test classes in the same JVM on
            // the default trust store.
            listOf("javax.net.ssl.trustStore", "javax.net.ssl.trustStoreType", "javax.net.ssl.trustStorePassword")
                .forEach { System.clearProperty(it) }
            LoopbackTokenHostApp.tokenHost = null
            server.stop()
        }
    }

    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Defaults to a non-null sdkHost. Passing null gives an unconfigured SDK, and callers use
     * copy() to add loyalty data.
     */
    private fun config(sdkHost: String? = "stub-sdk-host") = BCUiConfig(
        sdkHost = sdkHost,
        appScheme = "stubapp",
        sdkEnvironment = BCUiEnvironment.STAGING,
        supportedLanguages = listOf(BCUiLanguage.EN),
    )

    /** Runs a suspending call of the SDK while the main looper delivers its callbacks. */
    private fun <T> call(block: suspend () -> T): T {
        // Unconfined runs the block on this thread up to its first suspension, so the loop below
        // can pump the main looper while the SDK's callbacks resume the block.
        val result = CoroutineScope(Dispatchers.Unconfined).async { block() }
        // Thirty seconds; after that the test fails instead of hanging.
        val deadline = System.currentTimeMillis() + 30_000L
        while (!result.isCompleted) {
            if (System.currentTimeMillis() > deadline) fail("SDK call did not finish")
            // idle runs every task that is due on the main looper, and the short sleep gives
            // background threads time to move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // The call has already completed, so runBlocking only returns its result or rethrows its
        // exception, such as the BCTokenException expected by the locked-SDK test.
        return runBlocking { result.await() }
    }

    private fun awaitTelemetry(eventType: String) {
        val deadline = System.currentTimeMillis() + 30_000L
        // Telemetry is kept as lists of JSON events, which are flattened here; an event matches by
        // its eventType field.
        while (backEnd.telemetry.values.flatten().none { it.optString("eventType") == eventType }) {
            if (System.currentTimeMillis() > deadline) fail("no $eventType telemetry reached the back end: ${server.received.map { it.path + " " + it.headers + " " + it.body }}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    /**
     * The SDK started as the app starts it, once its start report has gone out to the back end. That request's headers
     * make the device id the PIN's secret is derived from: a PIN set up while the report is still on its way would make
     * its own id (the storage's get-or-create is not atomic), and the later one stored would not open the PIN's storage.
     */
    private fun initialize(config: BCUiConfig = config()) {
        // Counts the telemetry requests received so far, holding the list's monitor while
        // counting.
        fun reports() = synchronized(server.received) { server.received.count { it.path.contains("/telemetry/") } }
        // Counting from the value before initialize waits for a new report, even if earlier
        // requests are already in the list.
        val before = reports()
        BCUiSdk.initialize(app, config)
        // Sixty seconds, twice the other polling deadlines.
        val deadline = System.currentTimeMillis() + 60_000L
        while (reports() == before) {
            if (System.currentTimeMillis() > deadline) fail("the SDK's start was not reported")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Before
    fun setUp() {
        KeystoreKeyPairs.install()
        // The app's start: App Startup's provider from the manifest runs the SDK's Initializer.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.zalrelio.zalrelio.androidx-startup")
        // The JVM's TLS provider ahead of Robolectric's Conscrypt, whose default trust store holds no
        // roots here: the client's TLS contexts then take the platform trust store set above.
        conscrypt = Security.getProvider("Conscrypt")?.also {
            // Removing and adding Conscrypt again puts it at the end of the provider list, and the
            // provider is kept in conscrypt so tearDown can put it back.
            Security.removeProvider(it.name)
            Security.addProvider(it)
        }
    }

    /**
     * Null when no Conscrypt provider was registered, and then tearDown leaves the providers
     * alone.
     */
    private var conscrypt: java.security.Provider? = null

    @After
    fun tearDown() {
        // The token engine's storage outlives a test (it is the SDK's singleton): start the next one new.
        runCatching { BCUiSdk.reset() }
        // insertProviderAt with position 1 puts Conscrypt first again for whatever runs next.
        conscrypt?.let {
            Security.removeProvider(it.name)
            Security.insertProviderAt(it, 1)
        }
    }

    @Test
    fun initializeStartsUnregisteredAndReportsToTheBackEndOverTls() {
        // Called directly rather than through initialize(), so the checks below run right after
        // the call and awaitTelemetry then waits for the start report itself.
        BCUiSdk.initialize(app, config())

        assertFalse(BCUiSdk.isSdkRegistered())
        assertFalse(BCUiSdk.isSdkUnlocked())
        assertNull(BCUiSdk.privatraId())
        awaitTelemetry("didInitializePrivatra")
        // The first request on the public telemetry path carries the configured sdkHost in its
        // X-Sdk-Host header.
        val request = server.received.first { it.path.startsWith("/v1/public/telemetry/") }
        assertEquals("stub-sdk-host", request.header("X-Sdk-Host"))
    }

    @Test
    fun loyaltyDataWithAJsonObjectValueReachesTheVasPageAsAdded() {
        val value = """{"points": 120, "tier": "gold"}"""
        // addLoyaltyData stores the JSON text under the identifier card-1, and copy keeps the
        // other config fields.
        initialize(config().copy(loyaltyData = BCUiLoyaltyData().apply { addLoyaltyData("card-1", value) }))

        // The page reads the text as the body of a JSON string that holds the memberships' JSON.
        val text = DependencyProvider.settingsRepository.loyaltyData!!
        // Quoting the stored text and reading it as a JSON string unescapes it once, and the
        // result is then parsed as the object that holds the memberships array.
        val membership = JSONObject(JSONTokener("\"$text\"").nextValue() as String)
            .getJSONArray("memberships").getJSONObject(0)
        assertEquals("card-1", membership.getString("identifier"))
        // The value comes back as the same string that was added, not as a nested object.
        assertEquals(value, membership.getString("value"))
    }

    @Test
    fun setupPinRegistersAWalletThenLockAndUnlockFollowThePin() {
        initialize()

        // A successful setupPin answers true and leaves the SDK registered and unlocked, with a
        // wallet the back end knows.
        assertEquals(true, call { BCUiSdk.setupPin("2468") })

        val walletId = BCUiSdk.privatraId()
        assertTrue(BCUiSdk.isSdkRegistered())
        assertTrue(BCUiSdk.isSdkUnlocked())
        assertTrue(backEnd.wallets.containsKey(walletId))
        assertEquals(false, call { BCUiSdk.hasOnboardedCards() })
        // getValue throws when the wallet has no entry, so this also checks that registration
        // created one.
        backEnd.onboardedCards.getValue(walletId!!).add("card-1")
        assertEquals(true, call { BCUiSdk.hasOnboardedCards() })

        assertTrue(call { BCUiSdk.lock() })
        assertFalse(BCUiSdk.isSdkUnlocked())
        // A wrong PIN answers false and keeps the SDK locked rather than throwing.
        assertFalse(call { BCUiSdk.unlock("1357") })
        assertFalse(BCUiSdk.isSdkUnlocked())
        assertTrue(call { BCUiSdk.unlock("2468") })
        assertTrue(BCUiSdk.isSdkUnlocked())
    }

    private fun awaitCall(bridge: Long, function: String): NativeJsBridgeLibrary.Call {
        val deadline = System.currentTimeMillis() + 30_000L
        while (true) {
            // Takes the latest matching call, so when one function has been called several times
            // the newest arguments are returned.
            NativeJsBridgeLibrary.calls(bridge).lastOrNull { it.function == function }?.let { return it }
            if (System.currentTimeMillis() > deadline) fail("the core got no $function: ${NativeJsBridgeLibrary.calls(bridge).map { it.function }}")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun payScreenShowsTheCardWithItsOfflineCodeAndOpensSettings() {
        initialize()
        assertEquals(true, call { BCUiSdk.setupPin("2468") })
        backEnd.onboardedCards.getValue(BCUiSdk.privatraId()!!).add("card-7")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // commitNow attaches the fragment synchronously, so its view exists before the main looper
        // is idled and the bridge is read.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BCUiPrivatraFragment.createInstance())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if the main bridge does not exist once the fragment is shown.
        val main = DependencyProvider.bridgeEventHandler.mainBridgeOrNull!!.bridge
        // Events go to the core by number, and each one is followed by a wait for the core call
        // the test expects from it.
        NativeJsBridgeLibrary.sendNativeEvent(main, 7, "")
        assertTrue(awaitCall(main, "setOnlineCards").args[0].toString().contains("card-7"))
        NativeJsBridgeLibrary.sendNativeEvent(main, 6, "")
        val offline = awaitCall(main, "setOfflineCards").args[0].toString()

        // The offline payload must contain at least one of the barcodes the stub issued for
        // card-7.
        assertTrue(backEnd.offlineBarcodes.getValue("card-7").any { offline.contains(it) })
        awaitCall(main, "navigateToPaymentView")
        BCUiSdk.openSettings()
        awaitCall(main, "requestOpenSettings")
    }

    @Test
    fun scannedQrCodeIsHandedToTheBackEndWithTheCardsCodeAndAnswered() {
        initialize()
        assertEquals(true, call { BCUiSdk.setupPin("2468") })
        val walletId = BCUiSdk.privatraId()!!
        backEnd.onboardedCards.getValue(walletId).add("card-9")
        // Only this QR code is known to the stub, which maps it to the shop name recorded on
        // check-in.
        backEnd.merchantQrCodes["qr-shop-1"] = "Shop 1"
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BCUiPrivatraFragment.createInstance())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val main = DependencyProvider.bridgeEventHandler.mainBridgeOrNull!!.bridge
        NativeJsBridgeLibrary.sendNativeEvent(main, 7, "")
        assertTrue(awaitCall(main, "setOnlineCards").args[0].toString().contains("card-9"))
        // The card's first offline barcode is the token sent with each scan.
        val code = backEnd.offlineBarcodes.getValue("card-9").first()
        // results is the number of setQrCodeProcessingResult calls to wait for, counted over the
        // whole test, so the second scan passes 2 to get past the first answer.
        fun scan(qr: String, token: String, results: Int): String {
            NativeJsBridgeLibrary.sendNativeEvent(main, 12, "{\"qrcode\":\"$qr\",\"token\":\"$token\",\"miniAppId\":null}")
            val deadline = System.currentTimeMillis() + 30_000L
            while (true) {
                val answers = NativeJsBridgeLibrary.calls(main).filter { it.function == "setQrCodeProcessingResult" }
                if (answers.size >= results) return answers.last().args[0].toString()
                if (System.currentTimeMillis() > deadline) fail("no QR code result reached the core")
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(5)
            }
        }

        assertTrue(scan("qr-shop-1", code, 1).contains("\"success\""))
        assertEquals(listOf("Shop 1"), backEnd.checkIns[walletId])
        // The unknown code answers serverError and adds no check-in, so the list still holds only
        // the first shop.
        assertTrue(scan("qr-unknown", code, 2).contains("\"serverError\""))
        assertEquals(listOf("Shop 1"), backEnd.checkIns[walletId])
    }

    /**
     * Walks the view tree depth first and collects every WebView, nested ones included.
     */
    private fun webViews(view: android.view.View): List<android.webkit.WebView> = when (view) {
        is android.webkit.WebView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects each fragment together with all of its child fragments, depth first, so that
     * WebViews inside nested fragments are found too.
     */
    private fun fragments(manager: androidx.fragment.app.FragmentManager): List<androidx.fragment.app.Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun onboardingOpensTheBackEndsPageAndItsCompletionAddsACardAndClosesTheSheet() {
        initialize()
        assertEquals(true, call { BCUiSdk.setupPin("2468") })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BCUiPrivatraFragment.createInstance())
            .commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val main = DependencyProvider.bridgeEventHandler.mainBridgeOrNull!!.bridge

        // The params field is a JSON string inside the JSON payload, hence the double escaping; it
        // carries a bic.
        NativeJsBridgeLibrary.sendNativeEvent(main, 8, "{\"contentType\":\"onboarding\",\"params\":\"{\\\"bic\\\":\\\"STUBBIC\\\"}\"}")
        val deadline = System.currentTimeMillis() + 30_000L
        var page: android.webkit.WebView? = null
        while (page == null) {
            // Looks for a WebView whose last loaded URL is on the back end's onboarding path.
            page = fragments(activity.supportFragmentManager).mapNotNull { it.view }.flatMap { webViews(it) }
                .firstOrNull { shadowOf(it).lastLoadedUrl?.contains("/v1/onboarding/") == true }
            if (System.currentTimeMillis() > deadline) fail("no onboarding page was loaded: ${server.received.map { it.path }}")
            // The web view loads its page 200 ms after it is asked to.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(5)
        }
        // The page's URL path is used below to post the form straight to the stub.
        val url = java.net.URI(shadowOf(page).lastLoadedUrl)
        // There is no card before the form is sent, so the later true comes from the completion.
        assertEquals(false, call { BCUiSdk.hasOnboardedCards() })

        // The bank's form on that page is sent; the back end sends the page on to the SDK's close address.
        val answer = backEnd.handle(
            stubserver.StubRequest("POST", url.path, mapOf("iban" to "AT611904300234573201"), emptyMap(), ""),
        )!!
        // The stub's answer names the redirect that the page would follow.
        val redirect = org.json.JSONObject(answer.body).getString("redirect")
        // Hands the redirect to the page's WebViewClient as a navigation; true means the SDK takes
        // the URL over instead of letting the page load it.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, redirect))
        awaitCall(main, "onboardingWillClose")
        assertEquals(true, call { BCUiSdk.hasOnboardedCards() })
    }

    @Test
    fun lockedOrUnconfiguredSdkRefusesWithoutAskingTheBackEnd() {
        // A null sdkHost leaves the SDK unconfigured. Plain initialize is used because no start
        // report is awaited here.
        BCUiSdk.initialize(app, config(sdkHost = null))
        // Counts only requests off the telemetry path, so start reports do not change the
        // comparison.
        fun backEndCalls() = server.received.count { !it.path.contains("/telemetry/") }
        val before = backEndCalls()

        try {
            // requestCardRequestToken has to throw BCTokenException; if it returns a value, the
            // test fails.
            call { BCUiSdk.requestCardRequestToken() }
            fail("a locked SDK handed out a card request token")
        } catch (e: BCTokenException) {
            // locked: no token
        }
        assertEquals(false, call { BCUiSdk.setupPin("2468") })
        assertFalse(BCUiSdk.isSdkRegistered())
        assertEquals(false, call { BCUiSdk.hasOnboardedCards() })
        // The count is unchanged, so none of the calls above reached the back end.
        assertEquals(before, backEndCalls())
    }

    /** The wallet's unlock through the biometric prompt (BCWrapper, as the pay screen's UnlockWithBiometrics event calls it). */
    private fun unlockWithBiometrics(activity: FragmentActivity, answer: () -> Unit): Boolean {
        // Clears the previous prompt, so the loop below waits for the one this unlock opens.
        ShadowBiometricPrompt.reset()
        // Started without call() so the test can answer the prompt while the unlock is still
        // suspended.
        val result = CoroutineScope(Dispatchers.Unconfined).async { DependencyProvider.wrapper.unlockWithBiometrics(activity) }
        val deadline = System.currentTimeMillis() + 30_000L
        while (ShadowBiometricPrompt.getCurrentPrompt() == null) {
            // An unlock that finishes without showing a prompt fails the test, with its outcome in
            // the message.
            if (System.currentTimeMillis() > deadline || result.isCompleted) fail("no biometric prompt: " + runCatching { runBlocking { result.await() } })
            shadowOf(Looper.getMainLooper()).idle()
        }
        answer()
        // call then pumps the looper until the unlock returns the prompt's result.
        return call { result.await() }
    }

    @Test
    fun biometricsTurnedOnWithThePinUnlockThroughThePromptAndAClosedPromptLeavesItLocked() {
        // Makes the shadow manager report that strong biometrics can authenticate.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        initialize()
        assertEquals(true, call { BCUiSdk.setupPin("2468") })
        BCUiSdk.setUseBiometrics(true)
        // Confirms the PIN still opens the wallet once biometrics are switched on.
        assertTrue(call { BCUiSdk.unlock("2468") })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // A cancelled prompt answers false, and the SDK is locked afterwards, so the next unlock
        // starts from a locked wallet.
        assertFalse(unlockWithBiometrics(activity) {
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "closed")
        })
        assertFalse(BCUiSdk.isSdkUnlocked())

        assertTrue(unlockWithBiometrics(activity) { ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() })
        assertTrue(BCUiSdk.isSdkUnlocked())
        // Resets the shadow's static state so later tests see the default biometric availability.
        ShadowBiometricManager.reset()
    }
}
