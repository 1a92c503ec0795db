/*
 * Builds the filter panel. FiltersScreen reads the literals and filter lists from the view model's
 * uiState, then passes them with click callbacks to FiltersDataView, which stacks four titled
 * FilterSection blocks. Connector types render as a chip row where each chip flips its own
 * isActivated flag. Power, current and charger status render as segmented controls whose clicks go
 * through FiltersViewModel.applySelection. Every click replaces uiState.value with a copy holding
 * the updated list, so the panel shows new selections only when it reads that state again.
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
import dorvatix.segmentedcontrol.FilterChip
import dorvatix.segmentedcontrol.SegmentedControl
import dorvatix.theme.EsdkColors
import dorvatix.font.AppTheme

/**
 * Puts a heading in the theme's h3 style above the given content, with 16dp between them. Padding
 * is 16dp on every side except 8dp at the bottom, so stacked sections sit 24dp apart (8 below one
 * plus 16 above the next).
 */
@Composable
fun FilterSection(
    title: String,
    content: @Composable () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 8.dp,
                ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            style = AppTheme.typography.h3,
        )
        content()
    }
}

@Composable
fun FilterSegmentedControl(
    filters: List<FilterItem>,
    onFilterClick: (FilterItem) -> Unit,
    modifier: Modifier,
) {
    // An empty list fails here with IllegalStateException, because the segmented control needs an
    // item to show as active.
    check(filters.isNotEmpty())
    // When no item is activated, the first one is shown as active. If several are activated, the
    // earliest wins: for [off, on, on] the second item is shown.
    val activeFilter = filters.firstOrNull { it.isActivated } ?: filters.first()

    // The control works on display names, so a selected name is mapped back to the first
    // FilterItem with that name. Duplicate names always resolve to the earliest item, and a name
    // not in the list would throw NoSuchElementException.
    SegmentedControl(
        items = filters.map { it.displayName to it.icon },
        activeItem = activeFilter.displayName,
        onSelectItem = { selectedName -> onFilterClick(filters.first { it.displayName == selectedName }) },
        modifier = modifier,
    )
}

@Composable
fun FilterChipList(
    filters: List<FilterItem>,
    onFilterClick: (FilterItem) -> Unit,
    modifier: Modifier,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Chip test tags follow list position (chip0, chip1 and so on), so reordering the filters
        // changes which chip a tag finds.
        filters.forEachIndexed { index, filter ->
            FilterChip(
                modifier =
                    Modifier.testTag("chip$index"),
                isSelected = filter.isActivated,
                onClick = { onFilterClick(filter) },
                label = filter.displayName,
                iconPath = filter.icon,
            )
        }
    }
}

/**
 * Holds no state of its own. It only renders the lists it is given and forwards clicks, so the
 * caller owns all selection state.
 */
@Composable
fun FiltersDataView(
    literals: Literals,
    connectors: List<FilterItem>,
    onConnectorTypeClick: (FilterItem) -> Unit,
    powers: List<FilterItem>,
    onMinimumPowerClick: (FilterItem) -> Unit,
    currents: List<FilterItem>,
    onCurrentTypeClick: (FilterItem) -> Unit,
    chargers: List<FilterItem>,
    onChargerStatusClick: (FilterItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier =
            modifier
                .background(color = EsdkColors.white)
                .fillMaxWidth(),
    ) {
        // Connector types use chips, so several may be active at once, while the other three
        // sections show a single active item.
        FilterSection(
            title = literals.connectorTypeTitle,
            content = {
                FilterChipList(
                    filters = connectors,
                    onFilterClick = onConnectorTypeClick,
                    modifier = Modifier,
                )
            },
        )
        FilterSection(
            title = literals.minimumPowerTitle,
            content = {
                FilterSegmentedControl(
                    powers,
                    onMinimumPowerClick,
                    modifier =
                        Modifier
                            .testTag(
                                "max_power_filter",
                            ),
                )
            },
        )
        FilterSection(
            title = literals.currentTypeTitle,
            content = {
                FilterSegmentedControl(
                    currents,
                    onCurrentTypeClick,
                    modifier =
                        Modifier
                            .testTag(
                                "current_type_filter",
                            ),
                )
            },
        )
        FilterSection(
            title = literals.chargerStatusTitle,
            content = {
                FilterSegmentedControl(
                    chargers,
                    onChargerStatusClick,
                    modifier =
                        Modifier
                            .testTag(
                                "charger_status_filter",
                            ),
                )
            },
        )
    }
}

@Composable
fun FiltersScreen(viewModel: FiltersViewModel) {
    // Read once per composition. The callbacks below read uiState.value afresh instead of these
    // locals, so each click builds on the latest state rather than a captured snapshot.
    val uiState = viewModel.uiState.value
    val literals = uiState.literals
    val connectors = uiState.connectors
    val powers = uiState.powers
    val currents = uiState.currents
    val chargersStatus = uiState.chargersStatus

    FiltersDataView(
        literals = literals,
        connectors = connectors,
        onConnectorTypeClick = {
            viewModel.uiState.value =
                viewModel.uiState.value.copy(
                    connectors =
                        viewModel.uiState.value.connectors.map { currentItem ->
                            if (currentItem.displayName == it.displayName) {
                                // Flips only the items whose displayName matches the clicked one,
                                // so clicking an active chip turns it off and the others keep
                                // their flags. Items sharing that name all flip together.
                                currentItem.copy(isActivated = !currentItem.isActivated)
                            } else {
                                currentItem
                            }
                        },
                )
        },
        powers = powers,
        onMinimumPowerClick = {
            viewModel.uiState.value =
                viewModel.uiState.value.copy(
                    powers =
                        FiltersViewModel.applySelection(
                            viewModel.uiState.value.powers,
                            it,
                        ),
                )
        },
        currents = currents,
        onCurrentTypeClick = {
            viewModel.uiState.value =
                viewModel.uiState.value.copy(
                    currents = FiltersViewModel.applySelection(viewModel.uiState.value.currents, it),
                )
        },
        chargers = chargersStatus,
        onChargerStatusClick = {
            viewModel.uiState.value =
                viewModel.uiState.value.copy(
                    chargersStatus = FiltersViewModel.applySelection(viewModel.uiState.value.chargersStatus, it),
                )
        },
    )
}
