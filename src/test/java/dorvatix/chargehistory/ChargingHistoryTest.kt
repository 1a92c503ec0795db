package dorvatix.chargehistory

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import dorvatix.chargelog.TestLiterals
import dorvatix.chargelog.TestOutNavigator
import dorvatix.chargelog.TestSession
import dorvatix.chargelog.TestToken
import dorvatix.ui.OnboardingFragment
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.FragmentNavigator2
import eu.solratec.schwarz.emobility.SchwarzEmobSDK
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMapView
import eu.solratec.schwarz.emobility.maps.location.FusedLocationClient
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import eu.solratec.schwarz.emobility.requirements.ActivityAction
import eu.solratec.schwarz.emobility.requirements.ProviderRegistry
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobPersonalDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTenderProvider
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubResponse
import stubserver.StubServer
import stubserver.handlers.EmobilityHandler

/**
 * The charging history as the app opens it: the SDK started the way the host starts it, the
 * navigator's showStartScreen adds ChargingHistoryFragment over the current screen, which loads the
 * user's charge logs from the back end and shows them by month.
 */
@RunWith(RobolectricTestRunner::class)
class ChargingHistoryTest {

    private val backend = EmobilityHandler()

    /** What the charge-logs service answers while it is down (null: the back end answers). */
    @Volatile private var logsOutage: (() -> StubResponse)? = null

    @Before
    fun initialize() {
        StubServer.start()
        StubServer.register("/api/", backend)
        StubServer.register("/api/v4/") { logsOutage?.invoke() }
        SchwarzEmobSDK.getInstance().initialize(
            ApplicationProvider.getApplicationContext<Context>(), TestOutNavigator(), TestToken(), TestSession(), TestLiterals,
            object : SchwarzEmobPersonalDataProvider {
                override suspend fun getPersonalData() = SchwarzEmobPersonalData("Lopez", "Ana", "ana@example.org")
            },
            object : SchwarzEmobTenderProvider { override fun invoke(): String = "zalrelio" },
            object : ActivityAction { override fun invoke(activity: Activity, value: String) {} },
            object : ProviderRegistry {
                override fun fusedLocationProviderClient(): FusedLocationClient = error("no location here")
                override fun mapViewProvider(): SchwarzEmobMapView.MapViewProvider = error("no map here")
            },
            testUrl = StubServer.baseUrl(),
        )
    }

    @After
    fun release() = StubServer.register("/api/v4/") { null }

    /** A charge of the test user (tag-user-1) at the first charge point, an hour long when finished. */
    private fun charge(id: String, start: String, finished: Boolean = true, tag: String = "tag-user-1") {
        val cp = backend.chargePoints[0]
        val started = Instant.parse(start)
        backend.sessions[id] = EmobilityHandler.Session(
            id, cp, cp.connectors[0], tag, "0.49 EUR/kWh", "AC 22 kW", started,
            if (finished) "Stopped" else "Started", if (finished) started.plusSeconds(3600) else null,
        )
    }

    private fun FragmentActivity.screen(): Fragment? = supportFragmentManager.fragments.lastOrNull { it.isAdded }

    private fun <T> await(what: () -> T?): T {
        val end = System.currentTimeMillis() + 15000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** The history opened from the first screen the way the navigator opens it. */
    private fun openHistory(meanwhile: () -> Unit = {}): Pair<FragmentActivity, ChargingHistoryFragment> {
        val activity = Robolectric.buildActivity(EmobilityActivity::class.java).setup().get()
        val first = await { activity.screen() as? OnboardingFragment }
        meanwhile()
        FragmentNavigator2(first).showStartScreen()
        return activity to await { activity.screen() as? ChargingHistoryFragment }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { view.visibility == View.VISIBLE && it.isNotEmpty() })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun ChargingHistoryFragment.shown(): View? = with(bindingView()) {
        listOf(chargingList, emptyView, errorView, loadingView).singleOrNull { it.visibility == View.VISIBLE }
    }

    private fun ChargingHistoryFragment.bindingView() = ChargingHistoryBinder(requireView())

    /** The visible row of the list whose texts hold [text]. */
    private fun ChargingHistoryFragment.row(text: String): View = with(bindingView().chargingList) {
        (0 until childCount).map { getChildAt(it) }.first { text in texts(it) }
    }

    private fun ChargingHistoryFragment.placeholderTitle(view: View) =
        texts(view.findViewById(R.id.schwarz_emob_placeholder_title)).singleOrNull()

    @Test
    fun aUserWithFinishedChargesSeesThemByMonthNewestFirst() {
        charge("tx-march-1", "2026-03-05T12:00:00Z")
        charge("tx-march-2", "2026-03-20T12:00:00Z")
        charge("tx-april", "2026-04-10T12:00:00Z")
        val (_, history) = openHistory()
        val list = await { history.bindingView().chargingList.takeIf { history.shown() == it && it.childCount > 0 } }
        val shown = texts(list)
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
        charge("tx-other", "2026-03-05T12:00:00Z", tag = "tag-user-2")
        val (_, history) = openHistory()
        val empty = await { history.bindingView().emptyView.takeIf { history.shown() == it } }
        assertEquals("emobility_charginghistory_emptytitle", history.placeholderTitle(empty))
    }

    @Test
    fun aFailedLoadShowsItsErrorAndRetryLoadsTheLogs() {
        charge("tx-april", "2026-04-10T12:00:00Z")
        // The charge-logs service answers with a server error: the technical error, with retry.
        logsOutage = { StubResponse(500, """{"error":"down"}""") }
        val (_, history) = openHistory()
        val error = await { history.bindingView().errorView.takeIf { history.shown() == it && history.placeholderTitle(it) != null } }
        assertEquals("emobility_technicalerrorplaceholder_title", history.placeholderTitle(error))

        // No answer at all (the connection drops): the no-connection error.
        logsOutage = { throw IllegalStateException("connection dropped") }
        error.findViewById<View>(R.id.schwarz_emob_placeholder_button).performClick()
        await { error.takeIf { history.placeholderTitle(it) == "emobility_noconnectionerrorplaceholder_title" } }

        // Once the service is back, retry shows the logs.
        logsOutage = null
        error.findViewById<View>(R.id.schwarz_emob_placeholder_button).performClick()
        await { history.bindingView().chargingList.takeIf { history.shown() == it && it.childCount > 0 } }
        assertEquals(listOf("tx-april"), history.chargingHistoryAdapter.sections.flatMap { it.second }.map { it.chargeLog.id })
    }

    @Test
    fun aFinishedChargeOpensItsSummaryAndReceiptARunningOneShowsProcessing() {
        charge("tx-april", "2026-04-10T12:00:00Z")
        // Started once the app is open (a running charge would take the start screen to its status).
        val (activity, history) = openHistory { charge("tx-running", Instant.now().minusSeconds(600).toString(), finished = false) }
        await { history.bindingView().chargingList.takeIf { history.shown() == it && it.childCount > 2 } }
        val running = history.row("Store Centre").takeIf { "emobility_charginghistory_processinglabel" in texts(it) }
            ?: error(texts(history.bindingView().chargingList).toString())
        assertTrue(texts(running).toString(), "emobility_charginghistory_processingdesc" in texts(running))
        assertTrue(texts(running).none { it.endsWith("EUR") })
        // A running charge opens nothing.
        running.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(history, activity.screen())

        history.row("10 April").performClick()
        val summary = await { (activity.screen() as? dorvatix.chargesummary.ChargingSummaryFragment)?.takeIf {
            it.isResumed && dorvatix.chargesummary.ChargingSummaryBinder(it.requireView()).scrollView.visibility == View.VISIBLE } }
        val detail = dorvatix.chargesummary.ChargingSummaryBinder(summary.requireView())
        assertEquals("Store Centre |Main Street 1", detail.totalText.text.toString())
        // The paid charge's receipt is opened from the back end's download link.
        detail.summaryCard.performClick()
        val viewer = await { shadowOf(activity).nextStartedActivity }
        assertEquals("invoices/tx-april.pdf", viewer.data.toString())
    }
}
