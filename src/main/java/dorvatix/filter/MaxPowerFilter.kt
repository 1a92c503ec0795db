/*
 * Wraps a segmented control of maximum power options, tagged "max_power_filter" so UI tests can
 * find it.
 */
package dorvatix.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class MaxPowerFilter(
    val options: List<Any>,
    val onSelect: (Any) -> Unit,
) {
    /**
     * Calling the instance renders the control with the stored options and callback.
     */
    @Composable
    operator fun invoke() =
        FilterSegmentedControl(options, onSelect, Modifier.testTag("max_power_filter"))
}
