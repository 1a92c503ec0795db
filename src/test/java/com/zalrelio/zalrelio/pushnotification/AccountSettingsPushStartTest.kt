package com.zalrelio.zalrelio.pushnotification

import android.provider.Settings
import android.webkit.WebView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import com.zalrelio.zalrelio.testsupport.tapPush
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer

/**
 * The account settings' push from the start (testsupport/AppStart): Anna, signed in, gets a push whose link names
 * the settings' account tab (`settings?tab=accountsettings`); its tap goes through the splash to the running main
 * screen, whose notification consumer opens the profile tab with that direction, and the profile opens her account's
 * page at the identity provider in the app's web view.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountSettingsPushStartTest {

    @Test
    fun anAccountSettingsPushOpensHerAccountsPage() = AppStart().use { start ->
        start.signedIn()
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        start.tapPush(main, "https://www.shop.example/settings?tab=accountsettings", "Your account", "Check your details")
        try {
            start.waitFor("her account's page") { main.navHost().navController.currentDestination?.id == R.id.genericWebViewFragment }
        } catch (e: AssertionError) {
            start.save(main, "push-account-settings")
            throw AssertionError("${e.message}; at ${main.navHost().navController.currentDestination}; ${start.appThrown()}", e)
        }
        val web = main.shown()!!.requireView().findViewById<WebView>(R.id.web_view)
        var url = ""
        start.waitFor("the page's address") { url = shadowOf(web).lastLoadedUrl.orEmpty(); url.isNotEmpty() }
        start.save(main, "push-account-settings")
        assertEquals(url, true, url.startsWith(StubServer.baseUrl().trimEnd('/') + "/pages-app/profile?access_token="))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
