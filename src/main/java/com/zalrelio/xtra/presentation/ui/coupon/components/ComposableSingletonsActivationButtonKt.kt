/*
 * Holds one fixed composable lambda that draws the coming-soon coupon label as medium-weight 14sp
 * text in the secondary text color from CouponColors.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.coupon.helper.CouponColors

// Shared composable lambdas used by the activation button.
object ComposableSingletonsActivationButtonKt {
   /**
    * The RowScope receiver lets this lambda be passed straight into a row-based content slot, such
    * as a button's. The label text is looked up from string resources on each composition.
    */
   internal val lambda1: @Composable RowScope.() -> Unit = {
       Text(
           text = stringResource(R.string.coming_soon_coupons),
           color = CouponColors.textSecondary,
           fontSize = 14.sp,
           fontWeight = FontWeight.Medium,
       )
   }
}
