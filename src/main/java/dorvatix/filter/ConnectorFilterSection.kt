/*
 * Holds connector filters and their click handler so a composable call can render them as a chip
 * list.
 */
package dorvatix.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

internal class ConnectorFilterSection(
    private val connectors: List<Filter>,
    private val onFilterSelected: ConnectorTypeClick
) {
    @Composable
    operator fun invoke() {
        // The fixed test tag lets UI tests find this list.
        FilterChipList(
            connectors = connectors,
            onFilterSelected = onFilterSelected,
            modifier = Modifier.testTag("connector_filter")
        )
    }
}
