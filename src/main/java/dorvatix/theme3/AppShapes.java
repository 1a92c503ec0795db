/*
 * Holds two Material Shapes sets built from rounded corners: small uses 4, 8 and 16 dp radii, and
 * large uses 24, 28 and 36 dp.
 */
package dorvatix.theme3;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material.Shapes;
import androidx.compose.ui.unit.Dp;

public abstract class AppShapes {
  /**
   * The arguments fill the Shapes small, medium and large slots in that order, so with this set
   * small components get 4 dp corners and large ones get 16 dp.
   */
  public static final Shapes small = new Shapes(RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(4)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(8)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(16)));

  /**
   * Same slot order as above, with each radius larger.
   */
  public static final Shapes large = new Shapes(RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(24)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(28)), RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(36)));
}
