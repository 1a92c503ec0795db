/*
 * Composes SegmentedControl with the items, selected value, selection callback and modifier
 * captured at construction, so the call can be passed around as an object.
 */
package dorvatix.segmentedcontrol

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dorvatix.filter.SelectFilterByName

class SegmentedControlRecompose(private val items: List<Pair<String, Int?>>, private val selectedValue: String, private val onSelect: SelectFilterByName, private val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        SegmentedControl(items, selectedValue, onSelect, modifier)
    }
}
