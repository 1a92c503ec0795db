/*
 * Owns the filter screen's state as a Compose mutableStateOf holding a FiltersScreenDataState,
 * with localized labels loaded once at construction. On creation it launches TrackFilterState,
 * which reads the last saved filters and passes them to updateFilterState. That method rebuilds
 * every item list from a UserFilters value, and Clear reuses it with an empty one. ApplyFilters
 * later reads the same state back by label, saves it and sets dismissEvents, which the fragment
 * observes through dismissEvent.
 */
package dorvatix.filter

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider

import dorvatix.common.DefaultUnitState
import dorvatix.consent.ChargeLogRepository
import dorvatix.error.ConnectorType
import dorvatix.model.ChargePointType
import dorvatix.model.ChargingStatus
import dorvatix.model.MinimumPower
import dorvatix.model.UserFilters

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FilterViewModel (
    scope: CoroutineScope?,
    internal val repository: ChargeLogRepository,
    internal val literals: SchwarzEmobLiteralsProvider,
    internal val filterTracker: FilterTracker
): ViewModel() {
    /**
     * A non-null scope argument replaces viewModelScope. With null, launched work is cancelled
     * when the view model is cleared.
     */
    internal val scope = scope ?: viewModelScope
    /**
     * Only the literals are set here. The item lists keep FiltersScreenDataState's defaults until
     * updateFilterState runs.
     */
    internal val uiState = mutableStateOf(
        FiltersScreenDataState().copy(
            literals = Literals(
                title = literals["emobility_filters_title"],
                connectorTypeTitle = literals["emobility_filters_connectortitle"],
                minimumPowerTitle = literals["emobility_filters_powertitle"],
                currentTypeTitle = literals["emobility_filters_currenttitle"],
                chargerStatusTitle = literals["emobility_filters_statustitle"],
                ccs = literals["emobility_master_ccs"],
                chademo = literals["emobility_master_chademo"],
                type2 = literals["emobility_master_type2"],
                anyPower = literals["emobility_filters_anypower"],
                kw11 = literals["emobility_filters_11kw"],
                kw22 = literals["emobility_filters_22kw"],
                kw50 = literals["emobility_filters_50kw"],
                kw100 = literals["emobility_filters_100kw"],
                kw350= literals["emobility_filters_350kw"],
                anyCurrent = literals["emobility_filters_anycurrent"],
                ac = literals["emobility_filters_ac"],
                dc = literals["emobility_filters_dc"],
                anyStatus = literals["emobility_filters_anystatus"],
                available = literals["emobility_filters_available"],
            )
        )
    )

    internal val dismissEvents = MutableLiveData<DefaultUnitState>()
    /**
     * This is the same object as dismissEvents, not a read-only copy, so observers and the writer
     * in ApplyFilters share one LiveData.
     */
    internal val dismissEvent = dismissEvents

    init {
        // Placed after the property initializers, since TrackFilterState reads repository,
        // filterTracker and uiState, all of which must already be set.
        this.scope.launch { TrackFilterState(this@FilterViewModel).run() }
    }

    internal companion object {
        /**
         * Single-select helper. Every item whose displayName equals the chosen one is activated
         * and all others are deactivated, so [any, AC, DC] with AC chosen gives [false, true,
         * false]. A name not in the list deactivates everything, and items sharing a name are all
         * activated.
         */
        fun applySelection(list: List<FilterItem2>, viewData: FilterItem2): List<FilterItem2> {
            return list.map {
                if (it.displayName == viewData.displayName) {
                    it.copy(isActivated = true)
                } else {
                    it.copy(isActivated = false)
                }
            }
        }
    }

    fun updateFilterState(logs: UserFilters) {
        val uiState = uiState.value
        // Power options come from the repository's cached list, in its order. Each option is
        // activated only when it equals logs.minimumPower.
        val minimumPower = repository
            .getCachedLogs()
            .map {
                // Both whens are expressions without else, so adding a MinimumPower constant will
                // not compile until it is mapped here and in the icon mapping below.
                val name = when(it) {
                    MinimumPower.Kw0 -> uiState.literals.anyPower
                    MinimumPower.Kw11 -> uiState.literals.kw11
                    MinimumPower.Kw22 -> uiState.literals.kw22
                    MinimumPower.Kw50 -> uiState.literals.kw50
                    MinimumPower.Kw100 -> uiState.literals.kw100
                    MinimumPower.Kw350 -> uiState.literals.kw350
                }
                val rights = logs.minimumPower == it
                val icon = when(it) {
                    // Kw0, Kw11 and Kw22 share one drawable.
                    MinimumPower.Kw0 -> R.drawable.V
                    MinimumPower.Kw11 -> R.drawable.V
                    MinimumPower.Kw22 -> R.drawable.V
                    MinimumPower.Kw50 -> R.drawable.W
                    MinimumPower.Kw100 -> R.drawable.X
                    MinimumPower.Kw350 -> R.drawable.Y
                }
                FilterItem2(name, icon, rights)
            }
        // Connectors are multi-select, each activated if logs.connectorTypes contains it. The
        // current and status lists activate their "any" item when the stored value is null.
        // Literals are carried over from the previous state, while all other fields start from
        // defaults.
        val state =  FiltersScreenDataState().copy(
            connectors = listOf(
                FilterItem2(
                    displayName = uiState.literals.ccs,
                    icon = ConnectorType.CCS.getIcon(),
                    isActivated = logs.connectorTypes.contains(ConnectorType.CCS),
                ),
                FilterItem2(
                    displayName = uiState.literals.chademo,
                    icon = ConnectorType.CHAdeMO.getIcon(),
                    isActivated = logs.connectorTypes.contains(ConnectorType.CHAdeMO),
                ),
                FilterItem2(
                    displayName = uiState.literals.type2,
                    icon = ConnectorType.TYPE_2.getIcon(),
                    isActivated = logs.connectorTypes.contains(ConnectorType.TYPE_2),
                )
            ),
            powers = minimumPower,
            currents = listOf(
                FilterItem2(
                    displayName = uiState.literals.anyCurrent,
                    isActivated = logs.current == null,
                ),
                FilterItem2(
                    displayName = uiState.literals.ac,
                    isActivated = logs.current == ChargePointType.AC,
                ),
                FilterItem2(
                    displayName = uiState.literals.dc,
                    isActivated = logs.current == ChargePointType.DC,
                )
            ),
            chargersStatus = listOf(
                FilterItem2(
                    displayName = uiState.literals.anyStatus,
                    isActivated = logs.status == null,
                ),
                FilterItem2(
                    displayName = uiState.literals.available,
                    isActivated = logs.status == ChargingStatus.Available,
                )
            ),
            literals = uiState.literals
        )
        // Replacing the whole state value notifies Compose readers, so the screen recomposes with
        // the new lists.
        this.uiState.value = state
    }
}
