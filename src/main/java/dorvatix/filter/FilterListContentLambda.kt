package dorvatix.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Short Description:
 *     Lambda replacement that renders a [FilterChipList].
 *
 * Description:
 *     Delegates to [FilterChipList] with the captured parameters.
 *
 * @param filters  The collection of [Filter] chips to render.
 * @param onSelect Callback for when a filter is toggled.
 * @param modifier Compose [Modifier] for the list.
 */
internal class FilterListContentLambda(
    private val filters: List<Filter>,
    private val onSelect: (Filter) -> Unit,
    private val modifier: Modifier
) {

    /**
     * Operation: invoke
     *
     * Short Description:
     *     Renders the filter chip list.
     *
     * Description:
     *     Composes a [FilterChipList] with the captured [filters], [onSelect],
     *     and [modifier] values.
     */
    @Composable
    operator fun invoke() {
        // All three values are captured at construction. A new list or callback needs a new
        // instance, otherwise the old values are rendered.
        FilterChipList(
            filters = filters,
            onSelect = onSelect,
            modifier = modifier
        )
    }
}
