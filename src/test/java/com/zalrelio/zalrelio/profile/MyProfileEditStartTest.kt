package com.zalrelio.zalrelio.profile

import android.provider.Settings
import android.view.View
import com.zalrelio.common.account.AccountData_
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
import stubserver.StubServer
import stubserver.handlers.MarketplaceHandler

/**
 * The customer's personal data edited from the start (testsupport/AppStart): signed in, the profile's entry opens her
 * profile page (the identity provider's, in the app's web view, where she edits her data: saved there); when she comes
 * back, the app checks her token and fetches her user info again: it holds the first name she saved (the profile's
 * legacy layout shows no name; the home's greeting and the e-charging SDK's personal data read it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyProfileEditStartTest {

    @Test
    fun theNameSheSavedOnHerProfilePageIsTheAppsWhenSheComesBack() = AppStart().use { start ->
        val identityProvider = MarketplaceHandler().register().apply { users["user-1"] = MarketplaceHandler.UserProfile("Anna", "Berg") }
        start.signedIn()
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }

        start.node(main, "the profile's entry") { node ->
            node.tag() == "PROFILE" && node.all().any { it.text() == main.getString(R.string.profile_my_account_my_profile) }
        }.click()
        start.waitFor("her profile page") { main.navHost().navController.currentDestination?.id == R.id.genericWebViewFragment }
        // on the page she changes her first name: the identity provider keeps it
        identityProvider.users["user-1"] = MarketplaceHandler.UserProfile("Annika", "Berg")
        val before = StubServer.received.size
        main.onBackPressedDispatcher.onBackPressed()
        start.waitFor("the profile again") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        val account = AccountData_.getInstance_(start.app)
        start.waitFor("the name she saved, fetched again") { account.cidaasFirstName == "Annika" }
        start.save(main, "profile-edited")
        val asked = StubServer.received.drop(before).map { "${it.method} ${it.path}" }
        assertEquals(asked.toString(), true, "POST /token-srv/introspect" in asked && "GET /users-srv/userinfo" in asked)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
