package dorvatix.filter

import dorvatix.chargelog.EmobilityTestGraph
import dorvatix.chargelog.TestLiterals
import dorvatix.consent.ChargeLogRepository
import dorvatix.error.ConnectorType
import dorvatix.model.ChargePointType
import dorvatix.model.MinimumPower
import dorvatix.model.UserFilters
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.yield
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The filter screen's view model over the stored filters, with the stub back end's charge points. */
@RunWith(RobolectricTestRunner::class)
class FilterTest {

    private val events = mutableListOf<Map<String, Any>>()
    private val graph = EmobilityTestGraph(tracker = object : SchwarzEmobTrackEventUseCase {
        override fun invoke(eventName: String, vararg eventValues: Pair<String, Any>) {
            events += eventValues.toMap()
        }
    })
    private val component = graph.component

    private fun filters() = component.siteInfoComponentFactory.get() as ChargeLogRepository

    /** Opens the screen: the view model loads the saved filters on its scope. */
    private suspend fun CoroutineScope.open() =
        FilterViewModel(this, filters(), TestLiterals, FilterTracker(component.tenderComponentFactory.get())).also { yield() }

    private fun loadChargePoints() = runBlocking {
        withTimeout(10000) { component.useCaseProvider.get().observeSession(false).first { it.isSuccess } }
    }

    private fun FilterViewModel.select(pick: (FiltersScreenDataState) -> Pair<List<FilterItem2>, String>) {
        val state = uiState.value
        val (list, name) = pick(state)
        val chosen = FilterViewModel.applySelection(list, list.single { it.displayName == name })
        uiState.value = when (list) {
            state.powers -> state.copy(powers = chosen)
            state.currents -> state.copy(currents = chosen)
            else -> state.copy(chargersStatus = chosen)
        }
    }

    @Test(timeout = 30000)
    fun chosenFiltersAreSavedAndShownWhenTheScreenOpensAgain() = runBlocking {
        loadChargePoints()
        val viewModel = open()
        viewModel.select { it.currents to "emobility_filters_dc" }
        viewModel.select { it.powers to "emobility_filters_50kw" }
        viewModel.uiState.value = viewModel.uiState.value.let { s ->
            s.copy(connectors = s.connectors.map { it.copy(isActivated = it.displayName == "emobility_master_ccs") })
        }

        ApplyFilters(viewModel).run()

        assertNotNull(viewModel.dismissEvent.value)
        assertEquals(UserFilters(listOf(ConnectorType.CCS), ChargePointType.DC, MinimumPower.Kw50, null), filters().getLatestLog().getOrThrow())
        assertEquals(true, filters().fetchLogs())
        val again = open().uiState.value
        assertEquals(listOf("emobility_filters_dc"), again.currents.filter { it.isActivated }.map { it.displayName })
        assertEquals(listOf("emobility_filters_50kw"), again.powers.filter { it.isActivated }.map { it.displayName })
        assertEquals(listOf("ON"), events.filter { it["screenName"] == "emobility_filters_view" }.map { it["state"] }.drop(1))
    }

    @Test(timeout = 30000)
    fun powerStepsFollowTheStrongestChargerAndASavedStepRoundsDown() = runBlocking {
        // before any charge points are loaded: the steps below 100 kW
        assertEquals(listOf(MinimumPower.Kw0, MinimumPower.Kw11, MinimumPower.Kw22, MinimumPower.Kw50), filters().getCachedLogs())
        loadChargePoints()
        // the stub's strongest connector has 150 kW
        assertEquals(listOf(MinimumPower.Kw0, MinimumPower.Kw22, MinimumPower.Kw50, MinimumPower.Kw100), filters().getCachedLogs())
        filters().saveLog(UserFilters(minimumPower = MinimumPower.Kw350)).getOrThrow()
        assertEquals(MinimumPower.Kw100, filters().getLatestLog().getOrThrow().minimumPower)
        filters().saveLog(UserFilters(minimumPower = MinimumPower.Kw11)).getOrThrow()
        assertEquals(MinimumPower.Kw0, filters().getLatestLog().getOrThrow().minimumPower)
    }

    @Test(timeout = 30000)
    fun clearingResetsTheSelectionButSavesNothingUntilApplied() = runBlocking {
        loadChargePoints()
        filters().saveLog(UserFilters(current = ChargePointType.AC)).getOrThrow()
        val viewModel = open()
        assertEquals(listOf("emobility_filters_ac"), viewModel.uiState.value.currents.filter { it.isActivated }.map { it.displayName })

        viewModel.updateFilterState(UserFilters())

        assertEquals(listOf("emobility_filters_anycurrent"), viewModel.uiState.value.currents.filter { it.isActivated }.map { it.displayName })
        assertEquals(ChargePointType.AC, filters().getLatestLog().getOrThrow().current)
    }
}
