package com.zalrelio.crm.ui.join.promoteregistration

import android.content.Intent
import android.net.Uri
import com.zalrelio.crm.CrmStart.loyaltyButton
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.tap
import com.zalrelio.ui.auth.LoginActivity
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.R
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import testsupport.FakeAndroidKeyStore

/**
 * The loyalty registration prompt from the start (testsupport/AppStart): a guest's loyalty card button opens the
 * registration splash, whose "register" button opens the identity provider's sign-up page for the loyalty programme
 * (the loyalty client of the home store's country, as its configuration names it).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RegistrationStartTest {

    @Test
    fun theRegistrationPromptsRegisterButtonOpensTheLoyaltySignUpPage() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "loyalty" to mapOf("clientIDs" to mapOf("android" to "loyalty-android"))))
        // the device's key store, where the sign-in keeps its PKCE verifier (Robolectric has none)
        FakeAndroidKeyStore.install()
        val main = start.toMain()
        start.loyaltyButton(main, R.string.crm_k_card_sign_in).performClick()
        start.settle()
        start.waitFor("the registration prompt") { main.shown() is RegistrationSplashFragment }
        val register = main.getString(R.string.loyalty_register)
        start.nodes(main.shown()!!, register).tap(register)

        var page: Intent? = null
        start.waitFor("the sign-up page") {
            page = page ?: shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == LoginActivity::class.java.name }
            page != null
        }
        start.save(main, "crm-register")
        val url = Uri.parse(page!!.getStringExtra("startUrl"))
        assertEquals("register", url.getQueryParameter("view_type"))
        assertEquals("loyalty-android", url.getQueryParameter("client_id"))
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
