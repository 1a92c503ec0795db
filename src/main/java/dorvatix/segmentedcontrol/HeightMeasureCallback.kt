/*
 * Converts a laid-out node's pixel height to Dp using the held density and writes it into shared
 * state, so composables reading that state recompose.
 */
package dorvatix.segmentedcontrol

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class HeightMeasureCallback(private val density: Density, private val segmentHeight: MutableState<Dp>) {
    operator fun invoke(coordinates: LayoutCoordinates) {
        segmentHeight.value = with(density) { coordinates.size.height.toDp() }
    }
}
