/*
 * Drives a reset from the SDK's settings for a customer who registered on an earlier visit. The
 * test opens the profile, taps Settings, and sends native events on the screen's main bridge. It
 * waits on each step before the next: the unlock answer, the SDK no longer registered, and then
 * the tracked reset report. The report goes out only after the SDK's state is cleared. It then
 * checks that navigation returns to the profile and that the saved registration status and user id
 * are cleared.
 */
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
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.privatra.BluecodeStart.coreTracks
import com.zalrelio.common.cbl.persistence.settings.SettingsPersister_
import com.zalrelio.common.facade.privatra.analytics.PrivaTraAnalyticsRegistrationState
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertFalse

/**
 * Leaving Bluecode from the start: Anna, registered with a card on an earlier visit, opens the SDK's settings from her
 * Bluecode profile, unlocks them and resets Bluecode there (the core's reset event, then its report of the reset): the
 * app saves her as unregistered and goes back to her profile, which offers "Register now" again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BluecodeStartApp::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BluecodeResetStartTest {

    @Test
    fun aResetInTheSettingsLeavesHerUnregistered() = AppStart().use { start ->
        start.bluecodeCustomer()
        val main = start.toMain()
        val host = start.bluecodeProfile(main)
        // registeredBefore sets up this PIN through the SDK and records the default card as
        // onboarded, then covers and uncovers the main screen so the profile shows the registered
        // state.
        start.registeredBefore(main, "2468")

        start.tap(main, "Settings")
        start.waitFor("the Bluecode settings screen") { host.navController.currentDestination?.id == R.id.privatraHolderFragment }
        val bridge = start.mainBridge()
        // The payload is the same PIN that registeredBefore set up, so the next wait for
        // unlockSuccessful can only pass if the core accepted it.
        coreSends(bridge, 5, "2468")
        start.coreGot(bridge, "unlockSuccessful")
        coreSends(bridge, 10)
        // The test waits for the SDK to drop its registration before it tracks onSdkReset, so the
        // app handles the report with the SDK already reset.
        start.waitFor("the SDK reset") { !BCUiSdk.isSdkRegistered() }
        coreTracks(bridge, "onSdkReset")
        // The profile's destination id differs from the holder fragment waited on earlier, so this
        // wait proves that navigation left the SDK's screen.
        start.waitFor("the Bluecode profile") { host.navController.currentDestination?.id == R.id.privaTraProfileFragment }
        // Finding a node whose text is "Register now" shows that the profile offers registration
        // again.
        start.node(main, "Register now") { it.text() == "Register now" }
        start.save(main, "bluecode-reset")

        assertFalse(BCUiSdk.isSdkRegistered())
        val settings = SettingsPersister_.getInstance_(start.app)
        assertEquals(PrivaTraAnalyticsRegistrationState.Unregistered.state, settings.getPrivatraRegistrationStatus())
        // The saved user id is cleared to the empty string, not kept from the earlier
        // registration.
        assertEquals("", settings.getPrivatraUserId())
        // No exception recorded by the app during the whole run.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
