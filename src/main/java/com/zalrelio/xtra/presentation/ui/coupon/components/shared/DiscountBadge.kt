/*
 * Draws a discount label as trimmed white heavy-font text centered on a colored box with 4dp
 * bottom corners. The trimmed text length picks one of two fixed box heights and font sizes, and
 * the badge type decides whether the top corners are rounded. Previews show each type with a short
 * value and a longer one.
 */
package com.zalrelio.xtra.presentation.ui.coupon.components.shared

import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.zalrelio.xtra.R
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeType.Coupon
import com.zalrelio.xtra.presentation.ui.coupon.components.shared.DiscountBadgeType.Detailed

@Composable
fun DiscountBadge(
  text: String,
  modifier: Modifier = Modifier,
  type: DiscountBadgeType = Coupon,
  @ColorRes colorRes: Int = R.color.xtra_blue_600,
) {
  // Coupon badges keep square top corners, while Detailed badges round all four corners at 4dp.
  val topCornerRadius = if (type == Coupon) 0.dp else 4.dp
  // Length is counted after trimming, like the shown text, so " -50% " counts 4 characters and
  // gets the big style, while "30 for 2000¥" (12 characters) gets the small one.
  val hasBigTextSize = text.trim().length <= 4
  // The box height is fixed per case and does not follow the text, so the font size below must
  // come from the same flag (32sp in 44dp, 16sp in 35dp).
  val height = if (hasBigTextSize) 44.dp else 35.dp

  Box(
    modifier = modifier
      .height(height)
      .background(
        color = colorResource(colorRes),
        shape = RoundedCornerShape(
          topStart = topCornerRadius,
          topEnd = topCornerRadius,
          bottomEnd = 4.dp,
          bottomStart = 4.dp
        )
      ),
    contentAlignment = Alignment.Center
  ) {
    Text(
      modifier = Modifier
        .padding(start = 6.dp, top = 4.dp, end = 5.dp, bottom = 4.dp),
      text = text.trim(),
      style = TextStyle(
        color = Color.White,
        fontSize = if (hasBigTextSize) 32.sp else 16.sp,
        fontFamily = FontFamily(
          Font(
            R.font.zalrelio_heavy,
            weight = FontWeight.ExtraBold
          )
        ),
      ),
    )
  }
}

@Preview
@Composable
private fun StandardCouponDiscountBadge() {
  Column(
    modifier = Modifier.padding(start = 150.dp, top = 150.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // This text is longer than 4 characters, so the badge uses the 35dp, 16sp path.
    DiscountBadge(text = "30 for 2000¥", type = Coupon)
  }

}

@Preview
@Composable
private fun BigCouponDiscountBadge() {
  Column(
    modifier = Modifier.padding(start = 150.dp, top = 150.dp),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // "-50%" is exactly 4 characters, the longest text that still takes the big 44dp, 32sp path.
    DiscountBadge(text = "-50%", type = Coupon)
  }
}

@Preview
@Composable
private fun StandardDetailedDiscountBadge() {
  DiscountBadge(text = "1 für 59,99€", type = Detailed)
}

@Preview
@Composable
private fun BigDetailedDiscountBadge() {
  DiscountBadge(text = "-10%", type = Detailed)
}
