package com.zalrelio.crm

import android.view.View
import com.zalrelio.crm.CrmStart.loyaltyButton
import com.zalrelio.crm.CrmStart.navHost
import com.zalrelio.crm.CrmStart.shown
import com.zalrelio.crm.ui.join.promoteregistration.RegistrationSplashFragment
import com.zalrelio.crm.ui.join.promoteregistration.RegistrationSplashFragmentArgs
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
 * The loyalty jobs reached from the start (testsupport/AppStart). Each *StartTest class runs in a JVM of its own and
 * holds one job: the started app's singletons outlive a test method.
 * The loyalty registration: a guest's loyalty card button ("Sign in") opens the registration splash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CrmStartTest {

    @Test
    fun theCardButtonOfAGuestOpensTheLoyaltyRegistration() = AppStart().use { start ->
        val main = start.toMain()
        val button = start.loyaltyButton(main, R.string.crm_k_card_sign_in)

        button.performClick()
        start.settle()

        val splash = main.shown() as RegistrationSplashFragment
        assertEquals(R.id.registrationSplashFragment, main.navHost().navController.currentDestination!!.id)
        assertEquals("loyalty_entry", RegistrationSplashFragmentArgs.fromBundle(splash.requireArguments()).uiState)
        assertEquals(View.GONE, button.visibility)
        start.save(main, "crm-registration")
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
