/*
 * Keeps the settings of one selector: selected position, segment count, spring, indicator and
 * content. When composed, it hands them unchanged to selectorLayout.
 */
package dorvatix.segmentedcontrol

import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class IndicatorWrapper(
    private val selectedIndex: Int,
    private val segmentCount: Int,
    private val animationSpec: SpringSpec<Float>,
    private val indicator: @Composable () -> Unit,
    private val modifier: Modifier?,
    private val content: @Composable () -> Unit
) {
    /**
     * This must be called from composition. A null modifier is passed on as it is.
     */
    @Composable
    fun Content() {
        selectorLayout(
            segmentCount = segmentCount,
            selectedIndex = selectedIndex,
            animationSpec = animationSpec,
            indicator = indicator,
            modifier = modifier,
            content = content
        )
    }
}
