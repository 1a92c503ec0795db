/*
 * Drives the app from launch as a signed-in customer through the profile tab to the Compose entry
 * tagged PROFILE that carries the "my profile" text. It then reads the URL the web view loaded and
 * checks three things: the URL is the stub server's profile page, the token in it names user-1,
 * and the stub's introspection endpoint still reports that token as active.
 */
package com.zalrelio.zalrelio.profile

import android.provider.Settings
import android.view.View
import android.webkit.WebView
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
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
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import java.util.Base64

/**
 * The customer's own data from the start (testsupport/AppStart): signed in, the profile's entry "my profile" opens the
 * identity provider's profile page (where the app has its customers view and edit their personal data and delete
 * their account) in the app's web view, for Anna's own live access token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MyProfileStartTest {

    /**
     * AppStart is closed by use when the block ends or throws.
     */
    @Test
    fun theSignedInCustomersProfileEntryOpensHerProfilePage() = AppStart().use { start ->
        start.signedIn()
        // A zero animator scale makes animations finish at once, so the waits below poll settled
        // screens.
        Settings.Global.putFloat(start.app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val main = start.toMain()
        main.findViewById<View>(R.id.profile_root).performClick()
        start.settle()
        start.waitFor("the profile screen") { main.navHost().navController.currentDestination?.id == R.id.profileFragmentV2 }

        // Matching both the PROFILE tag and a descendant with the "my profile" text skips any
        // other PROFILE-tagged node that lacks that text.
        start.node(main, "the profile's entry") { node ->
            node.tag() == "PROFILE" && node.all().any { it.text() == main.getString(R.string.profile_my_account_my_profile) }
        }.click()
        try {
            start.waitFor("the profile page") { main.navHost().navController.currentDestination?.id == R.id.genericWebViewFragment }
        } catch (e: AssertionError) {
            // A timed-out wait is rethrown with the destination actually reached and whatever the
            // app threw, and the original error is kept as its cause.
            throw AssertionError("${e.message}; at ${main.navHost().navController.currentDestination}; ${start.appThrown()}", e)
        }
        val web = main.shown()!!.requireView().findViewById<WebView>(R.id.web_view)
        var url = ""
        // The shadow returns null until a URL is loaded, and orEmpty turns that null into "", so
        // the wait loops until a load happens and leaves the loaded URL in url.
        start.waitFor("the profile page's address") { url = shadowOf(web).lastLoadedUrl.orEmpty(); url.isNotEmpty() }
        // The URL is the failure message. trimEnd avoids a double slash when the base URL ends in
        // "/".
        assertEquals(url, true, url.startsWith(StubServer.baseUrl().trimEnd('/') + "/pages-app/profile?access_token="))
        // The token is the text between "access_token=" and the next "&", or the rest of the URL
        // if no "&" follows.
        val token = url.substringAfter("access_token=").substringBefore('&')
        // The token is read as a JWT: the second dot-separated part is base64url JSON, and its sub
        // claim must be user-1.
        assertEquals("user-1", JSONObject(String(Base64.getUrlDecoder().decode(token.split('.')[1]))).getString("sub"))
        // a token the identity provider still holds for Anna's session
        val introspection = OkHttpClient().newCall(Request.Builder().url(StubServer.baseUrl().trimEnd('/') + "/token-srv/introspect")
            .post(JSONObject().put("token", token).toString().toRequestBody()).build()).execute().use { it.body!!.string() }
        // This is the reply to a direct POST of the token to the stub, made outside the app.
        assertEquals(true, JSONObject(introspection).getBoolean("active"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
