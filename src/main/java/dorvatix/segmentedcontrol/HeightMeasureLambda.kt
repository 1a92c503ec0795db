/*
 * Stores a measured layout height, converted from pixels to Dp with the given density, into a
 * shared mutable state.
 */
package dorvatix.segmentedcontrol

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class HeightMeasureLambda(
    private val density: Density,
    private val setter: MutableState<Dp>,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        setter.value = with(density) { coordinates.size.height.toDp() }
    }
}
