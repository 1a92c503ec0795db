/*
 * Builds the charger map presenter by hand from an EmobilityTestGraph's component, with recording
 * proxies for navigation, the map view and location. The channel pushes each painted state into a
 * replaying shared flow, so a test can wait for a given state type even if it was painted before
 * the wait began. load waits for login, stores the country configuration read from the back end's
 * settings, then starts the presenter on a Default-dispatcher scope without waiting; the @After
 * method cancels that scope.
 */
package dorvatix.chargermap

import android.content.Context
import dorvatix.chargelog.EmobilityTestGraph
import dorvatix.chargelog.TestLiterals
import dorvatix.chargemap.MapController
import dorvatix.chargepoints.ChargePointsFlowUseCaseImpl
import dorvatix.chargepoints.NearbyStoreFinder
import dorvatix.consent.ChargeLogRepository
import dorvatix.events.EventForwarder
import dorvatix.factory.CountryConfigurationStore
import dorvatix.model.MinimumPower
import dorvatix.model.UserFilters
import dorvatix.time.SettingsConstants
import dorvatix.ui3.TrackerHolder
import dorvatix.usecase.NameSupplier
import dorvatix.usecase.ResetService
import eu.solratec.schwarz.emobility.Navigator
import eu.solratec.schwarz.emobility.maps.SchwarzEmobMapView
import eu.solratec.schwarz.emobility.maps.location.FusedLocationClient
import eu.solratec.schwarz.emobility.requirements.MessageSender
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The charger map's presenter as ChargersFragment builds it from the SDK component, against the stub back end. */
@RunWith(RobolectricTestRunner::class)
class ChargerMapTest {

    /**
     * JUnit creates a new instance for each test method, so each test gets its own graph and fresh
     * backend lists.
     */
    private val graph = EmobilityTestGraph()
    private val component = graph.component
    /**
     * Replays up to 64 painted states to later collectors, which lets a test start waiting after
     * the paint and lets the error test inspect everything painted so far.
     */
    private val states = MutableSharedFlow<ChargersViewState>(replay = 64)
    private val navigation = mutableListOf<String>()
    /**
     * SupervisorJob keeps one failing child from cancelling the scope; Default runs the presenter
     * off the runBlocking thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    /**
     * The same instance is handed to the presenter as its filter source and used by a test to save
     * filters beforehand.
     */
    private val filters = component.siteInfoComponentFactory.get() as ChargeLogRepository

    /**
     * A JDK dynamic proxy for interface T: each call on it appends the method's name to navigation
     * and returns null; a method with a primitive return type would throw NullPointerException on
     * that null.
     */
    private inline fun <reified T> recording(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            navigation += method.name
            null
        } as T

    private val presenter = ChargerMapPresenter(
        object : ChargerMapChannel {
            override fun onPaint(chargersViewState: ChargersViewState) { states.tryEmit(chargersViewState) }
            override fun onToggle(enabled: Boolean) {}
        },
        graph.repository,
        ChargePointsFlowUseCaseImpl(component.useCaseProvider.get()),
        filters,
        Dispatchers.IO,
        ChargerTrackingEvents(EventForwarder(null)),
        TrackerHolder(EventForwarder(null as MessageSender?)),
        recording<Navigator>(),
        TestLiterals,
        NameSupplier { null },
        ResetService { },
        null,
        component.navigationComponentFactory.get(),
        component.createNavigationUseCase(),
        NearbyStoreFinder(SettingsConstants()),
        scope,
        MapController(
            object : SchwarzEmobMapView.MapViewProvider {
                // Every map view the controller asks for is a fresh recording proxy.
                override fun invoke(context: Context): SchwarzEmobMapView = recording()
            },
            recording<FusedLocationClient>(),
            graph.let { androidx.test.core.app.ApplicationProvider.getApplicationContext() },
        ),
    )

    /**
     * Login is awaited before settings are read; both getOrThrow calls make a failed settings
     * fetch or save fail the test here.
     */
    private suspend fun load(refreshing: Boolean = false) {
        component.repositoryProvider.get().awaitLogin()
        CountryConfigurationStore(component.createSharedPreferencesDataSource())
            .saveCountryConfig(graph.repository.getSettings().getOrThrow()).getOrThrow()
        // Launched rather than awaited, so load returns at once and the test waits on states for
        // the outcome.
        scope.launch { presenter.onLocationPermissionChanged(refreshing) }
    }

    /**
     * Cancels the presenter's coroutines so they do not outlive the test.
     */
    @After
    fun stop() = scope.cancel()

    @Test(timeout = 180000)
    fun theBackEndsChargersAreShownAndATapOpensTheirDetail() = runBlocking {
        load()
        // Each wait is bounded at 60 s inside the 180 s test timeout; the ids come in the back
        // end's order.
        val shown = withTimeout(60_000) { states.first { it is ChargersViewState.ChargePointsData } }
        assertEquals(listOf("cp-1", "cp-2"), (shown as ChargersViewState.ChargePointsData).chargePoints.map { it.chargePointId })

        // After the tap, the presenter paints a detail state and remembers the selection, both
        // checked below.
        presenter.showChargePoint(shown.chargePoints[0], 120, false)
        val detail = withTimeout(60_000) { states.first { it is ChargersViewState.ChargerDetailData } }
        val data = (detail as ChargersViewState.ChargerDetailData).chargePointData
        assertEquals("cp-1", data.chargePoint.chargePointId)
        assertEquals(setOf("DE*ZAL*E1", "DE*ZAL*E2"), data.chargePointDetails.connectors.map { it.evseId }.toSet())
        assertEquals("cp-1", presenter.getSelectedChargePoint()?.chargePointId)
    }

    @Test(timeout = 180000)
    fun aSavedFilterKeepsOnlyChargersWithAMatchingConnector() = runBlocking {
        // Saved before load, since the refresh reads the filter first.
        filters.saveLog(UserFilters(minimumPower = MinimumPower.Kw100)).getOrThrow()
        // a refresh reads the saved filter before it collects
        load(refreshing = true)
        val shown = withTimeout(60_000) { states.first { it is ChargersViewState.ChargePointsData } }
        // only cp-1 has a connector of 100 kW or more (150 kW); cp-2's tops out at 50 kW
        assertEquals(listOf("cp-1"), (shown as ChargersViewState.ChargePointsData).chargePoints.map { it.chargePointId })
    }

    @Test(timeout = 180000)
    fun aFailingFirstLoadShowsTheErrorWithNoChargers() = runBlocking {
        // With no charge points in the back end, the test expects an error state carrying
        // PoiLocationError.
        graph.backend.chargePoints.clear()
        load()
        val error = withTimeout(60_000) { states.first { it is ChargersViewState.ErrorAndEmptyData } }
        assertTrue((error as ChargersViewState.ErrorAndEmptyData).throwable is dorvatix.consent.PoiLocationError)
        // replayCache holds every state painted so far, so this checks that no charger list was
        // painted before or alongside the error.
        assertTrue(states.replayCache.none { it is ChargersViewState.ChargePointsData })
    }
}
