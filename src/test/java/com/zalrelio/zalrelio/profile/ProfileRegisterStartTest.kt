/*
 * Starts the app as a guest and opens the profile tab. Tapping the entry tagged LOGIN must bring
 * up RegistrationSplashFragment, where the test looks up the nodes that carry the register label.
 * A final check requires that the app threw nothing along the way.
 */
package com.zalrelio.zalrelio.profile

import android.provider.Settings
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.ui.join.promoteregistration.RegistrationSplashFragment
import com.zalrelio.mss.ServicesStart.openProfile
import com.zalrelio.mss.ServicesStart.tapProfileItem
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A guest's way to register from the start (testsupport/AppStart): the profile's "register now" opens the registration
 * prompt with its register button. (The settings' basic log-in entry navigates by the same action.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileRegisterStartTest {

    @Test
    fun aGuestsRegisterNowOpensTheRegistrationPrompt() = AppStart().use { start ->
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.openProfile(main)
        // The "register now" entry is addressed by its LOGIN tag, not by its text.
        start.tapProfileItem(main, "LOGIN")
        // shown() is the fragment currently on screen, so this waits until the prompt has replaced
        // the profile.
        start.waitFor("the registration prompt") { main.shown() is RegistrationSplashFragment }
        val register = main.getString(R.string.loyalty_register)
        // The lookup is scoped to the prompt's own fragment, so a register label elsewhere on the
        // screen does not count.
        start.nodes(main.shown()!!, register)
        start.save(main, "profile-register")
        // An empty list means the app recorded no throwable during the whole run.
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
