package dorvatix.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Short Description:
 *     Lambda replacement for the segmented-control data-view content.
 *
 * Description:
 *     Delegates to [FilterSegmentedControl] with the captured parameters.
 *
 * @param filters  The collection of [Filter] items to display.
 * @param onSelect Callback for when a filter is selected.
 * @param modifier Compose [Modifier] for the segmented control.
 */
internal class FilterDataViewLambda(
    private val filters: List<Filter>,
    private val onSelect: (Filter) -> Unit,
    private val modifier: Modifier
) {

    /**
     * Operation: invoke
     *
     * Short Description:
     *     Renders the segmented control data view.
     *
     * Description:
     *     Composes a [FilterSegmentedControl] with the captured
     *     [filters], [onSelect], and [modifier].
     */
    @Composable
    operator fun invoke() {
        // Renders the same captured filters and callback as the chip list, but as a segmented
        // control. The captured values stay fixed for the life of this instance.
        FilterSegmentedControl(
            filters = filters,
            onFilterClick = onSelect,
            modifier = modifier
        )
    }
}
