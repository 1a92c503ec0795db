/*
 * Turns the filter screen's current selections into a UserFilters value, saves it through the view
 * model's repository, and then signals the screen to close. Each activated item is recognized by
 * comparing its displayName with the localized literals, so the labels built in
 * FilterViewModel.updateFilterState must equal those literals exactly.
 */
package dorvatix.filter

import dorvatix.common.DefaultUnitState
import dorvatix.error.ConnectorType
import dorvatix.model.ChargePointType
import dorvatix.model.ChargingStatus
import dorvatix.model.MinimumPower
import dorvatix.model.UserFilters

internal class ApplyFilters(private val viewModel: FilterViewModel) {
    suspend fun run() {
        val uiState = viewModel.uiState.value
        val connectorTypes = mutableListOf<ConnectorType>()
        // Connectors are multi-select. Every activated item whose name matches a literal is added
        // in list order, so activated CCS and Type 2 give [CCS, TYPE_2]. Names that match no
        // literal are ignored.
        val connectorFilters = uiState.connectors.filter { it.isActivated }
        connectorFilters.forEach {
            when (it.displayName) {
                uiState.literals.ccs -> connectorTypes.add(ConnectorType.CCS)
                uiState.literals.chademo -> connectorTypes.add(ConnectorType.CHAdeMO)
                uiState.literals.type2 -> connectorTypes.add(ConnectorType.TYPE_2)
            }
        }
        val currentFilters = uiState.currents.filter { it.isActivated }
        // Only the first activated item counts. The "any current" item matches neither literal and
        // gives null, as does having nothing activated.
        val current = when (currentFilters.firstOrNull()?.displayName) {
            uiState.literals.ac -> ChargePointType.AC
            uiState.literals.dc -> ChargePointType.DC
            else -> null
        }
        val powerFilters = uiState.powers.filter { it.isActivated }
        // Anything other than a specific power label, including the any-power item, falls back to
        // Kw0.
        val power = when (powerFilters.firstOrNull()?.displayName) {
            uiState.literals.kw11 -> MinimumPower.Kw11
            uiState.literals.kw22 -> MinimumPower.Kw22
            uiState.literals.kw50 -> MinimumPower.Kw50
            uiState.literals.kw100 -> MinimumPower.Kw100
            uiState.literals.kw350 -> MinimumPower.Kw350
            else -> MinimumPower.Kw0
        }
        val statusFilters = uiState.chargersStatus.filter { it.isActivated }
        val status = when (statusFilters.firstOrNull()?.displayName) {
            uiState.literals.available -> ChargingStatus.Available
            else -> null
        }
        // The dismiss event is set only after saveLog returns, so the screen closes after the save
        // call.
        viewModel.repository.saveLog(
            UserFilters(
                connectorTypes = connectorTypes,
                current = current,
                minimumPower = power,
                status = status,
            )
        )
        viewModel.dismissEvents.value = DefaultUnitState()
    }
}
