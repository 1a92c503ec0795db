package dorvatix.chargesummary

import android.view.View
import dorvatix.chargelog.EmobilitySdkStart
import dorvatix.chargelog.await
import dorvatix.chargelog.screen
import dorvatix.chargelog.texts
import eu.solratec.schwarz.emobility.FragmentNavigator2
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import java.time.Duration
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubResponse

/**
 * The charging summary as the navigator opens it (showChargeStopped), with the SDK started the way
 * the host starts it: after a stop it waits for the back end to report the charge stopped, then
 * loads the summary; a failed load shows its error and retries.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingSummaryTest {

    /** The summary service (api/v2) can be taken down on its own. */
    private val sdk = EmobilitySdkStart("/api/v2/")

    @Before
    fun initialize() = sdk.initialize()

    @After
    fun release() = sdk.release()

    private fun placeholderTitle(view: View) = texts(view.findViewById(R.id.schwarz_emob_placeholder_title)).singleOrNull()

    @Test
    fun aStoppedChargeWaitsForTheBackEndThenShowsItsSummary() {
        val (activity, first) = sdk.start()
        sdk.charge("tx-1", Instant.now().minusSeconds(3600).toString(), finished = false)
        FragmentNavigator2(first).showChargeStopped("tx-1", finishingProcess = true, useAdd = false, chargeStopped = false)
        val summary = await { activity.screen() as? ChargingSummaryFragment }
        val view = ChargingSummaryBinder(summary.requireView())
        await { view.infoText.takeIf { it.text.toString() == "emobility_chargestopped_processingbutton" } }
        assertEquals(View.VISIBLE, view.progressBar.visibility)

        // The back end reports the charge stopped (the screen asks every 2 s): the summary can be opened.
        sdk.backend.sessions.getValue("tx-1").apply { status = "Stopped"; endedAt = Instant.now() }
        await(Duration.ofMillis(200)) { view.infoText.takeIf { it.text.toString() == "emobility_chargestopped_summarybutton" } }
        view.contentBox.performClick()
        await { view.scrollView.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Store Centre |Main Street 1", view.totalText.text.toString())

        // At the end of the charging process the summary's button starts the SDK anew.
        assertEquals("emobility_chargesummary_positivebutton", view.backButton.text.toString())
        view.backButton.performClick()
        assertEquals(EmobilityActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSummaryThatFailsToLoadShowsItsErrorAndRetries() {
        sdk.charge("tx-1", "2026-04-10T12:00:00Z")
        val (activity, first) = sdk.start()
        // No answer from the summary service (the connection drops): the no-connection error.
        sdk.outage = { throw IllegalStateException("connection dropped") }
        FragmentNavigator2(first).showChargeStopped("tx-1", finishingProcess = false, useAdd = false, chargeStopped = true)
        val summary = await { activity.screen() as? ChargingSummaryFragment }
        val view = ChargingSummaryBinder(summary.requireView())
        val error = await { view.placeholderView.takeIf { it.visibility == View.VISIBLE && placeholderTitle(it) != null } }
        assertEquals("emobility_noconnectionerrorplaceholder_title", placeholderTitle(error))

        // A server error: the technical error.
        sdk.outage = { StubResponse(500, """{"error":"down"}""") }
        error.findViewById<View>(R.id.schwarz_emob_placeholder_button).performClick()
        await { error.takeIf { placeholderTitle(it) == "emobility_technicalerrorplaceholder_title" } }

        // Back again: retry shows the summary.
        sdk.outage = null
        error.findViewById<View>(R.id.schwarz_emob_placeholder_button).performClick()
        await { view.scrollView.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Store Centre |Main Street 1", view.totalText.text.toString())
    }
}
