/*
 * Forwards its captured selected index, item count, animation spec, indicator content, optional
 * modifier and segment content to SegmentedControlLayout when invoked, so the layout call can be
 * stored and run later.
 */
package dorvatix.segmentedcontrol

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class SegmentedControlWrapper(private val selectedIndex: Int, private val itemCount: Int, private val animationSpec: AnimationSpec<Float>, private val indicatorContent: @Composable (Modifier) -> Unit, private val modifier: Modifier?, private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke() {
        SegmentedControlLayout(selectedIndex, itemCount, animationSpec, indicatorContent, modifier, content)
    }
}
