package dorvatix.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

/**
 * The two Shapes sets the SDK's theme picks from by tenant (the corner radii of theme3/AppShapes:
 * small for the default tenant, large for the alternative one).
 */
object ShapeSets {
    @JvmField
    val defaultShapes = Shapes(RoundedCornerShape(4.dp), RoundedCornerShape(8.dp), RoundedCornerShape(16.dp))

    @JvmField
    val alternativeShapes = Shapes(RoundedCornerShape(24.dp), RoundedCornerShape(28.dp), RoundedCornerShape(36.dp))
}
