package com.zalrelio.crm.ui.join.promoteregistration

import android.content.Intent
import android.net.Uri
import com.zalrelio.crm.CrmStart.cardButton
import com.zalrelio.crm.CrmStart.loyaltyButton
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.ui.auth.LoginActivity
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
import zalrelio.com.accountkit.oauth.AuthController_

/**
 * A loyalty registration that signs in while the app runs, from the start (testsupport/AppStart): a guest's loyalty
 * card button opens the registration splash, whose "log in" opens the sign-in page; the customer signs in there, the
 * identity provider's redirect comes back to the main screen (LoginHandler.handleDeepLink, which hands the new token
 * on), the registration follows the new token (RegisterLoyaltyViewModel), fetches her loyalty customer from the
 * loyalty back end and shows its confirmation; its button closes it and the card button shows her card.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RegistrationSignInStartTest {

    @Test
    fun aGuestWhoSignsInOnTheRegistrationGetsHerCard() = AppStart().use { start ->
        // a customer of the loyalty programme (her user info with the country's loyalty group) who signed out: a guest
        start.signedIn()
        AuthController_.getInstance_(start.app).logout()
        val main = start.toMain()
        start.loyaltyButton(main, R.string.crm_k_card_sign_in).performClick()
        start.settle()
        start.waitFor("the registration prompt") { main.shown() is RegistrationSplashFragment }
        val logIn = main.getString(R.string.loyalty_log_in)
        start.nodes(main.shown()!!, logIn).tap(logIn)

        var signIn: Intent? = null
        start.waitFor("the sign-in page") {
            signIn = signIn ?: shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name }
            signIn != null
        }
        // the sign-in page covers the app; she signs in on it, and the redirect (with its code) comes back to the main screen
        start.cover(main)
        val page = Uri.parse(signIn!!.getStringExtra("startUrl"))
        val http = OkHttpClient()
        http.newCall(Request.Builder().url(page.toString()).build()).execute().close()
        val form = FormBody.Builder().add("username", "anna@example.org").add("password", "secret")
        listOf("client_id", "redirect_uri", "code_challenge", "state").forEach { form.add(it, page.getQueryParameter(it)!!) }
        val redirect = http.newCall(Request.Builder().url(StubServer.baseUrl() + "login-srv/login").post(form.build()).build())
            .execute().use { JSONObject(it.body!!.string()).getString("redirect") }
        start.uncover(main, Intent(Intent.ACTION_VIEW, Uri.parse(redirect)))

        val confirmation = main.getString(R.string.log_in_success_title)
        val registration = main.shown()!!
        try {
            start.nodes(registration, confirmation)
        } finally {
            start.save(main, "crm-register-signed-in")
        }
        assertEquals("POST", StubServer.received.last { it.path == "/api/customers/user-1" }.method)
        val button = main.getString(R.string.log_in_success_button)
        start.nodes(registration, button).tap(button)
        start.waitFor("the registration closed") { main.shown() !is RegistrationSplashFragment }
        start.cardButton(main)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
