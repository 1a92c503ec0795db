/*
 * Builds the filter screen in Compose from four lists of filter items: connector types, minimum
 * power, current type and charger status. FiltersScreen reads the view model's uiState and passes
 * the lists to FiltersDataView. FiltersDataView stacks four titled FilterSection blocks: a chip
 * row for connectors and a segmented control for each of the other three lists. Clicks travel back
 * up as lambdas, and FiltersScreen writes a copied state into viewModel.uiState. A clicked
 * connector is toggled on its own, while the other three lists go through
 * FilterViewModel.applySelection.
 */
package dorvatix.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import dorvatix.font.AppTheme as AppTextStyles
import dorvatix.segmentedcontrol.Chip
import dorvatix.segmentedcontrol.segmentedControl
import dorvatix.theme.EsdkColors as ColorPalette
import dorvatix.filter.FilterItem2 as Filter

/**
 * Pads the block by 16dp on the start, top and end and 8dp at the bottom, and puts 16dp between
 * the title and the content slot.
 */
@Composable
internal fun FilterSection(
    title: String,
    content: @Composable () -> Unit
) {
    Column(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 16.dp,
            end = 16.dp,
            bottom = 8.dp
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(title, style = AppTextStyles.typography.h3)
        content()
    }
}

@Composable
internal fun FilterSegmentedControl(
    filters: List<Filter>,
    onFilterClick: (filter: Filter) -> Unit,
    modifier: Modifier = Modifier
) {
    // Throws IllegalStateException on an empty list, because the fallback below calls first() and
    // the segmented control needs at least one item to show as selected.
    check(filters.isNotEmpty())
    // When no item is activated, the first one is shown as selected. For example, [A off, B off]
    // shows A selected even though the state holds no active item.
    val selected = filters.firstOrNull { it.isActivated } ?: filters.first()
    segmentedControl(
        itemsInput = filters.map { filter -> filter.displayName to filter.icon },
        selectedItem = selected.displayName,
        onItemClick = { filterName ->
            filters.find { it.displayName == filterName }?.let { filter ->
                onFilterClick(filter)
            }
        },
        modifier = modifier
    )
}

@Composable
internal fun FilterChipList(
    filters: List<Filter>,
    onFilterClick: (filter: Filter) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top
    ) {
        // Test tags come from list position (chip0, chip1, …), so reordering the list changes
        // which filter a tag points to.
        filters.forEachIndexed { index, filter ->
            Chip(
                enabled = filter.isActivated,
                onSelect = { onFilterClick(filter) },
                modifier = Modifier.testTag("chip$index"),
                iconRes = filter.icon,
                label = filter.displayName
            )
        }
    }
}

@Composable
internal fun FiltersDataView(
    literals: Literals,
    connectors: List<Filter>,
    onConnectorTypeClick: (filter: Filter) -> Unit,
    powers: List<Filter>,
    onMinimumPowerClick: (filter: Filter) -> Unit,
    currents: List<Filter>,
    onCurrentTypeClick: (filter: Filter) -> Unit,
    chargers: List<Filter>,
    onChargerStatusClick: (filter: Filter) -> Unit,
    modifier: Modifier = Modifier
) {
    // Only this outer column gets the white background. The sections inside add their own padding.
    Column(
        modifier = modifier
            .background(ColorPalette.white)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FilterSection(title = literals.connectorTypeTitle) {
            FilterChipList(
                filters = connectors,
                onFilterClick = onConnectorTypeClick
            )
        }
        FilterSection(title = literals.minimumPowerTitle) {
            FilterSegmentedControl(
                filters = powers,
                onFilterClick = onMinimumPowerClick
            )
        }
        FilterSection(title = literals.currentTypeTitle) {
            FilterSegmentedControl(
                filters = currents,
                onFilterClick = onCurrentTypeClick
            )
        }
        FilterSection(title = literals.chargerStatusTitle) {
            FilterSegmentedControl(
                filters = chargers,
                onFilterClick = onChargerStatusClick
            )
        }
    }
}

@Composable
internal fun FiltersScreen(viewModel: FilterViewModel) {
    // This snapshot is read once for drawing. The click lambdas below read viewModel.uiState.value
    // again when they run, so each update builds on the latest state instead of the captured
    // lists.
    val state = viewModel.uiState.value
    val literals = state.literals
    val connectors: List<Filter> = state.connectors
    val powers = state.powers
    val currents: List<Filter> = state.currents
    val chargers = state.chargersStatus

    FiltersDataView(
        literals = literals,
        connectors = connectors,
        powers = powers,
        currents = currents,
        chargers = chargers,
        onConnectorTypeClick = { clickedFilter ->
            val updatedList: List<Filter> = viewModel.uiState.value.connectors.map { filter: Filter ->
                if (filter.displayName == clickedFilter.displayName) {
                    // Flips only the items whose display name matches the click, leaving the other
                    // connectors as they are. Several connectors can therefore be active at once,
                    // and items sharing a name flip together.
                    filter.copy(isActivated = !filter.isActivated)
                } else {
                    filter
                }
            }
            viewModel.uiState.value = viewModel.uiState.value.copy(connectors = updatedList)
        },
        onMinimumPowerClick = { filter ->
            val newList = FilterViewModel.applySelection(viewModel.uiState.value.powers, filter)
            viewModel.uiState.value = viewModel.uiState.value.copy(powers = newList)
        },
        onCurrentTypeClick = { filterAC ->
            val newList =
                FilterViewModel.applySelection(viewModel.uiState.value.currents, viewData = filterAC)
            viewModel.uiState.value = viewModel.uiState.value.copy(currents = newList)
        },
        onChargerStatusClick = { filter ->
            val newList = FilterViewModel.applySelection(viewModel.uiState.value.chargersStatus, viewData = filter)
            viewModel.uiState.value = viewModel.uiState.value.copy(chargersStatus = newList)
        }
    )
}
