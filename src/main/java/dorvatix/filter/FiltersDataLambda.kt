package dorvatix.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Restarts the chip list with the same arguments on recomposition.
internal class FiltersDataLambda(
    private val connectors: List<Filter>,
    private val onFilterSelected: ConnectorTypeClick,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // The list, callback and modifier are fixed at construction, so new values need a new
        // instance.
        FilterChipList(connectors, onFilterSelected, modifier)
    }
}
