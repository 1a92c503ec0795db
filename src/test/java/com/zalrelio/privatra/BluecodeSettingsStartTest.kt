package com.zalrelio.privatra

import at.privatra.sdk.bluecodesdk.public_.BCUiSdk
import com.zalrelio.privatra.BluecodeStart.backEnd
import com.zalrelio.privatra.BluecodeStart.bluecodeCustomer
import com.zalrelio.privatra.BluecodeStart.bluecodeProfile
import com.zalrelio.privatra.BluecodeStart.coreGot
import com.zalrelio.privatra.BluecodeStart.coreSends
import com.zalrelio.privatra.BluecodeStart.mainBridge
import com.zalrelio.privatra.BluecodeStart.registeredBefore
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
 * The Bluecode settings from the start: Anna, registered with a card on an earlier visit, taps "Settings" on her
 * Bluecode profile; the SDK's screen opens for its settings: once she unlocks it with her PIN, the core is told to open
 * the settings page after the unlock (the SDK's host config).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluecodeStartApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BluecodeSettingsStartTest {

    @Test
    fun settingsOpenTheSdksSettingsAfterTheUnlock() = AppStart().use { start ->
        start.bluecodeCustomer()
        val main = start.toMain()
        val host = start.bluecodeProfile(main)
        start.registeredBefore(main, "2468")

        start.tap(main, "Settings")
        start.waitFor("the Bluecode settings screen") { host.navController.currentDestination?.id == R.id.privatraHolderFragment }
        val bridge = start.mainBridge()
        coreSends(bridge, 5, "2468")
        start.coreGot(bridge, "unlockSuccessful")
        val config = org.json.JSONObject(start.coreGot(bridge, "setSdkHostConfig").args[0].toString())
        start.save(main, "bluecode-settings")

        assertEquals(true, config.getBoolean("openSettingsOnUnlock"))
        assertTrue(BCUiSdk.isSdkUnlocked())
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
