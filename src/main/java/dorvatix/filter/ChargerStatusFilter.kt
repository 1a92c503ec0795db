/*
 * Wraps a segmented control of charger status options, tagged "charger_status_filter" so UI tests
 * can find it.
 */
package dorvatix.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class ChargerStatusFilter(
    val options: List<Any>,
    val onSelect: (Any) -> Unit,
) {
    /**
     * As an operator, it lets the instance be called like a composable.
     */
    @Composable
    operator fun invoke() =
        FilterSegmentedControl(options, onSelect, Modifier.testTag("charger_status_filter"))
}
