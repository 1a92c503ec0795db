package com.zalrelio.crm.ui.join.promoteregistration

import com.zalrelio.crm.CrmStart.cardButton
import com.zalrelio.crm.CrmStart.loyaltyButton
import com.zalrelio.crm.CrmStart.nodes
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.CrmStart.signInOnPage
import com.zalrelio.crm.CrmStart.signedIn
import com.zalrelio.crm.CrmStart.tap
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

        start.signInOnPage(main)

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
