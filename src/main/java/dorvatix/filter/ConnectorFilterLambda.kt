package dorvatix.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Restarts the segmented control with the same arguments on recomposition.
internal class ConnectorFilterLambda(
    private val connectors: List<Filter>,
    private val onFilterSelected: (Filter) -> Unit,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        // Takes a plain (Filter) -> Unit instead of ConnectorTypeClick; the arguments stay fixed
        // for this instance.
        FilterSegmentedControl(
            connectors = connectors, onFilterSelected = onFilterSelected, modifier = modifier
        )
    }
}
