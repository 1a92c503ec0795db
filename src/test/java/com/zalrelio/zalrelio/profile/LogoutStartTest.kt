/*
 * Signs in, opens the profile, picks the logout entry, confirms the warning dialog, and waits
 * until the header offers to register. It then checks that the user is signed out and that an
 * end-session request with an id token hint reached the stub server. The server's request count is
 * taken just before confirming, so only requests caused by the logout are checked.
 */
package com.zalrelio.zalrelio.profile

import android.app.Dialog
import android.content.DialogInterface
import android.provider.Settings
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.ComposeScreen.all
import com.zalrelio.zalrelio.testsupport.ComposeScreen.click
import com.zalrelio.zalrelio.testsupport.ComposeScreen.node
import com.zalrelio.zalrelio.testsupport.ComposeScreen.tag
import com.zalrelio.zalrelio.testsupport.ComposeScreen.text
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import zalrelio.com.accountkit.oauth.AuthController_

/**
 * Signing out from the start (testsupport/AppStart): signed in, the profile's settings entry "log out" warns first;
 * confirmed, the app ends her session at the identity provider and the profile's header offers to register.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LogoutStartTest {

    @Test
    fun theProfilesLogoutEndsHerSessionAtTheIdentityProvider() = AppStart().use { start ->
        start.signedIn()
        // An animator duration scale of 0 makes animations finish at once, so navigation settles
        // without waiting for them.
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        // The destination check confirms that the profile_root click navigated to the profile.
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }

        start.node(main, "the logout entry") { it.tag() == "LOGOUT" }.click()
        var warning: Dialog? = null
        // The latest dialog counts only while it is showing. Otherwise it stays null and the wait
        // keeps polling.
        start.waitFor("the warning") { warning = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }; warning != null }
        // Requests received up to here are left out of the check below.
        val before = StubServer.received.size
        (warning as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The header's register offer appears once the app treats her as signed out.
        start.node(main, "the header's offer to register") { node ->
            node.tag() == "LOGIN" && node.all().any { it.text() == main.getString(R.string.profile_register_now) }
        }
        start.save(main, "profile-logged-out")
        assertEquals(false, AuthController_.getInstance_(start.app).isLoggedIn)
        // Only requests after the confirmation count, and the end-session call must carry an
        // id_token_hint query parameter.
        assertEquals(true, StubServer.received.drop(before).any { it.path == "/session/end_session" && it.query["id_token_hint"] != null })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
