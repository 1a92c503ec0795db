package com.zalrelio.privatra

import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import com.zalrelio.privatra.BluecodeStart.backEnd
import com.zalrelio.privatra.BluecodeStart.bluecodeCustomer
import com.zalrelio.privatra.BluecodeStart.bluecodeProfile
import com.zalrelio.privatra.BluecodeStart.coreGot
import com.zalrelio.privatra.BluecodeStart.coreSends
import com.zalrelio.privatra.BluecodeStart.coreTracks
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsRegistrationState
import com.zalrelio.privatra.BluecodeStart.mainBridge
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Bluecode registration from the start: Anna's Bluecode profile (not registered) offers "Register now", which opens the
 * SDK's screen; she sets her PIN there (the SDK's core hands it on: its SetupPin event), and the SDK registers her
 * device and creates her wallet at the token back end; the core reports the wallet generated, and the app saves her as
 * half registered with her Bluecode id.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluecodeStartApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BluecodeRegisterStartTest {

    @Test
    fun registerNowSetsUpThePinAndTheBackEndKeepsHerWallet() = AppStart().use { start ->
        start.bluecodeCustomer()
        val main = start.toMain()
        val host = start.bluecodeProfile(main)

        start.tap(main, "Register now")
        start.waitFor("the registration screen") { host.navController.currentDestination?.id == R.id.privaTraProfileHolderFragment }
        val bridge = start.mainBridge()
        coreSends(bridge, 4, """{"pin":"2468","enableBiometrics":false}""")
        start.coreGot(bridge, "setupPinComplete")
        coreTracks(bridge, "walletGenerated")
        val settings = SettingsPersister_.getInstance_(start.app)
        start.waitFor("the registration saved") {
            settings.getPrivatraRegistrationStatus() == PrivaTraAnalyticsRegistrationState.HalfRegistered.state
        }
        start.save(main, "bluecode-register")

        assertTrue(BCUiSdk.isSdkRegistered())
        assertTrue("her wallet at the back end", backEnd.wallets.containsKey(BCUiSdk.privatraId()))
        assertEquals(BCUiSdk.privatraId(), settings.getPrivatraUserId())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
