/*
 * Wraps a segmented control of current type options, tagged "current_type_filter" so UI tests can
 * find it.
 */
package dorvatix.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

class CurrentTypeFilter(
    val options: List<Any>,
    val onSelect: (Any) -> Unit,
) {
    /**
     * Passing options and onSelect unchanged leaves all selection handling to
     * FilterSegmentedControl.
     */
    @Composable
    operator fun invoke() =
        FilterSegmentedControl(options, onSelect, Modifier.testTag("current_type_filter"))
}
