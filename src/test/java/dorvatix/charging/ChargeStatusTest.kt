/*
 * Drives ChargeStatusViewModel directly, without its fragment, against the stub back end that
 * EmobilityTestGraph holds. saveStartInfo writes a StartChargingInfo as JSON into shared
 * preferences. The view model reads it back through GetStartChargingInfoUseCase and submits it
 * through ChargePointSubmitter, and the tests then watch viewState and the stub's sessions map.
 * Navigator is a reflection proxy that records each call as text, so navigation can be asserted as
 * strings. The view model runs on a Default-dispatcher scope that is cancelled after each test,
 * and await blocks the test thread for at most 60 s.
 */
package dorvatix.charging

import android.content.SharedPreferences
import dorvatix.animation.PreAuthData
import dorvatix.chargelog.EmobilityTestGraph
import dorvatix.chargelog.TestLiterals
import dorvatix.events.EventForwarder
import dorvatix.marker.DefaultMarker
import dorvatix.model2.StartChargingInfo
import dorvatix.repository.GsonStorage
import dorvatix.settings.CountryConfigStore
import dorvatix.storage.LocalStorageDataSource
import dorvatix.usecase.ChargePointSubmitter
import dorvatix.usecase.ClearStartChargingInfoUseCase
import dorvatix.usecase.GetStartChargingInfoUseCase
import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.domain.model.ChargeLog
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The charge status screen's view model as ChargeStatusFragment builds it, against the stub back end:
 * the start info saved after the pre-authorisation is sent as a remote start, the charge log is
 * polled into the screen's states, and a confirmed stop ends in the charging summary.
 */
@RunWith(RobolectricTestRunner::class)
class ChargeStatusTest {

    /**
     * The graph supplies both the component whose providers build the real dependencies and the
     * backend whose sessions the tests read and change.
     */
    private val graph = EmobilityTestGraph()
    private val component = graph.component
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings; the scope is
     * handed to the view model as mainScope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * Filled from the proxy's handler on whatever thread the view model navigates from, so writes
     * and the polling read are synchronized on the list.
     */
    private val navigations = mutableListOf<String>()
    /**
     * Each call is recorded as the method name followed by the argument list's toString, e.g.
     * showChargeStopped[tx-1, true, false, false]; a call without arguments gets an empty [] after
     * its name.
     */
    private val navigator = Proxy.newProxyInstance(
        Navigator::class.java.classLoader, arrayOf(Navigator::class.java)
    ) { _, method, args ->
        synchronized(navigations) { navigations += method.name + (args?.toList() ?: emptyList<Any>()) }
        null
    } as Navigator

    /**
     * A getter, so every use asks the provider again instead of keeping one instance.
     */
    private val preferences: SharedPreferences get() = component.sharedPreferencesProvider.get()
    /**
     * Built fresh on each call; saveStartInfo and both start-info use cases read and write the
     * same preferences through it.
     */
    private fun storage() = GsonStorage(LocalStorageDataSource(preferences))

    /** What the overview saves once the host reports the pre-authorisation done. */
    private fun saveStartInfo(preAuthId: String?) {
        // Only preAuthId varies between calls; null stands for a missing pre-authorisation, which
        // the stub back end refuses in the second test.
        val info = StartChargingInfo(
            connectorId = "c-1", cardTagId = "tag-user-1", chargePointId = "cp-1",
            rateShortDescription = "0.49 EUR/kWh", rateDescription = "AC 22 kW", promotionId = null,
            preAuthData = PreAuthData(preAuthId, "m0123", "terms"),
        )
        storage().storage.put("emobility_remote_start_info", storage().gson.toJson(info))
    }

    private fun viewModel(transactionId: String? = null): ChargeStatusViewModel {
        val countryConfig = CountryConfigStore(LocalStorageDataSource(preferences))
        // The view model reads its country configuration from this store, so the stub's settings
        // are saved first; getOrThrow fails the test at once if the settings call fails.
        runBlocking { countryConfig.saveCountryConfiguration(graph.repository.getSettings().getOrThrow()) }
        return ChargeStatusViewModel(
            chargePointId = transactionId,
            chargePointsDataSource = component.apiProvider.get(),
            navigator = navigator,
            literalsProvider = component.literalsProvider,
            ioDispatcher = Dispatchers.IO,
            mainScope = scope,
            tracker = AnalyticsTracker(EventForwarder(component.trackEventUseCase)),
            countryConfiguration = countryConfig,
            buildConfigProvider = DefaultMarker(),
            assetProvider = component.createSiteInfoUseCase(),
            getStartChargingInfoUseCase = GetStartChargingInfoUseCase(storage()),
            startChargingUseCase = ChargePointSubmitter(component.apiProvider.get()),
            deleteStartChargingInfoUseCase = ClearStartChargingInfoUseCase(storage()),
        )
    }

    @After
    fun stop() = scope.cancel()

    /**
     * withTimeout turns a state that never arrives into a TimeoutCancellationException after 60
     * 000 ms instead of a hanging test.
     */
    private fun <T> await(block: suspend () -> T): T = runBlocking { withTimeout(60_000) { block() } }

    @Test
    fun startWithPreAuthorisationShowsChargingThenStopShowsTheSummary() {
        saveStartInfo(preAuthId = "pre-1")
        val vm = viewModel()
        // The screen starts with no transaction: the saved start info goes out as a remote start.
        vm.handleAction(ChargingState.ChargingEventNine.INSTANCE)
        val charging = await { vm.viewState.first { it is ChargeState.Charging } } as ChargeState.Charging
        // After the remote start the view model holds the new transaction id in chargePointId,
        // which keys the stub's sessions map.
        val transactionId = vm.chargePointId!!
        val session = graph.backend.sessions.getValue(transactionId)
        assertEquals("Started", session.status)
        assertEquals("c-1", session.connector.connectorId)
        assertEquals("EUR", charging.chargeDetails.currency)
        // A charging state clears the saved start info, so a reopened screen starts nothing again.
        assertNull(GetStartChargingInfoUseCase(storage()).getStartChargingInfo())

        vm.handleAction(ChargingState.StopConfirmed(ChargeLog.ChargeStatus.Started))
        // Polls every 50 ms until a showChargeStopped call has been recorded, or the 60 s timeout
        // ends the test.
        await { while (synchronized(navigations) { navigations.none { it.startsWith("showChargeStopped") } }) delay(50) }
        assertEquals("Stopped", session.status)
        // single also proves no other navigation happened: the arguments are the transaction id,
        // finishingProcess true, useAdd false and chargeStopped false.
        assertEquals("showChargeStopped[$transactionId, true, false, false]", navigations.single())
    }

    @Test
    fun aRefusedStartShowsTheRetryStateAndAStoppedChargeFinishes() {
        // Without a pre-authorisation the back end refuses the start: the retry screen is shown.
        saveStartInfo(preAuthId = null)
        val refused = viewModel()
        refused.handleAction(ChargingState.ChargingEventNine.INSTANCE)
        assertTrue(await { refused.viewState.first { it != ChargeState.Hidden } } is ChargeState.Retry)
        // The empty sessions map shows the refused start created no charge.
        assertTrue(graph.backend.sessions.isEmpty())

        // A charge that the back end reports stopped finishes the screen.
        saveStartInfo(preAuthId = "pre-1")
        // Starts a charge directly through the same submitter the view model uses, so the screen
        // below attaches to an existing transaction.
        val started = runBlocking { ChargePointSubmitter(component.apiProvider.get())(GetStartChargingInfoUseCase(storage()).getStartChargingInfo()!!) }
        val transactionId = (started.getOrThrow() as dorvatix.model.RemoteStart).transactionId
        // Marked Stopped before the view model exists, so its first status check already sees a
        // finished charge.
        graph.backend.sessions.getValue(transactionId).status = "Stopped"
        val vm = viewModel(transactionId)
        // Keeps a subscriber on viewState from before the action until Finished has been seen;
        // cancelled at the end.
        val job = scope.launch { vm.viewState.collect {} }
        vm.handleAction(ChargingState.ChargingEventNine.INSTANCE)
        assertEquals(ChargeState.Finished, await { vm.viewState.first { it == ChargeState.Finished } })
        job.cancel()
    }
}
