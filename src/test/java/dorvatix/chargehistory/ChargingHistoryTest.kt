package dorvatix.chargehistory

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import dorvatix.chargelog.EmobilitySdkStart
import dorvatix.chargelog.await
import dorvatix.chargelog.screen
import dorvatix.chargelog.texts
import dorvatix.chargesummary.ChargingSummaryBinder
import dorvatix.chargesummary.ChargingSummaryFragment
import eu.solratec.schwarz.emobility.FragmentNavigator2
import eu.solratec.schwarz.emobility.R
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubResponse
import stubserver.StubServer

/**
 * The charging history as the app opens it: the SDK started the way the host starts it, the
 * navigator's showStartScreen adds ChargingHistoryFragment over the current screen, which loads the
 * user's charge logs from the back end and shows them by month.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingHistoryTest {

    /** The charge-logs service (api/v4) can be taken down on its own. */
    private val sdk = EmobilitySdkStart("/api/v4/")

    @Before
    fun initialize() = sdk.initialize()

    @After
    fun release() = sdk.release()

    /** The history opened from the first screen the way the navigator opens it. */
    private fun openHistory(meanwhile: () -> Unit = {}): Pair<FragmentActivity, ChargingHistoryFragment> {
        val (activity, first) = sdk.start()
        meanwhile()
        FragmentNavigator2(first).showStartScreen()
        return activity to await { activity.screen() as? ChargingHistoryFragment }
    }

    private fun ChargingHistoryFragment.bindingView() = ChargingHistoryBinder(requireView())

    private fun ChargingHistoryFragment.shown(): View? = with(bindingView()) {
        listOf(chargingList, emptyView, errorView, loadingView).singleOrNull { it.visibility == View.VISIBLE }
    }

    private fun ChargingHistoryFragment.awaitList(rows: Int = 0) =
        await { bindingView().chargingList.takeIf { shown() == it && it.childCount > rows } }

    /** The visible row of the list whose texts hold [text]. */
    private fun ChargingHistoryFragment.row(text: String): View = with(bindingView().chargingList) {
        (0 until childCount).map { getChildAt(it) }.first { text in texts(it) }
    }

    private fun placeholderTitle(view: View) = texts(view.findViewById(R.id.schwarz_emob_placeholder_title)).singleOrNull()

    @Test
    fun aUserWithFinishedChargesSeesThemByMonthNewestFirst() {
        sdk.charge("tx-march-1", "2026-03-05T12:00:00Z")
        sdk.charge("tx-march-2", "2026-03-20T12:00:00Z")
        sdk.charge("tx-april", "2026-04-10T12:00:00Z")
        val (_, history) = openHistory()
        val shown = texts(history.awaitList())
        assertTrue(shown.toString(), shown.containsAll(listOf("2026 April", "10 April", "Store Centre", "14.7 EUR", "emobility_charginghistory_power 30.00", "2026 März", "20 März")))
        assertTrue(shown.toString(), shown.indexOf("2026 April") < shown.indexOf("2026 März"))
        // Months newest first, each month's charges newest first, positions counted across the list.
        assertEquals(
            listOf("2026 April" to listOf("tx-april" to 1), "2026 März" to listOf("tx-march-2" to 2, "tx-march-1" to 3)),
            history.chargingHistoryAdapter.sections.map { (month, items) -> month to items.map { it.chargeLog.id to it.trackingPosition } },
        )
        assertEquals("emobility_charginghistory_title", history.bindingView().toolbar.title)
    }

    @Test
    fun aUserWithoutChargesSeesTheEmptyPlaceholder() {
        // Another user's charge is not this user's history.
        sdk.charge("tx-other", "2026-03-05T12:00:00Z", tag = "tag-user-2")
        val (_, history) = openHistory()
        val empty = await { history.bindingView().emptyView.takeIf { history.shown() == it } }
        assertEquals("emobility_charginghistory_emptytitle", placeholderTitle(empty))
    }

    @Test
    fun aFailedLoadShowsItsErrorAndRetryLoadsTheLogs() {
        sdk.charge("tx-april", "2026-04-10T12:00:00Z")
        // The charge-logs service answers with a server error: the technical error, with retry.
        sdk.outage = { StubResponse(500, """{"error":"down"}""") }
        val (_, history) = openHistory()
        val error = await { history.bindingView().errorView.takeIf { history.shown() == it && placeholderTitle(it) != null } }
        assertEquals("emobility_technicalerrorplaceholder_title", placeholderTitle(error))

        // No answer at all (the connection drops): the no-connection error.
        sdk.outage = { throw IllegalStateException("connection dropped") }
        error.findViewById<View>(R.id.schwarz_emob_placeholder_button).performClick()
        await { error.takeIf { placeholderTitle(it) == "emobility_noconnectionerrorplaceholder_title" } }

        // Once the service is back, retry shows the logs.
        sdk.outage = null
        error.findViewById<View>(R.id.schwarz_emob_placeholder_button).performClick()
        history.awaitList()
        assertEquals(listOf("tx-april"), history.chargingHistoryAdapter.sections.flatMap { it.second }.map { it.chargeLog.id })
    }

    @Test
    fun aFailedPendingChargesCheckShowsTheError() {
        // The pending-charges check (api/v3) fails once the app is open: the history shows the error, not the loading for ever.
        try {
            val (_, history) = openHistory {
                StubServer.register("/api/v3/") { if (it.path.endsWith("/pending-charges")) StubResponse(500, """{"error":"down"}""") else null }
            }
            val error = await { history.bindingView().errorView.takeIf { history.shown() == it && placeholderTitle(it) != null } }
            assertEquals("emobility_technicalerrorplaceholder_title", placeholderTitle(error))
        } finally {
            StubServer.register("/api/v3/") { null }
        }
    }

    @Test
    fun aFinishedChargeOpensItsSummaryAndReceiptARunningOneShowsProcessing() {
        sdk.charge("tx-april", "2026-04-10T12:00:00Z")
        // Started once the app is open (a running charge would take the start screen to its status).
        val (activity, history) = openHistory {
            sdk.charge("tx-running", Instant.now().minusSeconds(600).toString(), finished = false)
        }
        history.awaitList(rows = 2)
        val running = history.row("emobility_charginghistory_processinglabel")
        assertTrue(texts(running).toString(), "emobility_charginghistory_processingdesc" in texts(running))
        assertTrue(texts(running).none { it.endsWith("EUR") })
        // A running charge opens nothing.
        running.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(history, activity.screen())

        history.row("10 April").performClick()
        // The tap is tracked with the charge's payment status and its place in the whole list (the
        // running charge's month comes first).
        assertEquals(
            listOf("tap_item productName=emobility screenName=emobility_charginghistory_view itemName=emobility_charginghistory_individualcharge state=Paid position=2"),
            sdk.events.filter { it.startsWith("tap_item") },
        )
        val summary = await { (activity.screen() as? ChargingSummaryFragment)?.takeIf {
            it.isResumed && ChargingSummaryBinder(it.requireView()).scrollView.visibility == View.VISIBLE } }
        val detail = ChargingSummaryBinder(summary.requireView())
        assertEquals("Store Centre |Main Street 1", detail.totalText.text.toString())
        // The paid charge's receipt is opened from the back end's download link.
        detail.summaryCard.performClick()
        val viewer = await { shadowOf(activity).nextStartedActivity }
        assertEquals("invoices/tx-april.pdf", viewer.data.toString())
    }
}
