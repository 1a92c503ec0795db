package com.zalrelio.privatra

import android.content.res.Resources
import androidx.navigation.fragment.NavHostFragment
import at.privatra.sdk.bluecodesdk.injection.DependencyProvider
import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import at.privatra.sdk.token.KeystoreKeyPairs
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.privatra.ui.profile.PrivaTraProfileFragment
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.MainActivity
import com.zalrelio.zalrelio.testsupport.AppStart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import nativejsbridge.NativeJsBridgeLibrary
import stubserver.StubHandler
import stubserver.handlers.CrmHandler
import stubserver.handlers.BluecodeHandler
import stubserver.handlers.BluecodeHttpsServer
import java.io.File
import java.security.Security

/**
 * The app's own Application with the Bluecode SDK's token hosts pointed at the stub token back end on loopback: the
 * SDK's host setting is its string resources, which a host app's build overrides with its own values (the app's
 * flavour is production, so the production hosts), as the SDK's tests do with LoopbackTokenHostApp.
 */
class BluecodeStartApp : Application() {

    private var overridden: Resources? = null

    override fun getResources(): Resources {
        val base = super.getResources()
        val host = tokenHost ?: return base
        return overridden ?: object : Resources(base.assets, base.displayMetrics, base.configuration) {
            override fun getString(id: Int): String = when (id) {
                R.string.privatra_sdk_token_host_production, R.string.privatra_sdk_token_host_ca_production -> host
                else -> super.getString(id)
            }
        }.also { overridden = it }
    }

    companion object {
        /** "host:port" of the stub token back end. */
        @Volatile
        var tokenHost: String? = null
    }
}

/** What the Bluecode *StartTest classes share on the way from the start (testsupport/AppStart). */
object BluecodeStart {

    /** The Bluecode token back end, served over TLS; [merchant] answers what it does not (a merchant's back end). */
    val backEnd = BluecodeHandler("/v1/")
    var merchant: StubHandler? = null
    val server = BluecodeHttpsServer(StubHandler { backEnd.handle(it) ?: merchant?.handle(it) })

    /**
     * Anna, signed in, with a German home store that offers mobile payment, on a device whose platform trusts the
     * token back end's root (the SDK's client takes the platform's trust store), with the SDK's App Startup
     * Initializer run and the device's keystore (the tests' in-memory one).
     */
    fun AppStart.bluecodeCustomer(): CrmHandler {
        BluecodeStartApp.tokenHost = server.start()
        val trustStore = File.createTempFile("stub-token-root", ".p12").apply { deleteOnExit() }
        trustStore.outputStream().use { server.rootKeyStore().store(it, "changeit".toCharArray()) }
        System.setProperty("javax.net.ssl.trustStore", trustStore.absolutePath)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
        // the JVM's TLS provider ahead of Robolectric's Conscrypt, whose default trust store holds no roots here
        Security.getProvider("Conscrypt")?.let {
            Security.removeProvider(it.name)
            Security.addProvider(it)
        }
        val crm = signedIn("MobilePayment")
        KeystoreKeyPairs.install()
        return crm
    }

    /** The profile's pay item, to the Bluecode profile (which starts the SDK). */
    fun AppStart.bluecodeProfile(main: MainActivity): NavHostFragment {
        val host = openProfile(main)
        tapProfileItem(main, "PRIVATRA")
        waitFor("the Bluecode profile") {
            host.childFragmentManager.primaryNavigationFragment is PrivaTraProfileFragment
        }
        // the SDK's start report: the device id the PIN's secret is derived from comes with it
        waitFor("the SDK's start report") { server.received.any { it.path.contains("/telemetry/") } }
        return host
    }

    /** Registered with [pin] and a card onboarded at the back end on an earlier visit; the profile shown again. */
    fun AppStart.registeredBefore(main: MainActivity, pin: String, card: String? = "card-1") {
        val setUp = CoroutineScope(Dispatchers.Unconfined).async { BCUiSdk.setupPin(pin) }
        waitFor("the PIN set up") { setUp.isCompleted }
        check(runBlocking { setUp.await() } == true) { "no PIN set up: ${server.received.map { it.path }}" }
        card?.let { backEnd.onboardedCards.getValue(BCUiSdk.privatraId()!!).add(it) }
        cover(main)
        uncover(main)
    }

    /** Registered with Bluecode (PIN 2468, card-3) on an earlier visit, back on the profile. */
    fun AppStart.bluecodeRegistered(main: MainActivity) {
        val profile = bluecodeProfile(main)
        registeredBefore(main, "2468", card = "card-3")
        profile.navController.popBackStack()
        settle()
    }

    /** The Bluecode screen's main bridge to the SDK's core, once a screen holds one. */
    fun AppStart.mainBridge(): Long {
        waitFor("the Bluecode screen's bridge") { DependencyProvider.bridgeEventHandler.mainBridgeOrNull != null }
        return DependencyProvider.bridgeEventHandler.mainBridgeOrNull!!.bridge
    }

    /** The call [function] the SDK made into the core on [bridge], once it made one. */
    fun AppStart.coreGot(bridge: Long, function: String): NativeJsBridgeLibrary.Call {
        waitFor("the core to get $function (it got ${NativeJsBridgeLibrary.calls(bridge).map { it.function }})") {
            NativeJsBridgeLibrary.calls(bridge).any { it.function == function }
        }
        return NativeJsBridgeLibrary.calls(bridge).last { it.function == function }
    }

    /** What the user does on the SDK's screen, as the core hands it to the SDK (a native event). */
    fun coreSends(bridge: Long, event: Int, payload: String = "") = NativeJsBridgeLibrary.sendNativeEvent(bridge, event, payload)

    /** A tracking event the core reports to the SDK (event 45), which the SDK broadcasts to the app. */
    fun coreTracks(bridge: Long, eventType: String) = coreSends(
        bridge, 45,
        "{\"eventType\":\"$eventType\",\"timestamp\":${System.currentTimeMillis()},\"walletId\":\"${BCUiSdk.privatraId()}\",\"contractId\":null}",
    )
}
