package com.zalrelio.zalrelio.profile

import android.provider.Settings
import android.view.View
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
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.MarketplaceHandler
import zalrelio.com.accountkit.oauth.AccountManagerTokenStore
import zalrelio.com.accountkit.oauth.AuthController_
import zalrelio.com.accountkit.oauth.authprovider.AccountManagerConstants

/**
 * The customer's account deleted from the start (testsupport/AppStart): signed in, the profile's entry opens her
 * profile page (the identity provider's, in the app's web view, where the account is deleted: the identity provider
 * drops her and ends her session); when she comes back, the app asks the identity provider about her token, finds it
 * no longer active and signs her out: the header offers to register.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountDeleteStartTest {

    @Test
    fun anAccountDeletedOnHerProfilePageSignsHerOutWhenSheComesBack() = AppStart().use { start ->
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
        // on the page she deletes her account: the identity provider drops her and ends her session
        identityProvider.users.remove("user-1")
        val idToken = AccountManagerTokenStore.create(start.app, null).getIdToken(AccountManagerConstants.CIDAAS_PROVIDER_TYPE).value
        OkHttpClient().newCall(Request.Builder().url(StubServer.baseUrl() + "session/end_session?id_token_hint=$idToken").build())
            .execute().use { assertEquals(200, it.code) }
        val before = StubServer.received.size
        main.onBackPressedDispatcher.onBackPressed()
        start.waitFor("the profile again") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }
        start.node(main, "the header's offer to register") { node ->
            node.tag() == "LOGIN" && node.all().any { it.text() == main.getString(R.string.profile_register_now) }
        }
        start.save(main, "profile-account-deleted")
        assertEquals(false, AuthController_.getInstance_(start.app).isLoggedIn)
        assertEquals(true, StubServer.received.drop(before).any { it.method == "POST" && it.path == "/token-srv/introspect" })
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
