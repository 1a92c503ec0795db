/*
 * Renders the segmented control for a list of name and optional icon pairs, finding the selected
 * position by name and handing it to SegmentedControlLayout with a critically damped spring and
 * the item row as content.
 */
package dorvatix.segmentedcontrol

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import dorvatix.filter.SelectFilterByName

class SegmentedControlContent(private val items: List<Pair<String, Int?>>, private val selectedValue: String, private val onSelect: SelectFilterByName) {
    @Composable
    operator fun invoke() {
        val spec: AnimationSpec<Float> = spring<Float>(1.0f, 800.0f)
        // Yields -1 when no item's name equals selectedValue.
        val selectedIndex = items.indexOfFirst { it.first == selectedValue }
        val size = items.size
        SegmentedControlLayout(
            selectedIndex = selectedIndex,
            itemCount = size,
            animationSpec = spec,
            indicatorContent = ChargeSheetFragment.segmentIndicator,
            modifier = null,
            content = {
                SegmentedControlItems(items, selectedValue, onSelect)()
            }
        )
    }
}
