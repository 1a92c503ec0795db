/*
 * Lays out a row of equal-width segments plus one indicator child that slides across them. Every
 * child is measured at exactly one segment's width, and the row is as tall as its tallest segment.
 * The indicator's x offset is read from the animatable during placement, so it follows the running
 * animation.
 */
package dorvatix.segmentedcontrol

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

class IndicatorMeasurePolicy(private val segmentCount: Int, private val animatable: Animatable<Float, AnimationVector1D>) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Children must be one per segment plus the indicator; otherwise check throws
        // IllegalStateException.
        check(segmentCount == measurables.size - 1)
        // Integer division: a 301 px row with 3 segments gives 100 px each, leaving 1 px unused at
        // the end.
        val segmentWidth = constraints.maxWidth / segmentCount
        val indicator = measurables.first { it.layoutId == "indicator" }
        val placeables = measurables.filter { it != indicator }.map {
            it.measure(constraints.copy(minWidth = segmentWidth, maxWidth = segmentWidth))
        }
        val indicatorPlaceable = indicator.measure(constraints.copy(minWidth = segmentWidth, maxWidth = segmentWidth))

        return layout(constraints.maxWidth, placeables.maxByOrNull { it.height }?.height ?: 0) {
            // the animated value is the indicator's position in segments
            indicatorPlaceable.placeRelative((animatable.value * segmentWidth).toInt(), 0)
            var x = 0
            placeables.forEach { placeable ->
                placeable.placeRelative(x, 0)
                x += placeable.width
            }
        }
    }
}
