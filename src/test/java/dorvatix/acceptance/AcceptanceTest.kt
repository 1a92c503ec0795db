/*
 * Each test starts the SDK's activity through SdkStart, waits for the onboarding screen and
 * navigates from it to the assistance detail for one fixed connector, which brings up the
 * acceptance screen. await polls until its block returns non-null and hands that value back, so
 * waits on views, fragments and texts all look alike. The tests vary the stub backend's accepted
 * records and the personal data given to the SDK. They then check which views show, what the
 * backend stored and where navigation ends. The texts compared are literal keys, as this setup
 * shows them.
 */
package dorvatix.acceptance

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonObject
import dorvatix.error.ChargePointFilter
import dorvatix.error.ConnectorStatus
import dorvatix.error.ConnectorType
import dorvatix.model.AccessType
import dorvatix.ui.OnboardingFragment
import dorvatix.ui.SdkStart
import dorvatix.ui.SdkStart.Companion.await
import dorvatix.ui.SdkStart.Companion.screen
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.FragmentNavigator
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The terms/consent screen as the QR scan opens it for a found connector (navigator's
 * showAssistanceDetail), inside the SDK started the way the host starts it.
 */
@RunWith(RobolectricTestRunner::class)
class AcceptanceTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own SDK start, closed after it.
     */
    private val sdk = SdkStart()
    private val connector = Connector(
        "cp-1", "c-1", "DE*ZAL*E1", "Store Centre", ConnectorStatus.AVAILABLE, ConnectorType.TYPE_2,
        22f, ChargePointFilter.AC, AccessType.Internal
    )

    @After
    fun closeScreens() = sdk.close()

    private fun open(): EmobilityActivity {
        val activity = sdk.start()
        val first = await { activity.screen() as? OnboardingFragment }
        FragmentNavigator(first).showAssistanceDetail(connector, true, EmobilityNavigator.AnimationMode.PUSH)
        return activity
    }

    private fun openForConnector(): Pair<EmobilityActivity, AcceptanceFragment> =
        open().let { it to await { it.screen() as? AcceptanceFragment } }

    /**
     * Collects texts depth first from the view tree: a layout holding a TextView and an image
     * gives just that text, and views that are neither give nothing.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    @Test
    fun acceptingTheTermsSendsTheConsentAndOpensTheConnectorOverview() {
        val (activity, acceptance) = openForConnector()
        // The terms have loaded once both the scroll view and the info card show.
        val binding = await { acceptance.binding?.takeIf { it.scrollView.isShown && it.infoCard.isShown } }
        assertEquals("emobility_acceptance_title", binding.messageText.text.toString())
        assertEquals(View.GONE, binding.placeholderView.visibility)

        binding.actionButton.performClick()

        await { activity.screen() as? OverviewFragment }
        // The consent is stored under user-1 together with the email the SDK sent.
        assertEquals("ana@example.org", sdk.backend.accepted["user-1"]?.get("email")?.asString)
    }

    @Test
    fun aUserWhoHasAcceptedGoesStraightOnToTheOverview() {
        // With a consent already stored before opening, the terms are skipped.
        sdk.backend.accepted["user-1"] = JsonObject().apply { addProperty("email", "ana@example.org") }
        val activity = open()
        await { activity.screen() as? OverviewFragment }
    }

    @Test
    fun aRefusedConsentShowsTheServiceErrorAndStaysOnTheTerms() {
        // An empty email: the test expects the backend to refuse, leaving accepted empty and
        // showing the service error.
        sdk.personalData = SchwarzEmobPersonalData("Lopez", "Ana", "")
        val (activity, acceptance) = openForConnector()
        val binding = await { acceptance.binding?.takeIf { it.scrollView.isShown } }

        binding.actionButton.performClick()

        // Searches every view in the window, since the error text is not looked for in the
        // fragment's binding.
        await { "others.error.service".takeIf { it in activity.window.decorView.texts() } }
        assertTrue(sdk.backend.accepted.isEmpty())
        assertTrue(activity.screen() is AcceptanceFragment)
        assertEquals(View.GONE, binding.contentLayout.visibility)
    }

    @Test
    fun withoutPersonalDataTheTechnicalErrorOffersARetry() {
        // Without personal data the terms cannot load, so the technical-error placeholder shows
        // instead.
        sdk.personalData = null
        val (_, acceptance) = openForConnector()
        val binding = await { acceptance.binding?.takeIf { it.placeholderView.isShown } }
        assertEquals(
            "emobility_technicalerrorplaceholder_title",
            binding.placeholderView.findViewById<TextView>(R.id.schwarz_emob_placeholder_title).text.toString()
        )
        assertEquals(View.GONE, binding.scrollView.visibility)
        assertEquals(false, binding.actionButton.isShown)

        // Set before the retry tap so that the reload finds data.
        sdk.personalData = SchwarzEmobPersonalData("Lopez", "Ana", "ana@example.org")
        binding.placeholderView.findViewById<View>(R.id.schwarz_emob_placeholder_button).performClick()
        // The same binding is checked, so the retry reloads the terms in place without rebuilding
        // the view.
        await { binding.takeIf { it.scrollView.isShown && !it.placeholderView.isShown } }
    }

    @Test
    fun theTermsLoadAgainWhenTheirViewIsRebuilt() {
        sdk.personalData = null
        val (activity, acceptance) = openForConnector()
        await { acceptance.binding?.takeIf { it.placeholderView.isShown } }
        // a screen pushed over the terms and closed again: the terms' view is built anew and loads again
        FragmentNavigator(acceptance).showWebPage("https://example.org/terms", EmobilityNavigator.AnimationMode.NONE)
        await { acceptance.takeIf { it.binding == null } }
        // Closing the pushed page rebuilds the terms' view. With personal data still null, the new
        // view loads again and ends on the placeholder.
        activity.supportFragmentManager.popBackStack()
        await { acceptance.binding?.takeIf { it.placeholderView.isShown } }
    }
}
