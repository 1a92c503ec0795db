/*
 * Runs SDK jobs through the component of one EmobilityTestGraph per test: charger polling, the
 * filter power steps and filter screen, favourites, consent, the logged-out case and the stamp
 * card. Each test takes its providers from graph.component and checks results against
 * graph.backend, the stub back end's recorded favourites, acceptances and charge points. Tests
 * that touch user data first await login through repositoryProvider. The favourites and consent
 * tests also wait for a non-null configuration from sessionProvider. After every test the main
 * looper is idled, so work that Compose posted does not spill into later tests.
 */
package dorvatix.chargelog

import android.os.Looper
import dorvatix.chargepoints.SubmitAcceptanceUseCase
import dorvatix.consent.ConsentSubmitter
import dorvatix.error.ConnectorType
import dorvatix.filter.ApplyFilters
import dorvatix.filter.FilterTracker
import dorvatix.filter.FilterViewModel
import dorvatix.model.ChargePointType
import dorvatix.model.MinimumPower
import eu.solratec.schwarz.emobility.requirements.MessageSender
import kotlinx.coroutines.yield
import eu.solratec.schwarz.emobility.domain.model.SchwarzEmobPersonalData
import dorvatix.model.UserFilters
import dorvatix.stampcard.StampcardData
import dorvatix.stampcard.StampcardViewModel
import dorvatix.stampcard.StatusLevel
import dorvatix.time.DayIndexer
import eu.solratec.schwarz.emobility.Navigator
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.joda.time.DateTime
import org.joda.time.Days
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.handlers.EmobilityHandler

/** Jobs through the SDK component the host initialises (EMobilityComponentFactory). */
@RunWith(RobolectricTestRunner::class)
class EmobilityComponentTest {

    /**
     * JUnit creates a new instance for each test method, so each test works on its own graph and
     * component.
     */
    private val graph = EmobilityTestGraph()
    private val component = graph.component

    /**
     * Runs what the filter screen's Compose state posted to the main thread: a post that the test's end drops would
     * leave Compose's main-thread dispatcher waiting for it, and no later test's screen would compose again.
     */
    @After
    fun runPostedWork() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The timeout is in milliseconds: three minutes.
     */
    @Test(timeout = 180000)
    fun chargerMapPollsTheChargePointsAndKeepsTheLastList() = runBlocking {
        // first() takes the first Result the polling flow emits, and getOrThrow turns a failed
        // load into a test failure.
        val charging = dorvatix.chargepoints.ChargePointsFlowUseCaseImpl(component.useCaseProvider.get())
        val first = charging.observeCurrentChargePointsFlow(true).first().getOrThrow()

        assertEquals(listOf("cp-1", "cp-2"), first.map { it.chargePointId })
        // After that first emission, currentChargePointsFlow holds the same list as its current
        // value.
        assertEquals(first, charging.currentChargePointsFlow.value)
    }

    @Test(timeout = 180000)
    fun filtersOfferPowerStepsByTheStrongestChargerAndClampTheSavedOne() = runBlocking {
        // siteInfoComponentFactory gives the filter store here. Its getCachedLogs lists the power
        // steps on offer.
        val filters = component.siteInfoComponentFactory.get()
        // Before the map has loaded there is no charger: the low steps.
        assertEquals(listOf(MinimumPower.Kw0, MinimumPower.Kw11, MinimumPower.Kw22, MinimumPower.Kw50), filters.getCachedLogs())
        // fetchLogs reports false at this point and true once a filter has been saved further
        // down.
        assertTrue(!filters.fetchLogs())

        // Only loading the charge points once changes the offered steps. The filter store takes
        // the strongest charger from that load.
        dorvatix.chargepoints.ChargePointsFlowUseCaseImpl(component.useCaseProvider.get()).observeCurrentChargePointsFlow(true).first()
        // The strongest charger has 150 kW.
        assertEquals(listOf(MinimumPower.Kw0, MinimumPower.Kw22, MinimumPower.Kw50, MinimumPower.Kw100), filters.getCachedLogs())

        // Kw350 lies above the offered steps and is read back as Kw100, the top step offered for
        // the 150 kW charger.
        filters.saveLog(UserFilters(minimumPower = MinimumPower.Kw350)).getOrThrow()
        assertEquals(MinimumPower.Kw100, filters.getLatestLog().getOrThrow()!!.minimumPower)
        assertTrue(filters.fetchLogs())
    }

    @Test(timeout = 180000)
    fun aStationWithoutConnectorsLeavesThePowerStepsToTheOthers() = runBlocking {
        // The back end lists a station whose connectors it does not know yet.
        graph.backend.chargePoints += EmobilityHandler.ChargePoint("cp-3", 48.3, 11.7, "Lidl", "Store South", "South Road 9", emptyList())
        // cp-3 is added to the back end before the load, yet the steps match the two-station case.
        // A station with no connectors neither lowers nor empties the list.
        val filters = component.siteInfoComponentFactory.get()
        dorvatix.chargepoints.ChargePointsFlowUseCaseImpl(component.useCaseProvider.get()).observeCurrentChargePointsFlow(true).first()

        assertEquals(listOf(MinimumPower.Kw0, MinimumPower.Kw22, MinimumPower.Kw50, MinimumPower.Kw100), filters.getCachedLogs())
    }

    @Test(timeout = 180000)
    fun filterScreenShowsTheSavedFiltersAndAppliesANewChoice() = runBlocking {
        // The charge points are loaded first so that the view model sees the steps for the 150 kW
        // charger.
        dorvatix.chargepoints.ChargePointsFlowUseCaseImpl(component.useCaseProvider.get()).observeCurrentChargePointsFlow(true).first()
        val repository = component.siteInfoComponentFactory.get()
        // The saved filter is CCS, DC and Kw50, and the screen must show exactly these as
        // activated.
        repository.saveLog(UserFilters(listOf(ConnectorType.CCS), ChargePointType.DC, MinimumPower.Kw50)).getOrThrow()
        // Only the value pairs of each event are kept. The event names are dropped.
        val tracked = mutableListOf<List<Pair<String, Any>>>()
        val tracker = object : MessageSender {
            override fun invoke(eventName: String, vararg eventValues: Pair<String, Any>) { tracked += eventValues.toList() }
        }

        // The view model runs on runBlocking's scope, so its coroutines share this test's single
        // thread.
        val viewModel = FilterViewModel(this, repository, TestLiterals, FilterTracker(tracker))
        // yield hands the thread to the view model's coroutines. Without it this loop would spin
        // forever, because nothing else could run to fill the powers.
        while (viewModel.uiState.value.powers.isEmpty()) yield()

        val state = viewModel.uiState.value
        // Each flag follows the order of its list: the first connector, the third power step
        // (Kw50) and the third current are on.
        assertEquals(listOf(true, false, false), state.connectors.map { it.isActivated })
        assertEquals(listOf("emobility_filters_anypower", "emobility_filters_22kw", "emobility_filters_50kw", "emobility_filters_100kw"), state.powers.map { it.displayName })
        assertEquals(listOf(false, false, true, false), state.powers.map { it.isActivated })
        assertEquals(listOf(false, false, true), state.currents.map { it.isActivated })
        // Loading a saved filter sends one event, and it carries state ON.
        assertTrue("state" to "ON" in tracked.single())

        val ac = state.currents.first { it.displayName == "emobility_filters_ac" }
        // The AC choice is written straight into uiState, the same way the screen would write it,
        // before ApplyFilters reads it.
        viewModel.uiState.value = state.copy(currents = FilterViewModel.applySelection(state.currents, ac))
        // Applying saves the filters and sets dismissEvent. Only the current changed, so
        // connectors and power keep their saved values.
        ApplyFilters(viewModel).run()

        val saved = repository.getLatestLog().getOrThrow()
        assertEquals(ChargePointType.AC, saved.current)
        assertEquals(listOf(ConnectorType.CCS), saved.connectorTypes)
        assertEquals(MinimumPower.Kw50, saved.minimumPower)
        assertTrue(viewModel.dismissEvent.value != null)
    }

    @Test(timeout = 180000)
    fun favouritesAreAddedAndRemovedAndFollowTheUserConfiguration() = runBlocking {
        component.repositoryProvider.get().awaitLogin()
        // changes sent before the configuration is loaded are dropped (ConsentStore): wait for it first
        withTimeout(60_000) { component.sessionProvider.get().getConfigurationFlow().first { it != null } }
        // assetUseCaseProvider gives the favourites job here. login adds a favourite and register
        // removes it, as the back end's map for user-1 shows.
        val favourites = component.assetUseCaseProvider.get()

        favourites.login("cp-2").getOrThrow()
        assertEquals(listOf("cp-2"), graph.backend.favorites["user-1"])
        // The favourites flow may first emit an older list, so the test waits up to 60 s for the
        // one holding only cp-2.
        withTimeout(60_000) {
            favourites.userDataSource().first { list -> list.map { it.chargePointId } == listOf("cp-2") }
        }

        favourites.register("cp-2").getOrThrow()
        assertEquals(emptyList<String>(), graph.backend.favorites["user-1"])
        // Adding the same favourite twice is refused by the back end.
        favourites.login("cp-1").getOrThrow()
        assertTrue(favourites.login("cp-1").isFailure)
    }

    @Test(timeout = 180000)
    fun consentIsSubmittedWithTheContactAndMarksTheUserConfigurationAccepted() = runBlocking<Unit> {
        component.repositoryProvider.get().awaitLogin()
        val userConfiguration = component.sessionProvider.get()
        val submit = SubmitAcceptanceUseCase(ConsentSubmitter(userConfiguration, component.createRetrofitDataSource()))
        // This waits for a loaded configuration that is not yet accepted, so the acceptance that
        // follows is a change the test can observe.
        withTimeout(60_000) { userConfiguration.getConfigurationFlow().first { it != null && !it.areAcceptancesAccepted } }

        submit.submitAcceptance("ana@example.org", SchwarzEmobPersonalData("Lopez", "Ana", "ana@example.org")).getOrThrow()

        // The back end stores each user's consent as JSON, and the email sent is the one recorded.
        assertEquals("ana@example.org", graph.backend.accepted.getValue("user-1").get("email").asString)
        withTimeout(60_000) { userConfiguration.getConfigurationFlow().first { it?.areAcceptancesAccepted == true } }
    }

    @Test(timeout = 180000)
    fun consentWithoutAnEmailIsRefusedAndNothingIsMarked() = runBlocking {
        component.repositoryProvider.get().awaitLogin()
        val userConfiguration = component.sessionProvider.get()
        val submit = SubmitAcceptanceUseCase(ConsentSubmitter(userConfiguration, component.createRetrofitDataSource()))

        // An empty email is refused, nothing reaches the back end, and the loaded configuration
        // stays not accepted.
        assertTrue(submit.submitAcceptance("", SchwarzEmobPersonalData("Lopez", "Ana", "")).isFailure)
        assertTrue(graph.backend.accepted.isEmpty())
        assertEquals(false, withTimeout(60_000) { userConfiguration.getConfigurationFlow().first { it != null } }!!.areAcceptancesAccepted)
    }

    @Test(timeout = 180000)
    fun loggedOutUsersGetNoUserConfiguration() = runBlocking {
        // The session is logged out before login is awaited, so the repository settles on the
        // logged-out state.
        graph.session.loggedIn = false
        component.repositoryProvider.get().awaitLogin()

        // firstOrNull returns null both when the flow ends without a value and when its first
        // value is null, and either case passes.
        val stampcard = component.navigationComponentFactory.get().invoke().firstOrNull()
        assertEquals(null, stampcard)
    }

    @Test(timeout = 180000)
    fun stampCardScreenShowsCountsAndHowLongTheCardRuns() {
        // Only the login wait blocks. The view model then does its work through the main looper,
        // which the loop below drives.
        runBlocking { component.repositoryProvider.get().awaitLogin() }
        val today = DateTime.now()
        val viewModel = StampcardViewModel(
            TestLiterals,
            component.navigationComponentFactory.get(),
            Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, _, _ -> null } as Navigator,
            DayIndexer { Days.daysBetween(today.toLocalDate(), it.toLocalDate()).days }
        )

        var state = viewModel.state.value
        // The loop has no bound of its own and relies on the test timeout. Each pass runs posted
        // main-thread work and then sleeps 20 ms.
        while (state !is StampcardData) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            state = viewModel.state.value
        }

        assertEquals(0, state.completed)
        assertEquals(10, state.total)
        assertEquals(StatusLevel.DEFAULT, state.status.level)
        val daysLeft = Days.daysBetween(today.toLocalDate(), DateTime.parse("2027-12-31T23:59:59.000Z").toLocalDate()).days
        assertEquals("emobility_stampcard_daysleft $daysLeft", state.status.text)
    }
}
