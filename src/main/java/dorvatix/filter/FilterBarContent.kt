/*
 * Holds the filter bar's state, four option lists each paired with a selection callback, and a
 * modifier, and passes them all on when the instance is invoked.
 */
package dorvatix.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FilterBarContent(
    val state: Literals,
    val powerOptions: List<Any>,
    val onPowerSelect: (Any) -> Unit,
    val typeOptions: List<Any>,
    val onTypeSelect: (Any) -> Unit,
    val statusOptions: List<Any>,
    val onStatusSelect: (Any) -> Unit,
    val chargerOptions: List<Any>,
    val onChargerSelect: (Any) -> Unit,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by position, so their order must match FiltersDataView's parameter
        // order.
        FiltersDataView(
            state, powerOptions, onPowerSelect,
            typeOptions, onTypeSelect, statusOptions, onStatusSelect,
            chargerOptions, onChargerSelect, modifier
        )
    }
}
