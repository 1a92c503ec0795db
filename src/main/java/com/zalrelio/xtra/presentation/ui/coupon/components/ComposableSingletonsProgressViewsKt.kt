/*
 * Holds two fixed, stateless composable lambdas that each draw one vector icon from the app's
 * drawables. Each icon is tinted with a color from CouponColors, so the same lambda can be reused
 * wherever the progress views need that icon.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.coupon.helper.CouponColors

// Shared composable lambdas used by the progress views.
object ComposableSingletonsProgressViewsKt {
   /**
    * Draws the lock icon at 24dp, tinted in the primary background color. contentDescription is
    * null, so accessibility services treat the icon as decorative and skip it.
    */
   internal val lambda1: @Composable () -> Unit = {
       Icon(
           imageVector = ImageVector.vectorResource(R.drawable.lock),
           contentDescription = null,
           modifier = Modifier.size(24.dp),
           tint = CouponColors.backgroundPrimary,
       )
   }
   /**
    * Draws the coin icon at 20dp, a little smaller than the lock, tinted coin gold. It also has no
    * content description.
    */
   internal val lambda2: @Composable () -> Unit = {
       Icon(
           imageVector = ImageVector.vectorResource(R.drawable.ic_kcard_coin),
           contentDescription = null,
           modifier = Modifier.size(20.dp),
           tint = CouponColors.coinGold,
       )
   }
}
