package com.zalrelio.echarge

import android.content.Intent
import android.view.ViewGroup
import com.zalrelio.echarge.EChargeStart.animationsOff
import com.zalrelio.echarge.EChargeStart.hmsCoreInstalled
import com.zalrelio.echarge.EChargeStart.onboardingSeen
import com.zalrelio.echarge.EChargeStart.openEmobility
import com.zalrelio.echarge.EChargeStart.pointEmobilitySdkAtStubServer
import com.zalrelio.echarge.EChargeStart.searchResult
import com.zalrelio.echarge.EChargeStart.shown
import com.zalrelio.echarge.EChargeStart.signedInForEcharging
import com.zalrelio.crm.CrmStart.signInOnPage
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import zalrelio.com.accountkit.oauth.AuthController_
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import dorvatix.acceptance.AcceptanceFragment
import dorvatix.binding.PlaceholderBinding
import dorvatix.chargers.ChargersFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.handlers.EmobilityHandler

/**
 * A guest's sign-in from the e-charging connector screen, from the start: the charger map (HMS map, as
 * ChargerDetailStartTest), a charger's detail, a connector row -> the SDK's AcceptanceFragment, whose login-state check
 * (CollectFlowLambda) shows a guest the not-signed-in placeholder; its button calls the host's
 * EMobilityOutNavigator.goToLogin: Anna signs in on the identity provider's page, and the host's sign-in result opens
 * the e-mobility screen again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EChargeGuestLoginStartTest {

    @Test
    fun aGuestsConnectorLeadsToTheSignIn() = AppStart().use { start ->
        hmsCoreInstalled()
        EmobilityHandler().register()
        animationsOff(start.app)
        // Anna, with the e-charging sign-in of her German home store, signed out again: a guest
        start.signedInForEcharging()
        AuthController_.getInstance_(start.app).logout()
        val main = start.toMain()
        pointEmobilitySdkAtStubServer(start.app)
        onboardingSeen()

        val emobility = start.openEmobility(main)
        start.searchResult(emobility, "North", "Store North").performClick()
        var rows: ViewGroup? = null
        start.waitFor("the charger's detail with its connectors") {
            rows = (emobility.shown() as? ChargersFragment)?.binding?.detailView?.takeIf { it.isShown }?.binding?.connectorList
            (rows?.childCount ?: 0) > 0
        }
        rows!!.getChildAt(0).performClick()

        var screen: AcceptanceFragment? = null
        start.waitFor("the connector screen") { screen = emobility.shown() as? AcceptanceFragment; screen?.binding != null }
        val placeholder = screen!!.binding!!.placeholderView
        start.waitFor("the not-signed-in placeholder") { placeholder.isShown }
        start.save(emobility, "echarge-guest-placeholder")
        PlaceholderBinding.bind(placeholder).button.performClick()

        // she signs in on the identity provider's page; the host's sign-in result starts e-charging again, signed in
        start.signInOnPage(main)
        var again: Intent? = null
        start.waitFor("the e-mobility screen to be started again") {
            again = shadowOf(start.app).nextStartedActivity?.takeIf { it.component?.className == EmobilityActivity::class.java.name }
            again != null
        }
        assertTrue(AuthController_.getInstance_(start.app).isLoggedIn)
        assertEquals(emptyList<String>(), start.appThrown())
    }
}
